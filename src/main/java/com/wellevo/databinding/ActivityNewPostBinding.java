/*
 * Gives the activity_new_post layout a typed binding that holds the post button and a
 * NewPostViewModel. Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.activity_new_post and returns the concrete binding for that layout. The overloads
 * without a component fill in DataBindingUtil's default one and delegate to the deprecated
 * overloads that take it explicitly. The implementation supplies the button through the
 * constructor, and callers attach the view model afterwards through setNewPostVM; until then
 * getNewPostVM returns null.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.newpost.NewPostViewModel;

/**
 * Holds the views of activity_new_post that its binding wires, and the NewPostViewModel variable.
 * NewPostActivity reads the inputs, the tag list and the attached award through their ids.
 */
public abstract class ActivityNewPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPost;

  /**
   * Read by the implementation at click time, not at bind time, so a view model set later takes
   * effect on the next click without the listener being attached again.
   */
  @Bindable
  protected NewPostViewModel mNewPostVM;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0 and its onFieldChange always returns false.
   */
  protected ActivityNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
  }

  public abstract void setNewPostVM(@Nullable NewPostViewModel newPostVM);

  @Nullable
  public NewPostViewModel getNewPostVM() {
    return mNewPostVM;
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, and null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for this layout id.
    return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, null, false, component);
  }

  public static ActivityNewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_new_post for the cast to hold.
    return (ActivityNewPostBinding)bind(component, view, R.layout.activity_new_post);
  }
}
