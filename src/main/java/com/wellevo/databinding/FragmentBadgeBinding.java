/*
 * Holds typed references to the fragment_badge views and to the TrophiesBadgeViewModel bound to
 * it. The views include a trophy list, two progress bars, an empty-result text, a no-connection
 * layout and two try-again controls. Every static inflate and bind method ends in the data binding
 * library, which creates the concrete subclass for fragment_badge. That subclass passes the views
 * to the protected constructor and implements setBadgeFragmentVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.wellevo.R;
import com.wellevo.ui.badge.TrophiesBadgeViewModel;

public abstract class FragmentBadgeBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView trophyRecyclerBadge;

  /**
   * A ShadowLayout that is itself clickable. The subclass routes its clicks to the same view model
   * method as tryAgainBtn.
   */
  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final TextView txtNoArticalFound;

  /**
   * Bindable, so setBadgeFragmentVM can report the change under BR.badgeFragmentVM. It is null
   * until that setter runs.
   */
  @Bindable
  protected TrophiesBadgeViewModel mBadgeFragmentVM;

  /**
   * Views arrive already found in the inflated tree, in this parameter order. _localFieldCount is
   * the number of observable fields the base class must track.
   */
  protected FragmentBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarLayout, RelativeLayout mainLayout, TextView noInternet,
      RelativeLayout noInternetConnectionLayout, ProgressBar progressBar, ProgressBar progressBar1,
      RecyclerView trophyRecyclerBadge, ShadowLayout tryAgain, AppCompatButton tryAgainBtn,
      TextView txtNoArticalFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.trophyRecyclerBadge = trophyRecyclerBadge;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.txtNoArticalFound = txtNoArticalFound;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setBadgeFragmentVM(@Nullable TrophiesBadgeViewModel BadgeFragmentVM);

  @Nullable
  public TrophiesBadgeViewModel getBadgeFragmentVM() {
    return mBadgeFragmentVM;
  }

  /**
   * attachToRoot true adds the inflated layout to root, and a null root leaves it detached.
   */
  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is given to the library for custom binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBadgeBinding>inflateInternal(inflater, R.layout.fragment_badge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is never attached.
   */
  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBadgeBinding>inflateInternal(inflater, R.layout.fragment_badge, null, false, component);
  }

  /**
   * The view must be the root of a fragment_badge layout for the cast in the two-argument form to
   * succeed.
   */
  public static FragmentBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBadgeBinding)bind(component, view, R.layout.fragment_badge);
  }
}
