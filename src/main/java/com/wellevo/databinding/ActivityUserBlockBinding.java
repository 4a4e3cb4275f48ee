/*
 * Abstract binding for activity_user_block that exposes two views, the crossSearch image and the
 * tryAgainBtn button, as final public fields alongside a BlockUserViewModel variable. A subclass
 * constructor fills the fields from the views it has mapped and implements the setter. The static
 * inflate and bind overloads both go to the base class with R.layout.activity_user_block, so they
 * return a fully built instance.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.blockuserlist.BlockUserViewModel;

/**
 * Holds the views of activity_user_block that its binding wires, and the BlockUserViewModel
 * variable.
 * BlockUserActivity reaches the search box, the list and its states through their ids.
 */
public abstract class ActivityUserBlockBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null after a successful inflate or bind, so callers can
   * use it directly.
   */
  @NonNull
  public final ImageView crossSearch;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @Bindable
  protected BlockUserViewModel mBlockUserVM;

  /**
   * Subclasses pass the views already cast from their mapped array. The base constructor runs
   * before the fields are assigned.
   */
  protected ActivityUserBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossSearch, AppCompatButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossSearch = crossSearch;
    this.tryAgainBtn = tryAgainBtn;
  }

  /**
   * Implementations can mark the binding dirty and notify observers, as well as storing the value.
   */
  public abstract void setBlockUserVM(@Nullable BlockUserViewModel blockUserVM);

  @Nullable
  public BlockUserViewModel getBlockUserVM() {
    // Returns whatever was last set, including null.
    return mBlockUserVM;
  }

  @NonNull
  public static ActivityUserBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the non-deprecated overloads reach it with the default component in place
    // of this argument.
    return ViewDataBinding.<ActivityUserBlockBinding>inflateInternal(inflater, R.layout.activity_user_block, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, because the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserBlockBinding>inflateInternal(inflater, R.layout.activity_user_block, null, false, component);
  }

  public static ActivityUserBlockBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_user_block for the cast to hold.
    return (ActivityUserBlockBinding)bind(component, view, R.layout.activity_user_block);
  }
}
