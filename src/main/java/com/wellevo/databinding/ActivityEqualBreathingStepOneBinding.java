/*
 * Declares the typed view references and the view-model slot of the
 * activity_equal_breathing_step_one layout, plus static factories that produce a binding for it.
 * Each inflate overload loads that layout and returns its binding, while bind maps a view tree
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms that take one. A concrete subclass supplies the view
 * references through the protected constructor and must implement setEqualsBreathStepOneVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.wellevo.R;
import com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOneViewModel;

/**
 * Holds the views of activity_equal_breathing_step_one that its binding wires, and the
 * EqualBreathingStepOneViewModel variable.
 * EqualBreathingStepOne sets the header and the exercise title through their ids.
 */
public abstract class ActivityEqualBreathingStepOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBegin;

  @NonNull
  public final ImageView appTitle;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView appDesc;

  @Bindable
  protected EqualBreathingStepOneViewModel mEqualsBreathStepOneVM;

  /**
   * Stores each view argument as given, so the subclass must pass them in exactly this order and
   * type; _localFieldCount goes to ViewDataBinding, which uses it to size the slots for the
   * observable fields it watches.
   */
  protected ActivityEqualBreathingStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomLayout, TextView btnBack,
      TextView btnBegin, ImageView appTitle, LinearLayout topLayout, TextView appDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnBegin = btnBegin;
    this.appTitle = appTitle;
    this.topLayout = topLayout;
    this.appDesc = appDesc;
  }

  /**
   * Each concrete binding supplies this; the annotation allows a null argument.
   */
  public abstract void setEqualsBreathStepOneVM(@Nullable EqualBreathingStepOneViewModel equalsBreathStepOneVM);

  @Nullable
  public EqualBreathingStepOneViewModel getEqualsBreathStepOneVM() {
    return mEqualsBreathStepOneVM;
  }

  @NonNull
  public static ActivityEqualBreathingStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEqualBreathingStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id under root and returns the matching
    // binding; with attachToRoot false, root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ActivityEqualBreathingStepOneBinding>inflateInternal(inflater, R.layout.activity_equal_breathing_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEqualBreathingStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEqualBreathingStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view has no parent and no
    // parent-derived layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityEqualBreathingStepOneBinding>inflateInternal(inflater, R.layout.activity_equal_breathing_step_one, null, false, component);
  }

  public static ActivityEqualBreathingStepOneBinding bind(@NonNull View view) {
    // Maps the views of a layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEqualBreathingStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_equal_breathing_step_one for the cast to hold.
    return (ActivityEqualBreathingStepOneBinding)bind(component, view, R.layout.activity_equal_breathing_step_one);
  }
}
