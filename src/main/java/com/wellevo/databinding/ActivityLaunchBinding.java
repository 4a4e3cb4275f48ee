/*
 * Declares the activity_launch layout's button reference and LaunchViewModel slot, plus static
 * factories that produce a binding for it. inflate loads the layout and bind maps one that is
 * already inflated. The overloads without a component forward DataBindingUtil's default component
 * to the deprecated forms that take one. A concrete subclass passes the button in through the
 * constructor and must implement setLaunchVM.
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
import com.wellevo.ui.notification.LaunchViewModel;

/**
 * Holds the views of activity_launch that its binding wires, and the LaunchViewModel variable.
 * The logo takes the shared element name "logo" from the splash screen.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLetsGo;

  @Bindable
  protected LaunchViewModel mLaunchVM;

  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLetsGo) {
    // The single view argument is stored as given; _localFieldCount is handed to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsGo = btnLetsGo;
  }

  public abstract void setLaunchVM(@Nullable LaunchViewModel launchVM);

  @Nullable
  public LaunchViewModel getLaunchVM() {
    return mLaunchVM;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the view is not added to it.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_launch for the cast to hold.
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
