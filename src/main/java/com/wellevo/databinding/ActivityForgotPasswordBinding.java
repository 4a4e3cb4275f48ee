/*
 * Holds the views of the activity_forgot_password layout (a send button, an email field and two
 * images) plus the ForgetPasswordModel slot. The constructor stores views that arrive already
 * resolved. The static inflate and bind overloads route through ViewDataBinding with that layout
 * id, filling in DataBindingUtil.getDefaultComponent() when no component is given. setForgetPwdVM
 * is left to the implementation, which marks the model dirty and requests a rebind.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.forget_password.ForgetPasswordModel;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendOtp;

  @NonNull
  public final EditText edtEmailForgot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView logoImg;

  /**
   * Null until the implementation's setter runs. getForgetPwdVM returns it unchanged.
   */
  @Bindable
  protected ForgetPasswordModel mForgetPwdVM;

  /**
   * Each view argument is stored exactly as given, and nothing is checked for null. The parameter
   * order must match the casts in the implementation's constructor.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSendOtp, EditText edtEmailForgot, ImageView imgBack,
      ImageView logoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendOtp = btnSendOtp;
    this.edtEmailForgot = edtEmailForgot;
    this.imgBack = imgBack;
    this.logoImg = logoImg;
  }

  public abstract void setForgetPwdVM(@Nullable ForgetPasswordModel forgetPwdVM);

  @Nullable
  public ForgetPasswordModel getForgetPwdVM() {
    return mForgetPwdVM;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot true, the inflated view
   * is added to root.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the view unattached until the caller
   * adds it.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component. The layout id passed along selects
   * the binding created.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for activity_forgot_password to this type.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
