/*
 * Holds typed references to the views of activity_deepexhale_step_one and to the
 * DeepExhalesStepOneViewModel variable. It builds instances by inflating that layout or by binding
 * an existing view. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_deepexhale_step_one. The subclass passes the views in and implements the
 * setter, and the getter returns whatever that setter last stored.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.wellevo.R;
import com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel;

public abstract class ActivityDeepexhaleStepOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setDeepStepOneVM runs. The subclass's click handlers read it on each click and skip
   * the call while it is null.
   */
  @Bindable
  protected DeepExhalesStepOneViewModel mDeepStepOneVM;

  /**
   * btnBack is typed Button and btnNext TextView, matching the casts the subclass applies to its
   * slots. All fields are final and set only in this constructor.
   */
  protected ActivityDeepexhaleStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomView, Button btnBack,
      TextView btnNext, ImageView iv, LinearLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.iv = iv;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setDeepStepOneVM(@Nullable DeepExhalesStepOneViewModel deepStepOneVM);

  @Nullable
  public DeepExhalesStepOneViewModel getDeepStepOneVM() {
    return mDeepStepOneVM;
  }

  @NonNull
  public static ActivityDeepexhaleStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with a non-null root and true, the inflated
    // hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepexhaleStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeepexhaleStepOneBinding>inflateInternal(inflater, R.layout.activity_deepexhale_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeepexhaleStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepexhaleStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned hierarchy is detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityDeepexhaleStepOneBinding>inflateInternal(inflater, R.layout.activity_deepexhale_step_one, null, false, component);
  }

  @NonNull
  public static ActivityDeepexhaleStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepexhaleStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class DataBindingUtil creates, which is why the cast to
    // this type holds.
    return (ActivityDeepexhaleStepOneBinding)bind(component, view, R.layout.activity_deepexhale_step_one);
  }
}
