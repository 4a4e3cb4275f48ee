/*
 * Declares the typed views and the view-model slot of the activity_previous_streaks layout, with
 * static factories that inflate or bind it. Overloads without a component forward to the
 * component-taking ones using DataBindingUtil's default. Those pass
 * R.layout.activity_previous_streaks to ViewDataBinding, which returns the matching concrete
 * subclass. A subclass supplies the nine resolved views through the constructor and implements
 * setPreviousStreaksVM to fill mPreviousStreaksVM, which the getter returns unchanged.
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
import com.wellevo.ui.previous_streaks.PreviousStreaksViewModel;

public abstract class ActivityPreviousStreaksBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewPrevious;

  /**
   * tryAgain and tryAgainBtn are the two views the concrete binding makes clickable.
   */
  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final TextView txtNoArticalFound;

  /**
   * Null until setPreviousStreaksVM runs, so the getter may return null.
   */
  @Bindable
  protected PreviousStreaksViewModel mPreviousStreaksVM;

  /**
   * The subclass must pass the nine views in this parameter order, and each is stored once in a
   * final field.
   */
  protected ActivityPreviousStreaksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarLayout, RelativeLayout mainLayout, TextView noInternet,
      RelativeLayout noInternetConnectionLayout, ProgressBar progress,
      RecyclerView recyclerViewPrevious, ShadowLayout tryAgain, AppCompatButton tryAgainBtn,
      TextView txtNoArticalFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.progress = progress;
    this.recyclerViewPrevious = recyclerViewPrevious;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.txtNoArticalFound = txtNoArticalFound;
  }

  public abstract void setPreviousStreaksVM(@Nullable PreviousStreaksViewModel previousStreaksVM);

  @Nullable
  public PreviousStreaksViewModel getPreviousStreaksVM() {
    return mPreviousStreaksVM;
  }

  @NonNull
  public static ActivityPreviousStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviousStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate, and the layout id decides which
    // concrete binding is returned.
    return ViewDataBinding.<ActivityPreviousStreaksBinding>inflateInternal(inflater, R.layout.activity_previous_streaks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviousStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviousStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviousStreaksBinding>inflateInternal(inflater, R.layout.activity_previous_streaks, null, false, component);
  }

  public static ActivityPreviousStreaksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviousStreaksBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout rather than inflating a new one.
    return (ActivityPreviousStreaksBinding)bind(component, view, R.layout.activity_previous_streaks);
  }
}
