/*
 * Holds the views and view-model slot for the add-journal screen's binding. A subclass passes
 * eleven already-cast views into the constructor, and the view model sits in mAddJournalVM behind
 * an abstract setter. The static inflate and bind methods create or attach a binding for the
 * activity_add_journal layout. The non-deprecated ones supply DataBindingUtil's default component.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.quitjournal.AddJournalViewModel;

public abstract class ActivityAddJournalBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout activitySpashScreen;

    @NonNull
    public final View appbarLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvRecordEntry;

    /**
     * Returned by getAddJournalVM and set by the subclass's setter. It may be null, in which case
     * clicks on the screen do nothing.
     */
    @Bindable
    protected AddJournalViewModel mAddJournalVM;

    /**
     * The views stay in final fields for the binding's lifetime. _localFieldCount is forwarded
     * unchanged, and the subclass passes 0 because it observes no fields.
     */
    protected ActivityAddJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout activitySpashScreen, View appbarLayout,
        BottomNavigationView bottomNavigation, EditText etDescription, EditText etTitle,
        ImageView ivDate, ImageView ivDown, RelativeLayout parentLayout, RelativeLayout rlDate,
        TextView tvDate, TextView tvRecordEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySpashScreen = activitySpashScreen;
        this.appbarLayout = appbarLayout;
        this.bottomNavigation = bottomNavigation;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.ivDate = ivDate;
        this.ivDown = ivDown;
        this.parentLayout = parentLayout;
        this.rlDate = rlDate;
        this.tvDate = tvDate;
        this.tvRecordEntry = tvRecordEntry;
    }

    /**
     * Implementations store the value, set dirty flag 0x1 and request a rebind.
     */
    public abstract void setAddJournalVM(@Nullable AddJournalViewModel addJournalVM);

    @Nullable
    public AddJournalViewModel getAddJournalVM() {
        return mAddJournalVM;
    }

    @NonNull
    public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddJournalBinding>inflateInternal(inflater, R.layout.activity_add_journal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<ActivityAddJournalBinding>inflateInternal(inflater, R.layout.activity_add_journal, null, false, component);
    }
    public static ActivityAddJournalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddJournalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_add_journal, since
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (ActivityAddJournalBinding)bind(component, view, R.layout.activity_add_journal);
    }
}
