/*
 * Base binding type for the health fragment: it exposes the retry button as a final field and
 * keeps the HealthViewModel variable. Its static inflate and bind factories produce the concrete
 * binding for R.layout.fragment_health. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component.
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
import com.wellevo.ui.health.HealthViewModel;

/**
 * Holds the views of fragment_health that its binding wires, and the HealthViewModel variable.
 * HealthFragment reaches the milestones list and its states through their ids.
 */
public abstract class FragmentHealthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton tryAgainBtn;

  @Bindable
  protected HealthViewModel mHealthVM;

  protected FragmentHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgainBtn = tryAgainBtn;
  }

  public abstract void setHealthVM(@Nullable HealthViewModel healthVM);

  @Nullable
  public HealthViewModel getHealthVM() {
    // Null until setHealthVM is called.
    return mHealthVM;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_health and returns the binding created for it;
    // attachToRoot has LayoutInflater's meaning with respect to root.
    return ViewDataBinding.<FragmentHealthBinding>inflateInternal(inflater, R.layout.fragment_health, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentHealthBinding>inflateInternal(inflater, R.layout.fragment_health, null, false, component);
  }

  public static FragmentHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_health for the cast to hold.
    return (FragmentHealthBinding)bind(component, view, R.layout.fragment_health);
  }
}
