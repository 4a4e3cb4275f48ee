/*
 * Exposes typed handles for the five views of the donate layout, plus static entry points that
 * inflate or bind fragment_donate into this binding type. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or bind with that layout id. The subclass produced there
 * fills the final fields through the protected constructor. The donate view model sits in a
 * protected field that the subclass setter writes and the getter returns as stored.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.donate.DonateViewModel;

public abstract class FragmentDonateBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTXT;

  @NonNull
  public final TextView btnDonate;

  @NonNull
  public final View lineView1;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Null until the subclass setter runs. The subclass reads it again at click time rather than
   * caching it.
   */
  @Bindable
  protected DonateViewModel mFragmentDonateVM;

  /**
   * Views arrive already cast by the subclass. bottomTXT, btnDonate and txtHeader share a type, so
   * the argument order must match the parameter order or those fields swap silently.
   */
  protected FragmentDonateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTXT, TextView btnDonate, View lineView1, LinearLayout rlHeader,
      TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTXT = bottomTXT;
    this.btnDonate = btnDonate;
    this.lineView1 = lineView1;
    this.rlHeader = rlHeader;
    this.txtHeader = txtHeader;
  }

  public abstract void setFragmentDonateVM(@Nullable DonateViewModel fragmentDonateVM);

  @Nullable
  public DonateViewModel getFragmentDonateVM() {
    return mFragmentDonateVM;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. With attachToRoot true, the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDonateBinding>inflateInternal(inflater, R.layout.fragment_donate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add getRoot()
    // to a view tree.
    return ViewDataBinding.<FragmentDonateBinding>inflateInternal(inflater, R.layout.fragment_donate, null, false, component);
  }

  public static FragmentDonateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDonateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_donate, whose layout id selects the
    // binding class.
    return (FragmentDonateBinding)bind(component, view, R.layout.fragment_donate);
  }
}
