/*
 * Holds typed handles to the step two screen's views plus one view-model variable, and offers
 * static factories that inflate R.layout.activity_abdominal_breathing_step_two or attach to a view
 * already inflated from it. Each factory funnels into ViewDataBinding.inflateInternal or bind with
 * that layout id, and the library supplies the concrete subclass that fills the view fields
 * through the protected constructor. Besides the widgets held by the step one and three bindings,
 * this one also exposes appbarRL, a RelativeLayout. The view model changes only through the
 * abstract setter; the getter only reads the field.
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
import com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel;

/**
 * All view fields are final and assigned once in the constructor, so they keep pointing at the
 * same widgets for the life of the binding.
 */
public abstract class ActivityAbdominalBreathingStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  /**
   * A RelativeLayout distinct from appbarLayout, which is typed only as View.
   */
  @NonNull
  public final RelativeLayout appbarRL;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so setVariable can set it by name; it is null until a view model is supplied, and
   * the getter then returns null.
   */
  @Bindable
  protected AbdominalStepTwoViewModel mAbdominalStepTwoVM;

  /**
   * Parameter order must match the field order the subclass passes in, with appbarRL third;
   * swapping two same-typed parameters would silently swap widgets.
   */
  protected ActivityAbdominalBreathingStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      RelativeLayout appbarRL, BottomNavigationView bottomNavigation, LinearLayout bottomView,
      TextView btnBack, TextView btnNext, ImageView iv, LinearLayout topLay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.appbarRL = appbarRL;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.iv = iv;
    this.topLay = topLay;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can flag pending work and request a rebind while storing the
   * value.
   */
  public abstract void setAbdominalStepTwoVM(
      @Nullable AbdominalStepTwoViewModel abdominalStepTwoVM);

  @Nullable
  public AbdominalStepTwoViewModel getAbdominalStepTwoVM() {
    return mAbdominalStepTwoVM;
  }

  @NonNull
  public static ActivityAbdominalBreathingStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless one has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the hierarchy detached; the caller attaches
    // binding's root view.
    return ViewDataBinding.<ActivityAbdominalBreathingStepTwoBinding>inflateInternal(inflater, R.layout.activity_abdominal_breathing_step_two, null, false, component);
  }

  @NonNull
  public static ActivityAbdominalBreathingStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityAbdominalBreathingStepTwoBinding>inflateInternal(inflater, R.layout.activity_abdominal_breathing_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbdominalBreathingStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the step two layout, since the library chooses
    // the binding type by that layout id.
    return (ActivityAbdominalBreathingStepTwoBinding)bind(component, view, R.layout.activity_abdominal_breathing_step_two);
  }
}
