/*
 * Holds typed references to the views of the activity_your_reason layout and to the
 * QuitIncludeReasonViewModel bound to it, and creates instances by inflating that layout or by
 * binding a view that is already inflated. Every static inflate and bind method ends in the data
 * binding library, which chooses the concrete subclass for this layout. That subclass fills the
 * final view fields through the protected constructor and implements setYourReasonVM.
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
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonViewModel;

public abstract class ActivityYourReasonBinding extends ViewDataBinding {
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

  /**
   * Marked bindable, so a change can be announced with notifyPropertyChanged under the matching BR
   * id. It stays null until setYourReasonVM is called, and getYourReasonVM returns that null.
   */
  @Bindable
  protected QuitIncludeReasonViewModel mYourReasonVM;

  /**
   * Receives views that the subclass has already found in the inflated tree, in this argument
   * order. _localFieldCount tells the base class how many observable fields it must listen to.
   */
  protected ActivityYourReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Concrete subclasses store the model, mark it dirty and ask for a rebind.
   */
  public abstract void setYourReasonVM(@Nullable QuitIncludeReasonViewModel YourReasonVM);

  @Nullable
  public QuitIncludeReasonViewModel getYourReasonVM() {
    return mYourReasonVM;
  }

  /**
   * Follows LayoutInflater rules. When attachToRoot is true the layout is added to root. When root
   * is null nothing is attached.
   */
  @NonNull
  public static ActivityYourReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYourReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYourReasonBinding>inflateInternal(inflater, R.layout.activity_your_reason, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is never attached to anything.
   */
  @NonNull
  public static ActivityYourReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYourReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYourReasonBinding>inflateInternal(inflater, R.layout.activity_your_reason, null, false, component);
  }

  /**
   * The view should be the root of an activity_your_reason layout. The cast in the two-argument
   * form depends on this.
   */
  public static ActivityYourReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYourReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYourReasonBinding)bind(component, view, R.layout.activity_your_reason);
  }
}
