/*
 * Declares the view fields and view model slot for the activity_create_goal layout, plus static
 * inflate and bind entry points. Each inflate overload either uses DataBindingUtil's default
 * component or a given one, then hands the layout id to ViewDataBinding.inflateInternal. bind
 * wraps a view already inflated from that layout. A subclass constructor supplies the fourteen
 * views in parameter order. The CreateGoalViewModel lives in mCreateGoalVM, which the subclass
 * writes through setCreateGoalVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.wellevo.R;
import com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel;

public abstract class ActivityCreateGoalBinding extends ViewDataBinding {
    @NonNull
    public final View appbarLayout;
    @NonNull
    public final LinearLayout bottomLay;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView howMuchSaved;
    @NonNull
    public final TextView link;
    @NonNull
    public final EditText linkEt;
    @NonNull
    public final RelativeLayout mainView;
    @NonNull
    public final LinearLayout middleLay;
    @NonNull
    public final EditText needSave;
    @NonNull
    public final EditText savingFor;
    /**
     * A SwitchButton from the kyleduo library; the subclass gives it its own click listener,
     * separate from the one on the LinearLayout it binds privately.
     */
    @NonNull
    public final SwitchButton toggleSwitch;
    @NonNull
    public final TextView whatSaving;
    /**
     * Null until setCreateGoalVM runs, so readers must check before use.
     */
    @Bindable
    protected CreateGoalViewModel mCreateGoalVM;

    /**
     * Each view argument is assigned to the field of the same name, so the order must match;
     * _localFieldCount is how many observable fields the subclass watches.
     */
    protected ActivityCreateGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View appbarLayout
        , LinearLayout bottomLay
        , BottomNavigationView bottomNavigation
        , Button btnCancel
        , TextView btnNext
        , TextView howMuchSaved
        , TextView link
        , EditText linkEt
        , RelativeLayout mainView
        , LinearLayout middleLay
        , EditText needSave
        , EditText savingFor
        , SwitchButton toggleSwitch
        , TextView whatSaving
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.bottomLay = bottomLay;
        this.bottomNavigation = bottomNavigation;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.howMuchSaved = howMuchSaved;
        this.link = link;
        this.linkEt = linkEt;
        this.mainView = mainView;
        this.middleLay = middleLay;
        this.needSave = needSave;
        this.savingFor = savingFor;
        this.toggleSwitch = toggleSwitch;
        this.whatSaving = whatSaving;
    }

    public abstract void setCreateGoalVM(@Nullable CreateGoalViewModel CreateGoalVM);

    @Nullable
    public CreateGoalViewModel getCreateGoalVM() {
        return mCreateGoalVM;
    }

    @NonNull
    public static ActivityCreateGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the new view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityCreateGoalBinding>inflateInternal(inflater, R.layout.activity_create_goal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root view comes back detached.
        return ViewDataBinding.<ActivityCreateGoalBinding>inflateInternal(inflater, R.layout.activity_create_goal, null, false, component);
    }
    @NonNull
    public static ActivityCreateGoalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateGoalBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from activity_create_goal.
        return (ActivityCreateGoalBinding)bind(component, view, R.layout.activity_create_goal);
    }
}
