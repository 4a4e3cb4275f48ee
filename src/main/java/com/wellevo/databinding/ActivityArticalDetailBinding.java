/*
 * Exposes typed references to the views of the activity_artical_detail layout, such as a
 * collapsing app bar with a toolbar and header image and a scrolling text area, plus an
 * ArticleDetailsViewModel variable. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_artical_detail.
 * The object they return is a concrete subclass that implements setArticleDetailVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellevo.R;
import com.wellevo.ui.articaldetails.ArticleDetailsViewModel;

public abstract class ActivityArticalDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView authorNameTV;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dateTimeTV;

  @NonNull
  public final TextView detailTV;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userIV;

  /**
   * Written by the subclass setter and returned by getArticleDetailVM. It stays null until a view
   * model is set.
   */
  @Bindable
  protected ArticleDetailsViewModel mArticleDetailVM;

  /**
   * The arguments must follow this exact order. Several of them share the type TextView or
   * ImageView, so a swap would compile but would point fields at the wrong views.
   */
  protected ActivityArticalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView authorNameTV,
      CollapsingToolbarLayout collapsingToolbar, TextView dateTimeTV, TextView detailTV,
      ImageView expandedImage, CoordinatorLayout mainLayout, NestedScrollView scrollView,
      TextView titleTV, Toolbar toolbar, ImageView userIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.authorNameTV = authorNameTV;
    this.collapsingToolbar = collapsingToolbar;
    this.dateTimeTV = dateTimeTV;
    this.detailTV = detailTV;
    this.expandedImage = expandedImage;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.userIV = userIV;
  }

  /**
   * The subclass implementation only stores the value.
   */
  public abstract void setArticleDetailVM(@Nullable ArticleDetailsViewModel articleDetailVM);

  @Nullable
  public ArticleDetailsViewModel getArticleDetailVM() {
    return mArticleDetailVM;
  }

  /**
   * Uses the default DataBindingUtil component. root supplies layout parameters and receives the
   * inflated layout only when attachToRoot is true.
   */
  @NonNull
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticalDetailBinding>inflateInternal(inflater, R.layout.activity_artical_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is detached and attachToRoot is fixed to false.
   */
  @NonNull
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArticalDetailBinding>inflateInternal(inflater, R.layout.activity_artical_detail, null, false, component);
  }

  /**
   * Binds an existing view already inflated from activity_artical_detail rather than creating one.
   */
  @NonNull
  public static ActivityArticalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload accepts a caller-supplied component, and the layout id tells ViewDataBinding
   * which binding to build.
   */
  @NonNull
  @Deprecated
  public static ActivityArticalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArticalDetailBinding)bind(component, view, R.layout.activity_artical_detail);
  }
}
