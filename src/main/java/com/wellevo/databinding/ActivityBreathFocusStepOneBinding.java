/*
 * Holds typed references to the views of activity_breath_focus_step_one, among them a next button,
 * an image, a title and a bottom navigation, together with a BreathFocusStepOneViewModel variable.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_breath_focus_step_one. The subclass returned
 * supplies setBreathFStepOneVM, while getBreathFStepOneVM reads the protected field that subclass
 * writes.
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
import com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneViewModel;

public abstract class ActivityBreathFocusStepOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a view model is set. Click handling in the subclass checks for null before calling
   * it.
   */
  @Bindable
  protected BreathFocusStepOneViewModel mBreathFStepOneVM;

  /**
   * Argument order fixes which view lands in which field. TextView and LinearLayout each appear
   * twice, so a swap of those arguments would still compile.
   */
  protected ActivityBreathFocusStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomView, TextView btnNext,
      ImageView iv, LinearLayout topLay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnNext = btnNext;
    this.iv = iv;
    this.topLay = topLay;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setBreathFStepOneVM(@Nullable BreathFocusStepOneViewModel breathFStepOneVM);

  @Nullable
  public BreathFocusStepOneViewModel getBreathFStepOneVM() {
    return mBreathFStepOneVM;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ActivityBreathFocusStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathFocusStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBreathFocusStepOneBinding>inflateInternal(inflater, R.layout.activity_breath_focus_step_one, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false.
   */
  @NonNull
  public static ActivityBreathFocusStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathFocusStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBreathFocusStepOneBinding>inflateInternal(inflater, R.layout.activity_breath_focus_step_one, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one.
   */
  @NonNull
  public static ActivityBreathFocusStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload accepts a caller-supplied component, and the layout id selects the binding to
   * build.
   */
  @NonNull
  @Deprecated
  public static ActivityBreathFocusStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBreathFocusStepOneBinding)bind(component, view, R.layout.activity_breath_focus_step_one);
  }
}
