/*
 * Abstract binding for activity_terms_condition that stores a TermsConditionViewModel behind a
 * getter and an abstract setter. The static inflate overloads create the views from
 * R.layout.activity_terms_condition. The bind overloads instead wrap a view that already exists,
 * so both paths end in the base class with the same layout id.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.terms_condition.TermsConditionViewModel;

/**
 * Holds the views of activity_terms_condition that its binding wires, and the
 * TermsConditionViewModel variable.
 * TermsConditionActivity loads the page into the web view through its id.
 */
public abstract class ActivityTermsConditionBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and returned unchanged by getTermsConditionsVM. It is null
   * before any view model is set.
   */
  @Bindable
  protected TermsConditionViewModel mTermsConditionsVM;

  protected ActivityTermsConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides what setting the view model does; here it may or may not schedule a
   * rebind.
   */
  public abstract void setTermsConditionsVM(@Nullable TermsConditionViewModel termsConditionsVM);

  @Nullable
  public TermsConditionViewModel getTermsConditionsVM() {
    return mTermsConditionsVM;
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and leads to the overload below. Passing true for attachToRoot
    // adds the new views to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsConditionBinding>inflateInternal(inflater, R.layout.activity_terms_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated tree is returned without being attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsConditionBinding>inflateInternal(inflater, R.layout.activity_terms_condition, null, false, component);
  }

  public static ActivityTermsConditionBinding bind(@NonNull View view) {
    // The view must already be inflated, for example through setContentView. The default component
    // is passed on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_terms_condition for the cast to hold.
    return (ActivityTermsConditionBinding)bind(component, view, R.layout.activity_terms_condition);
  }
}
