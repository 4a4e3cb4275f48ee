/*
 * Declares the recorded-cravings screen's binding. It holds final references to eighteen views, a
 * bindable RecordedCravingsViewModel slot and static factories. Every inflate overload resolves to
 * inflateInternal with R.layout.activity_recorded_cravings; the overloads without a component use
 * DataBindingUtil's default one. bind wraps an already inflated root. A subclass provides
 * setRecordedCravingsVM, and getRecordedCravingsVM returns the stored field unchanged.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.ShadowLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellevo.R;
import com.wellevo.ui.recorededcravings.RecordedCravingsViewModel;

public abstract class ActivityRecordedCravingsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addCravings;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView datetv;

  @NonNull
  public final TextView emotionalTv;

  @NonNull
  public final ImageView ivNoEcords;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final RelativeLayout noRecordFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final TextView urgencyTv;

  @NonNull
  public final TextView vapedTv;

  /**
   * Null until a model is set. Being bindable, a change can be announced through
   * notifyPropertyChanged with its BR id.
   */
  @Bindable
  protected RecordedCravingsViewModel mRecordedCravingsVM;

  /**
   * A subclass must pass its view slots in exactly this parameter order, or views of the same
   * type, such as the several TextViews, would land in the wrong fields without any cast failing.
   */
  protected ActivityRecordedCravingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addCravings, View appbarLayout,
      BottomNavigationView bottomNavigation, TextView datetv, TextView emotionalTv,
      ImageView ivNoEcords, RelativeLayout mainView, TextView noInternet,
      RelativeLayout noInternetConnectionLayout, RelativeLayout noRecordFound,
      ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout recyclerViewLayout,
      LinearLayout topLayout, ShadowLayout tryAgain, AppCompatButton tryAgainBtn,
      TextView urgencyTv, TextView vapedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCravings = addCravings;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.datetv = datetv;
    this.emotionalTv = emotionalTv;
    this.ivNoEcords = ivNoEcords;
    this.mainView = mainView;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.topLayout = topLayout;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.urgencyTv = urgencyTv;
    this.vapedTv = vapedTv;
  }

  public abstract void setRecordedCravingsVM(@Nullable RecordedCravingsViewModel recordedCravingsVM);

  @Nullable
  public RecordedCravingsViewModel getRecordedCravingsVM() {
    return mRecordedCravingsVM;
  }

  @NonNull
  public static ActivityRecordedCravingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordedCravingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_recorded_cravings and returns its binding as this type.
    return ViewDataBinding.<ActivityRecordedCravingsBinding>inflateInternal(inflater, R.layout.activity_recorded_cravings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordedCravingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordedCravingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean no parent layout params are applied to the root.
    return ViewDataBinding.<ActivityRecordedCravingsBinding>inflateInternal(inflater, R.layout.activity_recorded_cravings, null, false, component);
  }

  @NonNull
  public static ActivityRecordedCravingsBinding bind(@NonNull View view) {
    // Defaults the component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordedCravingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_recorded_cravings; the binding found for it is cast to
    // this class.
    return (ActivityRecordedCravingsBinding)bind(component, view, R.layout.activity_recorded_cravings);
  }
}
