/*
 * Declares the views that activity_payment_successfull's binding wires and the slot for its
 * PaymentSuccessfullViewModel. It also offers static factories that inflate the layout, or wrap an
 * already inflated root, and return the concrete binding. A subclass supplies setPaymentSuccessVM,
 * which stores the model and schedules a rebind. The getter just returns the stored field, which
 * is null until a model is set.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullViewModel;

/**
 * Holds the views of activity_payment_successfull that its binding wires, and the
 * PaymentSuccessfullViewModel variable.
 * PaymentSuccessfullActivity sets the header through its id.
 */
public abstract class ActivityPaymentSuccessfullBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView middleIV;

  @Bindable
  protected PaymentSuccessfullViewModel mPaymentSuccessVM;

  /**
   * The views are stored as given, so the subclass must pass them in the order of this parameter
   * list.
   */
  protected ActivityPaymentSuccessfullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appbarLayout, TextView btnNext, ImageView middleIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnNext = btnNext;
    this.middleIV = middleIV;
  }

  public abstract void setPaymentSuccessVM(@Nullable PaymentSuccessfullViewModel paymentSuccessVM);

  @Nullable
  public PaymentSuccessfullViewModel getPaymentSuccessVM() {
    return mPaymentSuccessVM;
  }

  @NonNull
  public static ActivityPaymentSuccessfullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSuccessfullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPaymentSuccessfullBinding>inflateInternal(inflater, R.layout.activity_payment_successfull, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSuccessfullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and no attach yields a detached root view without parent layout
    // parameters.
    return ViewDataBinding.<ActivityPaymentSuccessfullBinding>inflateInternal(inflater, R.layout.activity_payment_successfull, null, false, component);
  }

  /**
   * Wraps a root of this layout that was inflated elsewhere, using the default component.
   */
  public static ActivityPaymentSuccessfullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentSuccessfullBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_payment_successfull for the cast to hold.
    return (ActivityPaymentSuccessfullBinding)bind(component, view, R.layout.activity_payment_successfull);
  }
}
