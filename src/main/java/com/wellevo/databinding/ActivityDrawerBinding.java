/*
 * Declares the view fields and view-model slot for the drawer activity layout, plus the static
 * factories that build them. inflate inflates R.layout.activity_drawer through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree already inflated from that layout;
 * both return the concrete subclass. The constructor only stores the views it is handed, so
 * locating and casting them is the subclass's job. setDrawerVM is left abstract so the subclass
 * can store the model and schedule a rebind. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.wellevo.R;
import com.wellevo.ui.drawer.DrawerViewModel;

/**
 * Abstract, so callers reach it through inflate or bind, which hand back the concrete subclass.
 */
public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomTXT;

  @NonNull
  public final TextView communityAppearance;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout frameProfilePic;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final ImageView imageContactUs;

  @NonNull
  public final ImageView imageDeleteAccount;

  @NonNull
  public final ImageView imageFAQ;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final ImageView imagePrivacyPolicy;

  @NonNull
  public final ImageView imageRecommendation;

  @NonNull
  public final ImageView imageResetStats;

  @NonNull
  public final ImageView imageTermCondition;

  @NonNull
  public final ImageView imgEditImage;

  @NonNull
  public final RelativeLayout imgRL;

  @NonNull
  public final ImageView imgtermsCon;

  @NonNull
  public final ImageView logoutIV;

  @NonNull
  public final ImageView notificationIV;

  @NonNull
  public final ImageView rateImage;

  @NonNull
  public final ImageView rateImageOther;

  @NonNull
  public final ImageView resetStats;

  @NonNull
  public final TextView resetStatsTV;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlManageQuestion;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRateApplication;

  @NonNull
  public final RelativeLayout rlRecommendation;

  @NonNull
  public final RelativeLayout rlResetStats;

  @NonNull
  public final RelativeLayout rlTermsCondition;

  @NonNull
  public final RelativeLayout rlUserBlock;

  @NonNull
  public final ImageView selectContactUs;

  @NonNull
  public final ImageView selectDeleteAccount;

  @NonNull
  public final ImageView selectFAQ;

  @NonNull
  public final ImageView selectImageNews;

  @NonNull
  public final ImageView selectImageRecommendation;

  @NonNull
  public final ImageView selectLogoutIV;

  @NonNull
  public final ImageView selectManageIV;

  @NonNull
  public final ImageView selectNotificationIV;

  @NonNull
  public final ImageView selectPrivacyPolicy;

  @NonNull
  public final ImageView selectUserBlockIV;

  @NonNull
  public final ImageView shareIV;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final LinearLayout signInView;

  @NonNull
  public final ImageView userBlockIV;

  @NonNull
  public final ImageView userIV;

  @NonNull
  public final TextView userNameTV;

  @Bindable
  protected DrawerViewModel mDrawerVM;

  /**
   * Views arrive by position and many share a type, so swapping two ImageView or RelativeLayout
   * arguments still compiles but wires the wrong view to a field; the caller's argument order must
   * match this list exactly.
   */
  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView bottomTXT, TextView communityAppearance,
      DrawerLayout drawerLayout, FrameLayout frameLayout, RelativeLayout frameProfilePic,
      RelativeLayout headerRl, ImageView imageContactUs, ImageView imageDeleteAccount,
      ImageView imageFAQ, ImageView imageNews, ImageView imagePrivacyPolicy,
      ImageView imageRecommendation, ImageView imageResetStats, ImageView imageTermCondition,
      ImageView imgEditImage, RelativeLayout imgRL, ImageView imgtermsCon, ImageView logoutIV,
      ImageView notificationIV, ImageView rateImage, ImageView rateImageOther, ImageView resetStats,
      TextView resetStatsTV, RelativeLayout rlContactUs, RelativeLayout rlDeleteAccount,
      RelativeLayout rlFAQ, RelativeLayout rlLogout, RelativeLayout rlManageQuestion,
      RelativeLayout rlNews, RelativeLayout rlNotification, RelativeLayout rlPrivacyPolicy,
      RelativeLayout rlRateApplication, RelativeLayout rlRecommendation,
      RelativeLayout rlResetStats, RelativeLayout rlTermsCondition, RelativeLayout rlUserBlock,
      ImageView selectContactUs, ImageView selectDeleteAccount, ImageView selectFAQ,
      ImageView selectImageNews, ImageView selectImageRecommendation, ImageView selectLogoutIV,
      ImageView selectManageIV, ImageView selectNotificationIV, ImageView selectPrivacyPolicy,
      ImageView selectUserBlockIV, ImageView shareIV, TextView signIn, LinearLayout signInView,
      ImageView userBlockIV, ImageView userIV, TextView userNameTV) {
    // _localFieldCount sizes the parent's tracking of observable fields; the subclass passes 0
    // because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomTXT = bottomTXT;
    this.communityAppearance = communityAppearance;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.frameProfilePic = frameProfilePic;
    this.headerRl = headerRl;
    this.imageContactUs = imageContactUs;
    this.imageDeleteAccount = imageDeleteAccount;
    this.imageFAQ = imageFAQ;
    this.imageNews = imageNews;
    this.imagePrivacyPolicy = imagePrivacyPolicy;
    this.imageRecommendation = imageRecommendation;
    this.imageResetStats = imageResetStats;
    this.imageTermCondition = imageTermCondition;
    this.imgEditImage = imgEditImage;
    this.imgRL = imgRL;
    this.imgtermsCon = imgtermsCon;
    this.logoutIV = logoutIV;
    this.notificationIV = notificationIV;
    this.rateImage = rateImage;
    this.rateImageOther = rateImageOther;
    this.resetStats = resetStats;
    this.resetStatsTV = resetStatsTV;
    this.rlContactUs = rlContactUs;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlFAQ = rlFAQ;
    this.rlLogout = rlLogout;
    this.rlManageQuestion = rlManageQuestion;
    this.rlNews = rlNews;
    this.rlNotification = rlNotification;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRateApplication = rlRateApplication;
    this.rlRecommendation = rlRecommendation;
    this.rlResetStats = rlResetStats;
    this.rlTermsCondition = rlTermsCondition;
    this.rlUserBlock = rlUserBlock;
    this.selectContactUs = selectContactUs;
    this.selectDeleteAccount = selectDeleteAccount;
    this.selectFAQ = selectFAQ;
    this.selectImageNews = selectImageNews;
    this.selectImageRecommendation = selectImageRecommendation;
    this.selectLogoutIV = selectLogoutIV;
    this.selectManageIV = selectManageIV;
    this.selectNotificationIV = selectNotificationIV;
    this.selectPrivacyPolicy = selectPrivacyPolicy;
    this.selectUserBlockIV = selectUserBlockIV;
    this.shareIV = shareIV;
    this.signIn = signIn;
    this.signInView = signInView;
    this.userBlockIV = userBlockIV;
    this.userIV = userIV;
    this.userNameTV = userNameTV;
  }

  /**
   * Implementations must store the model in mDrawerVM themselves, since getDrawerVM only reads
   * that field.
   */
  public abstract void setDrawerVM(@Nullable DrawerViewModel drawerVM);

  @Nullable
  public DrawerViewModel getDrawerVM() {
    // Returns null until setDrawerVM has been called with a non-null model.
    return mDrawerVM;
  }

  /**
   * root supplies layout params for the inflated tree; with attachToRoot true, the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this class to activity_drawer; the component is passed on for use
    // during binding.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give the same result as the single-argument overload, apart
    // from the chosen component.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from activity_drawer, for example one set with
   * setContentView.
   */
  public static ActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_drawer, because the layout id
    // passed here decides which binding class is built.
    return (ActivityDrawerBinding)bind(component, view, R.layout.activity_drawer);
  }
}
