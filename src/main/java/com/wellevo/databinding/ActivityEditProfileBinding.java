/*
 * Declares the edit-profile screen's binding: four public views that its implementation wires for
 * clicks, a slot for the EditProfileViewModel, and static methods that inflate or bind
 * activity_edit_profile. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the ones that take it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import com.wellevo.R;
import com.wellevo.ui.edit_profile.EditProfileViewModel;

/**
 * Holds the views of activity_edit_profile that its binding wires, and the EditProfileViewModel
 * variable.
 * The profile inputs are read through their ids in EditProfileActivity.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * Receives bindings[2] from the implementation. Being final, the reference cannot change after
   * construction.
   */
  @NonNull
  public final TextView btnUpdate;

  /**
   * A CircleImageView from the circleimageview library. The implementation passes bindings[1] and
   * routes its click to onGetImage.
   */
  @NonNull
  public final CircleImageView imageViewProfile;

  /**
   * Receives bindings[3]; its click is routed to changePasswordClick.
   */
  @NonNull
  public final TextView txtChangePassword;

  /**
   * Receives bindings[4]; its click is routed to clickDeactive.
   */
  @NonNull
  public final TextView txtDeactivate;

  /**
   * Protected, so only the implementation's setter assigns it. It is null until a view model is
   * set.
   */
  @Bindable
  protected EditProfileViewModel mEditProfileVM;

  /**
   * The argument order must match the implementation's super call, which passes the views from
   * slots 2, 1, 3 and 4 in that order.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdate, CircleImageView imageViewProfile, TextView txtChangePassword,
      TextView txtDeactivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.imageViewProfile = imageViewProfile;
    this.txtChangePassword = txtChangePassword;
    this.txtDeactivate = txtDeactivate;
  }

  public abstract void setEditProfileVM(@Nullable EditProfileViewModel editProfileVM);

  @Nullable
  public EditProfileViewModel getEditProfileVM() {
    return mEditProfileVM;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. With attachToRoot true, the new root is also
    // added to the given parent.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller places the returned root
    // itself.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Binds an existing root with the default component instead of inflating a new view tree.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_edit_profile for the cast to hold.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
