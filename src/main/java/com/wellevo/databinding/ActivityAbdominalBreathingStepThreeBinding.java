/*
 * Holds typed handles to the step three screen's views plus one view-model variable, and offers
 * static factories that inflate R.layout.activity_abdominal_breathing_step_three or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the data binding library returns the concrete subclass that fills the
 * view fields through the protected constructor. Unlike step one, the forward button is btnBegin.
 * The view model changes only through the abstract setter, so the subclass can flag pending work;
 * the getter only reads the field.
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
import com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel;

/**
 * View fields are final and assigned once in the constructor, so each refers to the same widget
 * for the whole life of the binding.
 */
public abstract class ActivityAbdominalBreathingStepThreeBinding extends ViewDataBinding {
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
  public final TextView btnBegin;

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
  protected AbdominalStepThreeViewModel mAbdominalStepThreeVM;

  protected ActivityAbdominalBreathingStepThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomView, TextView btnBack,
      TextView btnBegin, ImageView iv, LinearLayout topLay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnBegin = btnBegin;
    this.iv = iv;
    this.topLay = topLay;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can mark work pending and request a rebind besides storing
   * the value; assigning the field directly would skip that.
   */
  public abstract void setAbdominalStepThreeVM(
      @Nullable AbdominalStepThreeViewModel abdominalStepThreeVM);

  @Nullable
  public AbdominalStepThreeViewModel getAbdominalStepThreeVM() {
    return mAbdominalStepThreeVM;
  }

  @NonNull
  public static ActivityAbdominalBreathingStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the hierarchy comes back detached, and the caller
    // attaches binding's root view.
    return ViewDataBinding.<ActivityAbdominalBreathingStepThreeBinding>inflateInternal(inflater, R.layout.activity_abdominal_breathing_step_three, null, false, component);
  }

  @NonNull
  public static ActivityAbdominalBreathingStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAbdominalBreathingStepThreeBinding>inflateInternal(inflater, R.layout.activity_abdominal_breathing_step_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbdominalBreathingStepThreeBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbdominalBreathingStepThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the step three layout, because the library
    // picks the binding type by that layout id.
    return (ActivityAbdominalBreathingStepThreeBinding)bind(component, view, R.layout.activity_abdominal_breathing_step_three);
  }
}
