/*
 * Declares the typed holder for activity_breathing_exercise: one public AppCompatButton field, a
 * bindable GuidedBreathingViewModel slot and static factories. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id, and the returned subclass fills
 * tryAgainBtn and implements the abstract setter.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.guidedbreathing.GuidedBreathingViewModel;

/**
 * Holds the views of activity_breathing_exercise that its binding wires, and the
 * GuidedBreathingViewModel variable.
 * GuidedBreathingActivity reaches the list and its states through their ids.
 */
public abstract class ActivityBreathingExerciseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton tryAgainBtn;

  /**
   * Returned by getGuidedBreathingVM; null until set, and a tryAgainBtn click does nothing while
   * it is null.
   */
  @Bindable
  protected GuidedBreathingViewModel mGuidedBreathingVM;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected ActivityBreathingExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgainBtn = tryAgainBtn;
  }

  /**
   * The implementation stores the model under dirty flag 0x1 and requests a rebind; null is
   * accepted.
   */
  public abstract void setGuidedBreathingVM(@Nullable GuidedBreathingViewModel guidedBreathingVM);

  @Nullable
  public GuidedBreathingViewModel getGuidedBreathingVM() {
    return mGuidedBreathingVM;
  }

  @NonNull
  public static ActivityBreathingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params; the new tree is not added to
    // it.
    return ViewDataBinding.<ActivityBreathingExerciseBinding>inflateInternal(inflater, R.layout.activity_breathing_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreathingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityBreathingExerciseBinding>inflateInternal(inflater, R.layout.activity_breathing_exercise, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_breathing_exercise rather than inflating
   * again.
   */
  public static ActivityBreathingExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreathingExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_breathing_exercise for the cast to hold.
    return (ActivityBreathingExerciseBinding)bind(component, view, R.layout.activity_breathing_exercise);
  }
}
