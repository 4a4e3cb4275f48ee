/*
 * Declares the typed view references and the view-model slot for the activity_plan_to_quit layout,
 * plus the static entry points that inflate or bind it. Overloads without a component forward to
 * the ones that take one, passing DataBindingUtil's default component. Those pass the layout id to
 * ViewDataBinding, which builds the matching concrete binding. A subclass receives the resolved
 * views through the constructor and must implement setPlanToQuitVM; the getter only returns the
 * protected field.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel;

public abstract class ActivityPlanToQuitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final CardView alreadyQuit;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView planToQuit;

  /**
   * Null until setPlanToQuitVM stores a view model; the subclass setter also notifies change
   * listeners for this property.
   */
  @Bindable
  protected PlanToQuitViewModel mPlanToQuitVM;

  /**
   * The views arrive already resolved and are kept in final fields, so the subclass must pass them
   * in exactly this parameter order.
   */
  protected ActivityPlanToQuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySpashScreen, CardView alreadyQuit, View appbarLayout,
      BottomNavigationView bottomNavigation, TextView btnCancel, CardView planToQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.alreadyQuit = alreadyQuit;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.btnCancel = btnCancel;
    this.planToQuit = planToQuit;
  }

  public abstract void setPlanToQuitVM(@Nullable PlanToQuitViewModel planToQuitVM);

  @Nullable
  public PlanToQuitViewModel getPlanToQuitVM() {
    return mPlanToQuitVM;
  }

  @NonNull
  public static ActivityPlanToQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanToQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library picks the concrete binding from the layout id, and root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityPlanToQuitBinding>inflateInternal(inflater, R.layout.activity_plan_to_quit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanToQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanToQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityPlanToQuitBinding>inflateInternal(inflater, R.layout.activity_plan_to_quit, null, false, component);
  }

  public static ActivityPlanToQuitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanToQuitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityPlanToQuitBinding)bind(component, view, R.layout.activity_plan_to_quit);
  }
}
