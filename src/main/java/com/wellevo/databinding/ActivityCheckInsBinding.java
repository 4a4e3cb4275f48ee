/*
 * Defines the abstract data binding for R.layout.activity_check_ins. It holds final references to
 * six of the layout's views and one @Bindable CheckInsViewModel slot. Every static inflate and
 * bind overload passes that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * using the default DataBindingComponent unless one is given. A subclass supplies the located
 * views through the protected constructor and implements setCheckInsVM.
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
import com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsViewModel;

public abstract class ActivityCheckInsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView noCard;

  @NonNull
  public final CardView yesCard;

  @Bindable
  protected CheckInsViewModel mCheckInsVM;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The six views arrive
   * already located, in this exact order, and are stored without checks. noCard and yesCard share
   * a type, so swapping them would still compile.
   */
  protected ActivityCheckInsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySpashScreen, View appbarLayout, BottomNavigationView bottomNavigation,
      TextView btnCancel, CardView noCard, CardView yesCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.btnCancel = btnCancel;
    this.noCard = noCard;
    this.yesCard = yesCard;
  }

  public abstract void setCheckInsVM(@Nullable CheckInsViewModel checkInsVM);

  @Nullable
  public CheckInsViewModel getCheckInsVM() {
    return mCheckInsVM;
  }

  /**
   * With attachToRoot false, root only supplies layout params, following LayoutInflater's rules.
   * With true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckInsBinding>inflateInternal(inflater, R.layout.activity_check_ins, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the binding's root view has no parent layout
   * params.
   */
  @NonNull
  public static ActivityCheckInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckInsBinding>inflateInternal(inflater, R.layout.activity_check_ins, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_check_ins instead of inflating a new tree.
   */
  public static ActivityCheckInsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes ViewDataBinding.bind returns a binding for R.layout.activity_check_ins.
   */
  @Deprecated
  public static ActivityCheckInsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckInsBinding)bind(component, view, R.layout.activity_check_ins);
  }
}
