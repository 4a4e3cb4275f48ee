/*
 * Defines the abstract data binding for R.layout.activity_craving_date. It holds ten final view
 * references and one @Bindable CravingDateViewModel slot. Among the views are a TextView, a
 * Material TextInputLayout, an ImageView, a BottomNavigationView, a LinearLayout and two
 * RelativeLayouts. The static inflate and bind overloads hand that layout id to ViewDataBinding,
 * with the default DataBindingComponent unless one is given. A subclass fills the fields through
 * the protected constructor and implements setCravingsDateVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.wellevo.R;
import com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel;

public abstract class ActivityCravingDateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RelativeLayout dateTimeRL;

  @NonNull
  public final TextView dateTimeTV;

  @NonNull
  public final TextInputLayout dateTimeTVLayout;

  @NonNull
  public final ImageView dropdown;

  @Bindable
  protected CravingDateViewModel mCravingsDateVM;

  /**
   * _localFieldCount is the number of observable fields a subclass watches. The ten views come in
   * alphabetical field order and are stored as given. btnCancel, btnNext and dateTimeTV are all
   * TextViews, so a misordered call still compiles and swaps them.
   */
  protected ActivityCravingDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySpashScreen, View appbarLayout, BottomNavigationView bottomNavigation,
      LinearLayout bottomView, TextView btnCancel, TextView btnNext, RelativeLayout dateTimeRL,
      TextView dateTimeTV, TextInputLayout dateTimeTVLayout, ImageView dropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.dateTimeRL = dateTimeRL;
    this.dateTimeTV = dateTimeTV;
    this.dateTimeTVLayout = dateTimeTVLayout;
    this.dropdown = dropdown;
  }

  public abstract void setCravingsDateVM(@Nullable CravingDateViewModel cravingsDateVM);

  @Nullable
  public CravingDateViewModel getCravingsDateVM() {
    return mCravingsDateVM;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the inflated tree is
   * added to it.
   */
  @NonNull
  public static ActivityCravingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCravingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCravingDateBinding>inflateInternal(inflater, R.layout.activity_craving_date, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root view gets no parent layout
   * params.
   */
  @NonNull
  public static ActivityCravingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCravingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCravingDateBinding>inflateInternal(inflater, R.layout.activity_craving_date, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_craving_date instead of creating a new tree.
   */
  public static ActivityCravingDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes ViewDataBinding.bind returns a binding for R.layout.activity_craving_date.
   */
  @Deprecated
  public static ActivityCravingDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCravingDateBinding)bind(component, view, R.layout.activity_craving_date);
  }
}
