/*
 * Holds typed references to the dashboard layout's views and to its view model variable, with
 * static factories that inflate the layout or attach to a view already inflated from it. The
 * factories delegate to ViewDataBinding, which creates the layout-specific subclass. The
 * constructor stores each resolved view in a final field, and the view model is assigned
 * afterwards through setDashboardMainVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.drawermain.DashboardMainViewModel;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * Five fields, including this one, are typed only as View, so callers need a cast for anything
   * beyond the View API.
   */
  @NonNull
  public final View articalView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View messageView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View settingView;

  @NonNull
  public final View thirophiesView;

  @NonNull
  public final View timmerView;

  /**
   * Backing field for the view model, read back by getDashboardMainVM.
   */
  @Bindable
  protected DashboardMainViewModel mDashboardMainVM;

  /**
   * The view arguments are positional and must match the subclass's casts from the bindings array,
   * one for one.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View articalView, BottomNavigationView bottomNavigationView, FrameLayout frame,
      View messageView, LinearLayout rootLayout, View settingView, View thirophiesView,
      View timmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articalView = articalView;
    this.bottomNavigationView = bottomNavigationView;
    this.frame = frame;
    this.messageView = messageView;
    this.rootLayout = rootLayout;
    this.settingView = settingView;
    this.thirophiesView = thirophiesView;
    this.timmerView = timmerView;
  }

  /**
   * The subclass only stores the value here; it neither notifies observers nor schedules a rebind.
   */
  public abstract void setDashboardMainVM(@Nullable DashboardMainViewModel dashboardMainVM);

  @Nullable
  public DashboardMainViewModel getDashboardMainVM() {
    return mDashboardMainVM;
  }

  /**
   * Uses the default component. root and attachToRoot follow the usual LayoutInflater rules.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_dashboard.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
