/*
 * Declares the share-post screen's three choice cards and its done and cancel buttons, with the
 * slot for a SharePostViewModel. It also provides static factories that inflate
 * activity_share_post, or bind an existing root of it, and return the concrete binding. The
 * subclass implements setSharedVM and attaches the clicks; getSharedVM returns the stored model,
 * or null before one is set.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.socialpost.SharePostViewModel;

/**
 * Holds the views of activity_share_post that its binding wires, and the SharePostViewModel
 * variable.
 * SharePostActivity sets the header through its id.
 */
public abstract class ActivitySharePostBinding extends ViewDataBinding {
  @NonNull
  public final CardView bothCV;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final CardView facebookCV;

  @NonNull
  public final CardView twitterCV;

  /**
   * Observable property written by the subclass's setSharedVM.
   */
  @Bindable
  protected SharePostViewModel mSharedVM;

  /**
   * Parameters are in alphabetical field order, not layout order; the subclass maps its array
   * slots onto them.
   */
  protected ActivitySharePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bothCV, TextView btnCancel, TextView btnDone, CardView facebookCV,
      CardView twitterCV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bothCV = bothCV;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.facebookCV = facebookCV;
    this.twitterCV = twitterCV;
  }

  public abstract void setSharedVM(@Nullable SharePostViewModel sharedVM);

  @Nullable
  public SharePostViewModel getSharedVM() {
    return mSharedVM;
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivitySharePostBinding>inflateInternal(inflater, R.layout.activity_share_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivitySharePostBinding>inflateInternal(inflater, R.layout.activity_share_post, null, false, component);
  }

  public static ActivitySharePostBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_share_post for the cast to hold.
    return (ActivitySharePostBinding)bind(component, view, R.layout.activity_share_post);
  }
}
