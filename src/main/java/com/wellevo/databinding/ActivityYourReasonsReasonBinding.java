/*
 * Holds typed references to the twelve views of the activity_your_reasons_reason layout and to the
 * SelectReasonViewModel bound to it. The views include a reason text field, an add image, cancel
 * and next buttons, and two scroll containers. Every static inflate and bind method ends in the
 * data binding library, which creates the concrete subclass for this layout. That subclass
 * supplies the views through the protected constructor and implements setSelectReasonVM. Calling
 * code reads the public final fields directly.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.selectreason.SelectReasonViewModel;

public abstract class ActivityYourReasonsReasonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearMain;

  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  /**
   * No binding expression touches this view, so reading or changing its text goes through this
   * field.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout topLL;

  /**
   * Bindable, so setSelectReasonVM can announce a change under BR.selectReasonVM. It is null until
   * the setter runs, and getSelectReasonVM returns that null.
   */
  @Bindable
  protected SelectReasonViewModel mSelectReasonVM;

  /**
   * The subclass passes views it has already located in the inflated tree, in exactly this order,
   * because arguments of the same type are told apart only by position. _localFieldCount is the
   * number of observable fields the base class watches.
   */
  protected ActivityYourReasonsReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinearMain, RelativeLayout activitySpashScreen,
      View appbarLayout, LinearLayout bottomLL, BottomNavigationView bottomNavigation,
      TextView btnCancel, TextView btnNext, EditText etReason, ImageView imageAdd,
      NestedScrollView nestedScroll, ScrollView scroll, LinearLayout topLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearMain = LinearMain;
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomLL = bottomLL;
    this.bottomNavigation = bottomNavigation;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etReason = etReason;
    this.imageAdd = imageAdd;
    this.nestedScroll = nestedScroll;
    this.scroll = scroll;
    this.topLL = topLL;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind.
   */
  public abstract void setSelectReasonVM(@Nullable SelectReasonViewModel SelectReasonVM);

  @Nullable
  public SelectReasonViewModel getSelectReasonVM() {
    return mSelectReasonVM;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. A null root leaves it
   * unattached.
   */
  @NonNull
  public static ActivityYourReasonsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to the library for any custom binding adapters. null is accepted.
   */
  @NonNull
  @Deprecated
  public static ActivityYourReasonsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYourReasonsReasonBinding>inflateInternal(inflater, R.layout.activity_your_reasons_reason, root, attachToRoot, component);
  }

  /**
   * Always inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static ActivityYourReasonsReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYourReasonsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYourReasonsReasonBinding>inflateInternal(inflater, R.layout.activity_your_reasons_reason, null, false, component);
  }

  /**
   * The view should come from activity_your_reasons_reason. The cast in the two-argument form
   * depends on that.
   */
  public static ActivityYourReasonsReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYourReasonsReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityYourReasonsReasonBinding)bind(component, view, R.layout.activity_your_reasons_reason);
  }
}
