/*
 * Holds typed references to the views of the activity_date_currency layout and to the
 * DateCurrencyViewModel variable. Its static factories build an instance either by inflating that
 * layout or by attaching to an already inflated view. Each factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its component-taking overload. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_date_currency. The concrete subclass passes the view references in through the
 * constructor and implements the model setter; the getter only reads the protected field that
 * setter writes.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.wellevo.R;
import com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel;

public abstract class ActivityDateCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextView currencyTV;

  @NonNull
  public final TextInputLayout currencyTVLayout;

  @NonNull
  public final RelativeLayout dateTimeRL;

  @NonNull
  public final TextView dateTimeTV;

  @NonNull
  public final TextInputLayout dateTimeTVLayout;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView dropdown2;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final RelativeLayout rlCurrency;

  /**
   * Written only by the subclass's setDateCurrencyVM. It stays null until a model is set, and the
   * click handlers there read it anew on every click.
   */
  @Bindable
  protected DateCurrencyViewModel mDateCurrencyVM;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Every view field is final and assigned only
   * here, so the references stay fixed for the life of the binding.
   */
  protected ActivityDateCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarLayout, TextView btnNext, Spinner currencySpinner, TextView currencyTV,
      TextInputLayout currencyTVLayout, RelativeLayout dateTimeRL, TextView dateTimeTV,
      TextInputLayout dateTimeTVLayout, ImageView dropdown, ImageView dropdown2,
      LinearLayout mainlayout, RelativeLayout rlCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnNext = btnNext;
    this.currencySpinner = currencySpinner;
    this.currencyTV = currencyTV;
    this.currencyTVLayout = currencyTVLayout;
    this.dateTimeRL = dateTimeRL;
    this.dateTimeTV = dateTimeTV;
    this.dateTimeTVLayout = dateTimeTVLayout;
    this.dropdown = dropdown;
    this.dropdown2 = dropdown2;
    this.mainlayout = mainlayout;
    this.rlCurrency = rlCurrency;
  }

  public abstract void setDateCurrencyVM(@Nullable DateCurrencyViewModel dateCurrencyVM);

  @Nullable
  public DateCurrencyViewModel getDateCurrencyVM() {
    return mDateCurrencyVM;
  }

  @NonNull
  public static ActivityDateCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with a non-null root and true, the inflated
    // views are added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDateCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDateCurrencyBinding>inflateInternal(inflater, R.layout.activity_date_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDateCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDateCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is detached and its root layout params
    // are not resolved against a container.
    return ViewDataBinding.<ActivityDateCurrencyBinding>inflateInternal(inflater, R.layout.activity_date_currency, null, false, component);
  }

  @NonNull
  public static ActivityDateCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDateCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class DataBindingUtil creates for the view, which is why
    // the cast to this type holds.
    return (ActivityDateCurrencyBinding)bind(component, view, R.layout.activity_date_currency);
  }
}
