/*
 * Holds typed references to the views of the activity_almost_there layout and to an
 * AlmstThereViewModel variable, and offers static factories that inflate or bind that layout. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_almost_there. The object returned is therefore a concrete subclass, and that
 * subclass supplies setAlmostThereVM. The getter here only reads the protected field the subclass
 * writes.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.almostthere.AlmstThereViewModel;

public abstract class ActivityAlmostThereBinding extends ViewDataBinding {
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
  public final TextView btnPost;

  @NonNull
  public final TextView chekinTxt;

  @NonNull
  public final TextView decidedTxt;

  @NonNull
  public final TextView myReasonsTxt;

  @NonNull
  public final TextView noReasonAdded;

  @NonNull
  public final TextView quitDate;

  @NonNull
  public final TextView reasonTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView resultPopup;

  @NonNull
  public final TextView stayTxt;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView wesiteTxt;

  @Bindable
  protected AlmstThereViewModel mAlmostThereVM;

  /**
   * Receives the located views in this exact order and stores each in its final field. Many
   * arguments share the type TextView, so swapping two of them would still compile but would point
   * fields at the wrong views. _localFieldCount goes to ViewDataBinding as the number of
   * observable local fields the binding tracks.
   */
  protected ActivityAlmostThereBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySpashScreen, View appbarLayout, BottomNavigationView bottomNavigation,
      LinearLayout bottomView, TextView btnCancel, TextView btnPost, TextView chekinTxt,
      TextView decidedTxt, TextView myReasonsTxt, TextView noReasonAdded, TextView quitDate,
      TextView reasonTxt, RecyclerView recyclerView, CardView resultPopup, TextView stayTxt,
      TextView titleOne, TextView wesiteTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnCancel = btnCancel;
    this.btnPost = btnPost;
    this.chekinTxt = chekinTxt;
    this.decidedTxt = decidedTxt;
    this.myReasonsTxt = myReasonsTxt;
    this.noReasonAdded = noReasonAdded;
    this.quitDate = quitDate;
    this.reasonTxt = reasonTxt;
    this.recyclerView = recyclerView;
    this.resultPopup = resultPopup;
    this.stayTxt = stayTxt;
    this.titleOne = titleOne;
    this.wesiteTxt = wesiteTxt;
  }

  /**
   * The subclass stores the value, sets a dirty bit, notifies observers and requests a rebind.
   * Null is accepted.
   */
  public abstract void setAlmostThereVM(@Nullable AlmstThereViewModel almostThereVM);

  @Nullable
  public AlmstThereViewModel getAlmostThereVM() {
    return mAlmostThereVM;
  }

  /**
   * Uses the default DataBindingUtil component. root supplies layout parameters, and the inflated
   * layout is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload lets the caller pass its own binding component, and both rooted inflate paths
   * end here.
   */
  @NonNull
  @Deprecated
  public static ActivityAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlmostThereBinding>inflateInternal(inflater, R.layout.activity_almost_there, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is detached and attachToRoot is fixed to false.
   */
  @NonNull
  public static ActivityAlmostThereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlmostThereBinding>inflateInternal(inflater, R.layout.activity_almost_there, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_almost_there instead of inflating a new
   * one. The layout id tells ViewDataBinding which binding to build for the view.
   */
  @NonNull
  public static ActivityAlmostThereBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlmostThereBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlmostThereBinding)bind(component, view, R.layout.activity_almost_there);
  }
}
