/*
 * Declares the view references and view-model slot for the accountability-post screen's binding.
 * The constructor stores thirteen views handed in by a subclass, and the view model sits in
 * mAccountabilityPostVM behind an abstract setter. Static inflate and bind methods create or
 * attach a binding for the activity_accountability_post layout. The non-deprecated factories pass
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.ShadowLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel;

public abstract class ActivityAccountabilityPostBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addPost;

    @NonNull
    public final View appbarLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ImageView ivNoEcords;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView noInternet;

    @NonNull
    public final RelativeLayout noInternetConnectionLayout;

    @NonNull
    public final RelativeLayout noRecordFound;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout recyclerViewLayout;

    @NonNull
    public final ShadowLayout tryAgain;

    @NonNull
    public final AppCompatButton tryAgainBtn;

    @Bindable
    protected AccountabilityPostViewModel mAccountabilityPostVM;

    /**
     * The views arrive already cast from the subclass's binding array and stay in final fields for
     * the binding's lifetime. _localFieldCount is passed up unchanged; the subclass passes 0.
     */
    protected ActivityAccountabilityPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton addPost, View appbarLayout, BottomNavigationView bottomNavigation,
        ImageView ivNoEcords, RelativeLayout mainView, TextView noInternet,
        RelativeLayout noInternetConnectionLayout, RelativeLayout noRecordFound,
        ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout recyclerViewLayout,
        ShadowLayout tryAgain, AppCompatButton tryAgainBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPost = addPost;
        this.appbarLayout = appbarLayout;
        this.bottomNavigation = bottomNavigation;
        this.ivNoEcords = ivNoEcords;
        this.mainView = mainView;
        this.noInternet = noInternet;
        this.noInternetConnectionLayout = noInternetConnectionLayout;
        this.noRecordFound = noRecordFound;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewLayout = recyclerViewLayout;
        this.tryAgain = tryAgain;
        this.tryAgainBtn = tryAgainBtn;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind. Null is accepted, and
     * with it the screen's click handlers do nothing.
     */
    public abstract void setAccountabilityPostVM(@Nullable AccountabilityPostViewModel accountabilityPostVM);

    @Nullable
    public AccountabilityPostViewModel getAccountabilityPostVM() {
        return mAccountabilityPostVM;
    }

    @NonNull
    public static ActivityAccountabilityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. Whether the new views are added to root
        // depends on attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountabilityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountabilityPostBinding>inflateInternal(inflater, R.layout.activity_accountability_post, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountabilityPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountabilityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountabilityPostBinding>inflateInternal(inflater, R.layout.activity_accountability_post, null, false, component);
    }
    public static ActivityAccountabilityPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountabilityPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_accountability_post, since
        // ViewDataBinding.bind selects the binding class by that layout id.
        return (ActivityAccountabilityPostBinding)bind(component, view, R.layout.activity_accountability_post);
    }
}
