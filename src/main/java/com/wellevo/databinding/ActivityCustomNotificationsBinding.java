/*
 * Holds typed references to the views of the custom-notification screen layout and to the view
 * model bound to it, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in the ViewDataBinding base class, which
 * creates the concrete subclass for this layout. That subclass's constructor resolves each view
 * and passes it here, where it is stored in a final field. Callers then assign the view model
 * through setCustomNotiVM. Until they do, getCustomNotiVM returns null and the subclass's click
 * handling does nothing.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.wellevo.R;
import com.wellevo.ui.custom_notification.CustomNotificationViewModel;

/**
 * Abstract so that the layout-specific subclass can supply the variable setter and the rebinding
 * logic, while this type exposes the views that callers reach directly.
 */
public abstract class ActivityCustomNotificationsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView customNotificationCardView;

  /**
   * Despite its name this holds a CardView, not a RecyclerView; the notification list itself is
   * recyclerViewNot.
   */
  @NonNull
  public final CardView customNotificationRecylerView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final EditText etDescriptionNot;

  @NonNull
  public final LinearLayout innerView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView meridies;

  /**
   * The six switches form daily and weekly pairs for three categories. In the subclass, each
   * switch sends its click to its own view model method, for example nicotine_daily_switch for
   * this one.
   */
  @NonNull
  public final SwitchButton nicotineDailySwitch;

  @NonNull
  public final SwitchButton nicotineWeeklySwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNot;

  @NonNull
  public final TextView remindMe;

  @NonNull
  public final TextView remindMeNikotin;

  /**
   * In the subclass, a click on this checkbox calls repeatWeekly on the view model.
   */
  @NonNull
  public final CheckBox repeatWeekly;

  @NonNull
  public final RelativeLayout rlListNot;

  @NonNull
  public final RelativeLayout rlSelectDate;

  @NonNull
  public final SwitchButton saveDailySwitch;

  @NonNull
  public final SwitchButton saveWeeklySwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectTxt;

  @NonNull
  public final TextView tellMe;

  @NonNull
  public final TextView tvDate;

  /**
   * In the subclass, a click on this text calls save on the view model.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtNoArticalFound;

  @NonNull
  public final SwitchButton vapeDailySwitch;

  @NonNull
  public final SwitchButton vapeWeeklySwitch;

  @NonNull
  public final CardView weeklyCardView;

  @NonNull
  public final TextView weeklyRemindMe;

  @NonNull
  public final TextView weeklyRemindMeNikotin;

  @NonNull
  public final TextView weeklyTellMe;

  @Bindable
  protected CustomNotificationViewModel mCustomNotiVM;

  /**
   * The views arrive in a fixed positional order that must match the subclass's call exactly,
   * because each argument is cast from one slot of the bindings array. _localFieldCount is the
   * number of observable fields the base class watches; the subclass passes 0.
   */
  protected ActivityCustomNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appbarLayout, BottomNavigationView bottomNavigation,
      CardView cardView, CardView customNotificationCardView, CardView customNotificationRecylerView,
      TextView dateTV, RecyclerView daysRecycler, EditText etDescriptionNot,
      LinearLayout innerView, ImageView ivDate, ImageView ivDown, RelativeLayout mainView,
      TextView meridies, SwitchButton nicotineDailySwitch, SwitchButton nicotineWeeklySwitch,
      ProgressBar progressBar, RecyclerView recyclerViewNot, TextView remindMe,
      TextView remindMeNikotin, CheckBox repeatWeekly, RelativeLayout rlListNot,
      RelativeLayout rlSelectDate, SwitchButton saveDailySwitch, SwitchButton saveWeeklySwitch,
      NestedScrollView scrollView, TextView selectTxt, TextView tellMe, TextView tvDate,
      TextView tvSave, TextView txtNoArticalFound, SwitchButton vapeDailySwitch,
      SwitchButton vapeWeeklySwitch, CardView weeklyCardView, TextView weeklyRemindMe,
      TextView weeklyRemindMeNikotin, TextView weeklyTellMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.cardView = cardView;
    this.customNotificationCardView = customNotificationCardView;
    this.customNotificationRecylerView = customNotificationRecylerView;
    this.dateTV = dateTV;
    this.daysRecycler = daysRecycler;
    this.etDescriptionNot = etDescriptionNot;
    this.innerView = innerView;
    this.ivDate = ivDate;
    this.ivDown = ivDown;
    this.mainView = mainView;
    this.meridies = meridies;
    this.nicotineDailySwitch = nicotineDailySwitch;
    this.nicotineWeeklySwitch = nicotineWeeklySwitch;
    this.progressBar = progressBar;
    this.recyclerViewNot = recyclerViewNot;
    this.remindMe = remindMe;
    this.remindMeNikotin = remindMeNikotin;
    this.repeatWeekly = repeatWeekly;
    this.rlListNot = rlListNot;
    this.rlSelectDate = rlSelectDate;
    this.saveDailySwitch = saveDailySwitch;
    this.saveWeeklySwitch = saveWeeklySwitch;
    this.scrollView = scrollView;
    this.selectTxt = selectTxt;
    this.tellMe = tellMe;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.txtNoArticalFound = txtNoArticalFound;
    this.vapeDailySwitch = vapeDailySwitch;
    this.vapeWeeklySwitch = vapeWeeklySwitch;
    this.weeklyCardView = weeklyCardView;
    this.weeklyRemindMe = weeklyRemindMe;
    this.weeklyRemindMeNikotin = weeklyRemindMeNikotin;
    this.weeklyTellMe = weeklyTellMe;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setCustomNotiVM(@Nullable CustomNotificationViewModel customNotiVM);

  /**
   * Returns null until a view model has been set, or after null has been set explicitly.
   */
  @Nullable
  public CustomNotificationViewModel getCustomNotiVM() {
    return mCustomNotiVM;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCustomNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component, passed through untyped to inflateInternal together
   * with this screen's layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomNotificationsBinding>inflateInternal(inflater, R.layout.activity_custom_notifications, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so layout attributes on the XML root that need
   * a parent are not applied.
   */
  @NonNull
  public static ActivityCustomNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomNotificationsBinding>inflateInternal(inflater, R.layout.activity_custom_notifications, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCustomNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from activity_custom_notifications; the base bind resolves
    // that layout id to the concrete binding type.
    return (ActivityCustomNotificationsBinding)bind(component, view, R.layout.activity_custom_notifications);
  }
}
