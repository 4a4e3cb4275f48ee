/*
 * Declares the typed holder for activity_device_selection: a TextView, two RelativeLayout choice
 * containers, a bindable DeviceSelectionViewModel slot and static factories. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the subclass
 * that comes back fills the three fields and implements setDeviceSelectionVM. Code that holds the
 * binding reaches btnNext, rlModSystem and rlPodSystem directly through these final fields.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.deviceselection.DeviceSelectionViewModel;

/**
 * Holds the views of activity_device_selection that its binding wires, and the
 * DeviceSelectionViewModel variable.
 * DeviceSelectionActivity restyles the two choices itself when the selection changes.
 */
public abstract class ActivityDeviceSelectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and declared non-null, so callers can use it without a null check.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * The two RelativeLayout fields are the containers for the two choices; they are final like
   * btnNext and assigned together in the constructor.
   */
  @NonNull
  public final RelativeLayout rlModSystem;

  @NonNull
  public final RelativeLayout rlPodSystem;

  /**
   * Returned by getDeviceSelectionVM; it stays null until setDeviceSelectionVM is called.
   */
  @Bindable
  protected DeviceSelectionViewModel mDeviceSelectionVM;

  /**
   * The three views are passed in the order btnNext, rlModSystem, rlPodSystem; a subclass must
   * keep that order when casting its mapped views.
   */
  protected ActivityDeviceSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, RelativeLayout rlModSystem,
      RelativeLayout rlPodSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rlModSystem = rlModSystem;
    this.rlPodSystem = rlPodSystem;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and schedules a rebind; null is
   * allowed.
   */
  public abstract void setDeviceSelectionVM(@Nullable DeviceSelectionViewModel deviceSelectionVM);

  @Nullable
  public DeviceSelectionViewModel getDeviceSelectionVM() {
    return mDeviceSelectionVM;
  }

  @NonNull
  public static ActivityDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityDeviceSelectionBinding>inflateInternal(inflater, R.layout.activity_device_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityDeviceSelectionBinding>inflateInternal(inflater, R.layout.activity_device_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_device_selection instead of inflating a new one.
   */
  public static ActivityDeviceSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_device_selection for the cast to hold.
    return (ActivityDeviceSelectionBinding)bind(component, view, R.layout.activity_device_selection);
  }
}
