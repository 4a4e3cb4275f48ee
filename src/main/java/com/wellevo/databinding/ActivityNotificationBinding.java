/*
 * Gives activity_notification a typed binding that holds a ShadowLayout named tryAgain, the
 * AppCompatButton tryAgainBtn and a NotificationViewModel. Each inflate and bind overload resolves
 * to ViewDataBinding with R.layout.activity_notification, and the overloads without a component
 * pass DataBindingUtil's default one. Both views arrive through the constructor from the
 * implementation, and the view model stays null until setNotificationVM is called.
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

import com.dd.ShadowLayout;

import com.wellevo.R;
import com.wellevo.ui.notification.NotificationViewModel;

/**
 * Holds the views of activity_notification that its binding wires, and the NotificationViewModel
 * variable.
 * NotificationActivity reaches the list, the delete icon and the states through their ids.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * A ShadowLayout from the com.dd library; the constructor receives it as a separate view from
   * tryAgainBtn.
   */
  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  /**
   * Null until setNotificationVM stores a model; getNotificationVM returns whatever was stored
   * last.
   */
  @Bindable
  protected NotificationViewModel mNotificationVM;

  /**
   * The implementation passes its observable-field count, then tryAgain before tryAgainBtn, so
   * this parameter order must match the order in which it passes the views.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout tryAgain, AppCompatButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
  }

  public abstract void setNotificationVM(@Nullable NotificationViewModel notificationVM);

  @Nullable
  public NotificationViewModel getNotificationVM() {
    return mNotificationVM;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the component from DataBindingUtil.setDefaultComponent, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding tied
    // to R.layout.activity_notification.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    // bind looks up the binding for an already inflated root of this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_notification for the cast to hold.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
