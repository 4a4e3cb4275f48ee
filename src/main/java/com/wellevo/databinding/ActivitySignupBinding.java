/*
 * Declares the signup screen's bound views: the sign-up button, the date-of-birth field, the
 * profile image and the login and terms links. It also holds the slot for a SignupViewModel and
 * offers static factories that inflate activity_signup, or bind an existing root of it, and return
 * the concrete binding. The subclass implements setSignupVM and attaches a click listener to every
 * one of these views; getSignupVM returns the stored model, or null.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.wellevo.R;
import com.wellevo.ui.signup.SignupViewModel;

/**
 * Holds the views of activity_signup that its binding wires, and the SignupViewModel variable.
 * The other inputs, the avatar list and its progress bar are read by id in SignupActivity.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSignup;

  /**
   * In the binding subclass this field's click goes to the model's showDatePicker.
   */
  @NonNull
  public final EditText edtDateOfBirth;

  /**
   * Its click goes to the model's onGetImage in the binding subclass.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtTerms;

  /**
   * Observable property that setSignupVM in the subclass assigns.
   */
  @Bindable
  protected SignupViewModel mSignupVM;

  /**
   * Views are stored in this parameter order, which the subclass must follow when passing its
   * mapped slots.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSignup, EditText edtDateOfBirth, CircleImageView profileImage, TextView txtLogin,
      TextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.edtDateOfBirth = edtDateOfBirth;
    this.profileImage = profileImage;
    this.txtLogin = txtLogin;
    this.txtTerms = txtTerms;
  }

  public abstract void setSignupVM(@Nullable SignupViewModel signupVM);

  @Nullable
  public SignupViewModel getSignupVM() {
    return mSignupVM;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach gives a detached root view.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    // Wraps an already inflated signup root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_signup for the cast to hold.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
