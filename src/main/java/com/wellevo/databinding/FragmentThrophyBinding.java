/*
 * Declares the view references and view-model slot for the fragment_throphy layout, plus static
 * factories that inflate or bind that layout. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_throphy.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * receives the views through the constructor and implements setFragmentTrophiesVM. In the Impl
 * that setter stores into mFragmentTrophiesVM, which getFragmentTrophiesVM returns.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellevo.R;
import com.wellevo.ui.trophies.TrophiesViewModel;

public abstract class FragmentThrophyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameTrophy;
    @NonNull
    public final View lineView1;
    @NonNull
    public final View lineView2;
    @NonNull
    public final LinearLayout mainlayout;
    @NonNull
    public final TextView noInternet;
    @NonNull
    public final RelativeLayout noInternetConnectionLayout;
    @NonNull
    public final LinearLayout rlHeader;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final AppCompatButton tryAgainBtn;
    @NonNull
    public final TextView tvCompletion;
    @NonNull
    public final TextView txtHeader;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected TrophiesViewModel mFragmentTrophiesVM;

    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding, and the Impl
     * passes 0. The view arguments are stored unchanged in the public final fields.
     */
    protected FragmentThrophyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameTrophy, View lineView1, View lineView2, LinearLayout mainlayout,
        TextView noInternet, RelativeLayout noInternetConnectionLayout, LinearLayout rlHeader,
        TabLayout tabs, AppCompatButton tryAgainBtn, TextView tvCompletion, TextView txtHeader,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameTrophy = frameTrophy;
        this.lineView1 = lineView1;
        this.lineView2 = lineView2;
        this.mainlayout = mainlayout;
        this.noInternet = noInternet;
        this.noInternetConnectionLayout = noInternetConnectionLayout;
        this.rlHeader = rlHeader;
        this.tabs = tabs;
        this.tryAgainBtn = tryAgainBtn;
        this.tvCompletion = tvCompletion;
        this.txtHeader = txtHeader;
        this.viewPager = viewPager;
    }

    public abstract void setFragmentTrophiesVM(@Nullable TrophiesViewModel fragmentTrophiesVM);

    @Nullable
    public TrophiesViewModel getFragmentTrophiesVM() {
        return mFragmentTrophiesVM;
    }

    @NonNull
    public static FragmentThrophyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentThrophyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentThrophyBinding>inflateInternal(inflater, R.layout.fragment_throphy, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentThrophyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentThrophyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached, and
        // LayoutInflater does not apply parent layout params to its root.
        return ViewDataBinding.<FragmentThrophyBinding>inflateInternal(inflater, R.layout.fragment_throphy, null, false, component);
    }

    @NonNull
    public static FragmentThrophyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThrophyBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to FragmentThrophyBinding, so a binding of another type for
        // this view throws ClassCastException.
        return (FragmentThrophyBinding)bind(component, view, R.layout.fragment_throphy);
    }
}
