/*
 * Declares the typed holder for the activity_breath_focus_step_two layout: two public TextView
 * fields, a bindable BreathFocusStepTwoViewModel slot and static factories. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this one layout id, and the
 * instance that comes back is a subclass that fills the fields and implements the abstract setter.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.guidedbreathing.breathfocus.step_two.BreathFocusStepTwoViewModel;

/**
 * Holds the views of activity_breath_focus_step_two that its binding wires, and the
 * BreathFocusStepTwoViewModel variable.
 * BreathFocusStepTwo sets the header and the exercise title through their ids.
 */
public abstract class ActivityBreathFocusStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBegin;

  /**
   * Returned by getBreathFocusStepTwoVM and null until a model is set; while it is null the
   * subclass's click handlers do nothing.
   */
  @Bindable
  protected BreathFocusStepTwoViewModel mBreathFocusStepTwoVM;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because it observes none.
   */
  protected ActivityBreathFocusStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBack, TextView btnBegin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBegin = btnBegin;
  }

  /**
   * The implementation stores the model, marks it dirty and asks for a rebind; null is accepted.
   */
  public abstract void setBreathFocusStepTwoVM(@Nullable BreathFocusStepTwoViewModel breathFocusStepTwoVM);

  @Nullable
  public BreathFocusStepTwoViewModel getBreathFocusStepTwoVM() {
    return mBreathFocusStepTwoVM;
  }

  @NonNull
  public static ActivityBreathFocusStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathFocusStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<ActivityBreathFocusStepTwoBinding>inflateInternal(inflater, R.layout.activity_breath_focus_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreathFocusStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathFocusStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root element gets no params from a container.
    return ViewDataBinding.<ActivityBreathFocusStepTwoBinding>inflateInternal(inflater, R.layout.activity_breath_focus_step_two, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityBreathFocusStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreathFocusStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_breath_focus_step_two for the cast to hold.
    return (ActivityBreathFocusStepTwoBinding)bind(component, view, R.layout.activity_breath_focus_step_two);
  }
}
