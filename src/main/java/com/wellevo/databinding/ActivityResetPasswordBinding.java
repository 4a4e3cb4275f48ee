/*
 * Declares the reset-password screen's bound button and the slot for its ResetPasswordModel. It
 * also provides static factories that inflate activity_reset_password, or bind an existing root of
 * it, with either the default or a given component. The concrete subclass implements setResetVM;
 * getResetVM returns whatever was last stored, or null.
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
import com.wellevo.ui.resetpassword.ResetPasswordModel;

/**
 * Holds the views of activity_reset_password that its binding wires, and the ResetPasswordModel
 * variable.
 * ResetPasswordActivity reads the code and the passwords through their ids.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReset;

  /**
   * Observable property that the subclass's setter writes before it notifies and schedules a
   * rebind.
   */
  @Bindable
  protected ResetPasswordModel mResetVM;

  /**
   * Stores the button handed in by the subclass, which takes it from the mapped layout views.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
  }

  public abstract void setResetVM(@Nullable ResetPasswordModel resetVM);

  @Nullable
  public ResetPasswordModel getResetVM() {
    return mResetVM;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass instance that is created for this layout id.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached root view.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // The view passed in must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_reset_password for the cast to hold.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
