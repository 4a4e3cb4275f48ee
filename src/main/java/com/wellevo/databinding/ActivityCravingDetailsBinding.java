/*
 * Declares the view references and view model slot for the activity_craving_details layout, plus
 * the static entry points that create a binding for it. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that
 * layout. A concrete subclass constructor fills every final view field in the order of its
 * parameter list. The CravingDetailsViewModel lives in mCravingDetailsVM: subclasses write it
 * through setCravingDetailsVM, and callers read it through getCravingDetailsVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsViewModel;

public abstract class ActivityCravingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activitySpashScreen;
    @NonNull
    public final View appbarLayout;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final LinearLayout bottomView;
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final TextView causeData;
    @NonNull
    public final TextView causeTitle;
    @NonNull
    public final TextView cravingDate;
    @NonNull
    public final TextView feelingEt;
    @NonNull
    public final TextView fellingTitle;
    @NonNull
    public final TextView notesData;
    @NonNull
    public final TextView notesTitle;
    @NonNull
    public final TextView servingTitle;
    @NonNull
    public final TextView severityData;
    @NonNull
    public final TextView vapedTv;
    @Bindable
    protected CravingDetailsViewModel mCravingDetailsVM;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; each
     * view argument is assigned to the field of the same name, so callers must pass them in
     * exactly this order.
     */
    protected ActivityCravingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activitySpashScreen
        , View appbarLayout
        , BottomNavigationView bottomNavigation
        , LinearLayout bottomView
        , TextView btnDone
        , TextView causeData
        , TextView causeTitle
        , TextView cravingDate
        , TextView feelingEt
        , TextView fellingTitle
        , TextView notesData
        , TextView notesTitle
        , TextView servingTitle
        , TextView severityData
        , TextView vapedTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySpashScreen = activitySpashScreen;
        this.appbarLayout = appbarLayout;
        this.bottomNavigation = bottomNavigation;
        this.bottomView = bottomView;
        this.btnDone = btnDone;
        this.causeData = causeData;
        this.causeTitle = causeTitle;
        this.cravingDate = cravingDate;
        this.feelingEt = feelingEt;
        this.fellingTitle = fellingTitle;
        this.notesData = notesData;
        this.notesTitle = notesTitle;
        this.servingTitle = servingTitle;
        this.severityData = severityData;
        this.vapedTv = vapedTv;
    }

    /**
     * Implementations store the view model, which may be null, and schedule a rebind.
     */
    public abstract void setCravingDetailsVM(@Nullable CravingDetailsViewModel CravingDetailsVM);

    @Nullable
    public CravingDetailsViewModel getCravingDetailsVM() {
        return mCravingDetailsVM;
    }

    @NonNull
    public static ActivityCravingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCravingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the inflated view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityCravingDetailsBinding>inflateInternal(inflater, R.layout.activity_craving_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCravingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCravingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<ActivityCravingDetailsBinding>inflateInternal(inflater, R.layout.activity_craving_details, null, false, component);
    }
    @NonNull
    public static ActivityCravingDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCravingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from activity_craving_details; a view from another
        // layout yields a different binding type.
        return (ActivityCravingDetailsBinding)bind(component, view, R.layout.activity_craving_details);
    }
}
