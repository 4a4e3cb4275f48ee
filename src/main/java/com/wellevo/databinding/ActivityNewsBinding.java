/*
 * Gives activity_news a typed binding that holds the retry button and a NewsArticleViewModel.
 * Every inflate overload and every bind overload reaches ViewDataBinding with
 * R.layout.activity_news and returns the binding created for that layout. The overloads without a
 * component supply DataBindingUtil's default one. The implementation passes in the button, and the
 * view model is set later through setNewsArticleVM; it is null before that.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.news.NewsArticleViewModel;

/**
 * Holds the views of activity_news that its binding wires, and the NewsArticleViewModel variable.
 * NewsArticleActivity reaches the list and its states through their ids.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton tryAgainBtn;

  /**
   * The implementation reads this when tryAgainBtn is clicked, so replacing it changes which model
   * receives the next retry without the listener being attached again.
   */
  @Bindable
  protected NewsArticleViewModel mNewsArticleVM;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields, and the button
   * comes from index 1 of its mapped view array.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgainBtn = tryAgainBtn;
  }

  public abstract void setNewsArticleVM(@Nullable NewsArticleViewModel newsArticleVM);

  @Nullable
  public NewsArticleViewModel getNewsArticleVM() {
    return mNewsArticleVM;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the result is detached; add getRoot() to a container or set it as the content
    // view.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_news for the cast to hold.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
