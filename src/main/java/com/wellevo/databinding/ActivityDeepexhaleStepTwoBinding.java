/*
 * Holds typed references to the views of activity_deepexhale_step_two and to the
 * DeepExhalesStepTwoViewModel variable. Its static factories inflate that layout or attach to an
 * already inflated view. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_deepexhale_step_two. A subclass supplies the view references and implements
 * setDeepStepTwoVM; getDeepStepTwoVM returns the field that setter writes.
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
import com.wellevo.R;
import com.wellevo.ui.guidedbreathing.deepexhale.step_two.DeepExhalesStepTwoViewModel;

public abstract class ActivityDeepexhaleStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * btnBack is typed TextView here, whereas the step-one binding types its btnBack as Button.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBegin;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass's setter stores a model; the getter returns null in that case.
   */
  @Bindable
  protected DeepExhalesStepTwoViewModel mDeepStepTwoVM;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view field is final and assigned once
   * here, so the references stay fixed for the binding's lifetime.
   */
  protected ActivityDeepexhaleStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomView, TextView btnBack,
      TextView btnBegin, ImageView iv, LinearLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnBegin = btnBegin;
    this.iv = iv;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setDeepStepTwoVM(@Nullable DeepExhalesStepTwoViewModel deepStepTwoVM);

  @Nullable
  public DeepExhalesStepTwoViewModel getDeepStepTwoVM() {
    return mDeepStepTwoVM;
  }

  @NonNull
  public static ActivityDeepexhaleStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with a non-null root and true, the inflated
    // views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepexhaleStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeepexhaleStepTwoBinding>inflateInternal(inflater, R.layout.activity_deepexhale_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeepexhaleStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepexhaleStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the hierarchy detached and its root layout params
    // unresolved against any container.
    return ViewDataBinding.<ActivityDeepexhaleStepTwoBinding>inflateInternal(inflater, R.layout.activity_deepexhale_step_two, null, false, component);
  }

  @NonNull
  public static ActivityDeepexhaleStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepexhaleStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class DataBindingUtil creates, which is why the cast to
    // this type holds.
    return (ActivityDeepexhaleStepTwoBinding)bind(component, view, R.layout.activity_deepexhale_step_two);
  }
}
