/*
 * Declares the recommendations screen's binding. It holds final references to nine views, a
 * bindable RecommendationsViewModel slot and static factories. Every inflate overload passes
 * R.layout.activity_recommendations to inflateInternal; the overloads without a component fill in
 * DataBindingUtil's default one. bind wraps a view that is already inflated. A subclass supplies
 * setRecommendationsVM, while getRecommendationsVM returns mRecommendationsVM as it stands.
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
import com.wellevo.ui.recomendations.RecommendationsViewModel;

public abstract class ActivityRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final RelativeLayout listRL;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetRecordLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final View view;

  /**
   * Null until a model is set. Being bindable, changes to it can be reported through
   * notifyPropertyChanged with its BR id.
   */
  @Bindable
  protected RecommendationsViewModel mRecommendationsVM;

  /**
   * The parameter order must match the order in which the subclass passes its view slots. Each
   * view is stored once and never reassigned.
   */
  protected ActivityRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarLayout, RelativeLayout listRL, TextView noInternet,
      RelativeLayout noInternetRecordLayout, ProgressBar progressBar, RecyclerView recyclerView,
      ShadowLayout tryAgain, AppCompatButton tryAgainBtn, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.listRL = listRL;
    this.noInternet = noInternet;
    this.noInternetRecordLayout = noInternetRecordLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.view = view;
  }

  public abstract void setRecommendationsVM(@Nullable RecommendationsViewModel recommendationsVM);

  @Nullable
  public RecommendationsViewModel getRecommendationsVM() {
    return mRecommendationsVM;
  }

  @NonNull
  public static ActivityRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not name one. With attachToRoot true, the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the result is returned as this binding type.
    return ViewDataBinding.<ActivityRecommendationsBinding>inflateInternal(inflater, R.layout.activity_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view comes back detached, with no parent
    // layout params applied.
    return ViewDataBinding.<ActivityRecommendationsBinding>inflateInternal(inflater, R.layout.activity_recommendations, null, false, component);
  }

  @NonNull
  public static ActivityRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_recommendations; the binding found for it is cast to
    // this class.
    return (ActivityRecommendationsBinding)bind(component, view, R.layout.activity_recommendations);
  }
}
