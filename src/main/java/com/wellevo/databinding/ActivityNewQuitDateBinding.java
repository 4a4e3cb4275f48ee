/*
 * Gives activity_new_quit_date a typed binding that holds three clickable text views (cancel, next
 * and the date-time field) and an EnterQuitDateViewModel. Every inflate and bind overload resolves
 * to a ViewDataBinding call with R.layout.activity_new_quit_date. The overloads without a
 * component supply DataBindingUtil's default component. The implementation fills the three view
 * fields from its mapped view array, and it sends their clicks to whichever view model was last
 * given to setEnterQuitDateVM.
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
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateViewModel;

/**
 * Holds the views of activity_new_quit_date that its binding wires, and the EnterQuitDateViewModel
 * variable.
 * The question text and the header are set by id in the activities that use this layout.
 */
public abstract class ActivityNewQuitDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  /**
   * Its clicks go to selectDateTime in the implementation, so this text view acts as the date
   * picker's trigger.
   */
  @NonNull
  public final TextView dateTimeTV;

  /**
   * Null until setEnterQuitDateVM runs; the implementation drops any click made before then.
   */
  @Bindable
  protected EnterQuitDateViewModel mEnterQuitDateVM;

  /**
   * The parameter order is btnCancel, btnNext, dateTimeTV, and the implementation passes array
   * indices 3, 2 and 1 in that order, so the two must change together.
   */
  protected ActivityNewQuitDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnNext, TextView dateTimeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.dateTimeTV = dateTimeTV;
  }

  public abstract void setEnterQuitDateVM(@Nullable EnterQuitDateViewModel enterQuitDateVM);

  @Nullable
  public EnterQuitDateViewModel getEnterQuitDateVM() {
    return mEnterQuitDateVM;
  }

  @NonNull
  public static ActivityNewQuitDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewQuitDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding tied to this layout id.
    return ViewDataBinding.<ActivityNewQuitDateBinding>inflateInternal(inflater, R.layout.activity_new_quit_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewQuitDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewQuitDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated without a parent and left unattached; the caller adds getRoot() where
    // it is needed.
    return ViewDataBinding.<ActivityNewQuitDateBinding>inflateInternal(inflater, R.layout.activity_new_quit_date, null, false, component);
  }

  public static ActivityNewQuitDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewQuitDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_new_quit_date for the cast to hold.
    return (ActivityNewQuitDateBinding)bind(component, view, R.layout.activity_new_quit_date);
  }
}
