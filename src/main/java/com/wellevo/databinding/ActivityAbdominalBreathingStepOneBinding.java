/*
 * Holds typed handles to the step one screen's views plus one view-model variable, and offers
 * static factories that either inflate R.layout.activity_abdominal_breathing_step_one or attach to
 * a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the data binding library returns the concrete subclass, which fills the
 * view fields through the protected constructor. The view model is written only through the
 * abstract setter, so the subclass can mark work as pending when it changes; the getter only reads
 * the field.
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
import com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel;

/**
 * The view fields are final and set once in the constructor, so each keeps pointing at the same
 * widget for the life of the binding, and callers use them instead of looking views up by id.
 */
public abstract class ActivityAbdominalBreathingStepOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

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
   * Bindable, so it can also be set by name through setVariable; it stays null until a view model
   * is supplied, and the getter then returns null.
   */
  @Bindable
  protected AbdominalStepOneViewModel mAbdominalStepOneVM;

  protected ActivityAbdominalBreathingStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomView, TextView btnBack,
      TextView btnNext, ImageView iv, LinearLayout topLay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.iv = iv;
    this.topLay = topLay;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can flag a rebind as well as store the value; callers should
   * set the view model through this method rather than the field.
   */
  public abstract void setAbdominalStepOneVM(@Nullable AbdominalStepOneViewModel abdominalStepOneVM);

  @Nullable
  public AbdominalStepOneViewModel getAbdominalStepOneVM() {
    return mAbdominalStepOneVM;
  }

  @NonNull
  public static ActivityAbdominalBreathingStepOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the hierarchy detached, so the caller must add
    // binding's root view to a window or container itself.
    return ViewDataBinding.<ActivityAbdominalBreathingStepOneBinding>inflateInternal(inflater, R.layout.activity_abdominal_breathing_step_one, null, false, component);
  }

  @NonNull
  public static ActivityAbdominalBreathingStepOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root also supplies layout
    // parameters to the inflated views.
    return ViewDataBinding.<ActivityAbdominalBreathingStepOneBinding>inflateInternal(inflater, R.layout.activity_abdominal_breathing_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbdominalBreathingStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the step one layout, so that the
    // library's lookup by layout id yields this binding type.
    return (ActivityAbdominalBreathingStepOneBinding)bind(component, view, R.layout.activity_abdominal_breathing_step_one);
  }
}
