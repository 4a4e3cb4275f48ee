/*
 * Abstract binding for activity_withdrawal_tips that exposes the tryAgainBtn button as a final
 * public field and holds a NicotinWithdrawalViewModel variable. A subclass constructor supplies
 * the button and implements setWithdrawalTipsVM. The static inflate and bind overloads return
 * instances through the base class using R.layout.activity_withdrawal_tips, either creating the
 * views or wrapping a root that already exists.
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
import com.wellevo.ui.withdrawaltips.NicotinWithdrawalViewModel;

/**
 * Holds the views of activity_withdrawal_tips that its binding wires, and the
 * NicotinWithdrawalViewModel variable.
 * NicotinWithdrwalTipsActivity reaches the list and its states through their ids.
 */
public abstract class ActivityWithdrawalTipsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so it refers to the same button for the binding's whole
   * life.
   */
  @NonNull
  public final AppCompatButton tryAgainBtn;

  /**
   * Read through getWithdrawalTipsVM and stays null until the subclass setter stores a view model.
   */
  @Bindable
  protected NicotinWithdrawalViewModel mWithdrawalTipsVM;

  /**
   * The button is passed in already cast by the subclass. The base constructor runs first, then
   * the field is fixed.
   */
  protected ActivityWithdrawalTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgainBtn = tryAgainBtn;
  }

  /**
   * An implementation may do more than store the value, for example mark the binding dirty and
   * request a rebind.
   */
  public abstract void setWithdrawalTipsVM(@Nullable NicotinWithdrawalViewModel withdrawalTipsVM);

  @Nullable
  public NicotinWithdrawalViewModel getWithdrawalTipsVM() {
    return mWithdrawalTipsVM;
  }

  @NonNull
  public static ActivityWithdrawalTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated form; the three-argument overload reaches it with the default component.
    return ViewDataBinding.<ActivityWithdrawalTipsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalTipsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_tips, null, false, component);
  }

  public static ActivityWithdrawalTipsBinding bind(@NonNull View view) {
    // Adds the default component and casts the result of the base bind, so the view must be this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_withdrawal_tips for the cast to hold.
    return (ActivityWithdrawalTipsBinding)bind(component, view, R.layout.activity_withdrawal_tips);
  }
}
