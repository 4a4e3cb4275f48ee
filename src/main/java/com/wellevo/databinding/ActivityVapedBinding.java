/*
 * Abstract binding for activity_vaped that exposes three tappable views, btnCancel, noCard and
 * yesCard, plus a VapedViewModel variable. The subclass passes the views to the constructor, which
 * stores them in final fields, and it implements setVapedVM. The static inflate and bind overloads
 * create or wrap the views for R.layout.activity_vaped through the base class.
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
import com.wellevo.ui.recorededcravings.vaped.VapedViewModel;

/**
 * Holds the views of activity_vaped that its binding wires, and the VapedViewModel variable.
 * VapedActivity sets the header through its id.
 */
public abstract class ActivityVapedBinding extends ViewDataBinding {
  /**
   * Like noCard and yesCard, this is assigned once in the constructor and is non-null afterwards.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView noCard;

  @NonNull
  public final CardView yesCard;

  @Bindable
  protected VapedViewModel mVapedVM;

  /**
   * The arguments arrive in field order, btnCancel then noCard then yesCard, whatever their slots
   * in the subclass's mapped array.
   */
  protected ActivityVapedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, CardView noCard, CardView yesCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.noCard = noCard;
    this.yesCard = yesCard;
  }

  /**
   * What setting the view model triggers, such as marking bits or notifying observers, is left to
   * the implementation.
   */
  public abstract void setVapedVM(@Nullable VapedViewModel vapedVM);

  @Nullable
  public VapedViewModel getVapedVM() {
    return mVapedVM;
  }

  @NonNull
  public static ActivityVapedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVapedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this method or its two-argument sibling with the layout id fixed
    // to activity_vaped.
    return ViewDataBinding.<ActivityVapedBinding>inflateInternal(inflater, R.layout.activity_vaped, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVapedBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVapedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVapedBinding>inflateInternal(inflater, R.layout.activity_vaped, null, false, component);
  }

  public static ActivityVapedBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_vaped and fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVapedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_vaped for the cast to hold.
    return (ActivityVapedBinding)bind(component, view, R.layout.activity_vaped);
  }
}
