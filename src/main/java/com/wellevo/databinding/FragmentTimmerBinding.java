/*
 * Declares the typed view handles and factory methods for the fragment_timmer layout, which holds
 * a progress screen with streak, money, e-juice, nicotine and pod panels plus reset, edit and
 * share controls. Callers get an instance from inflate or bind, and each overload resolves to
 * ViewDataBinding with R.layout.fragment_timmer. They then supply a ProgressViewModel through
 * setProgressVM, whose concrete override records it and schedules a rebind. The final view fields
 * are set once in the constructor and never reassigned, so they stay tied to the one inflated view
 * tree.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.progress.ProgressViewModel;

public abstract class FragmentTimmerBinding extends ViewDataBinding {

    /**
     * Model that the concrete subclass reads when a bound control is clicked; it stays null until
     * setProgressVM is called, and getProgressVM returns it as is.
     */
    @Bindable
    protected ProgressViewModel mProgressVM;

    @NonNull
    public final View appbarLayout;

    @NonNull
    public final LinearLayout bigRedLayout;

    @NonNull
    public final TextView bottomTXT;

    @NonNull
    public final TextView dayTV;

    @NonNull
    public final TextView editHabits;

    @NonNull
    public final RelativeLayout ejuiceRL;

    @NonNull
    public final TextView ejuiceTV;

    @NonNull
    public final TextView hourTV;

    @NonNull
    public final LinearLayout innerViewLayout;

    @NonNull
    public final View lineView1;

    @NonNull
    public final RelativeLayout mainTopLayout;

    @NonNull
    public final TextView minuteTV;

    @NonNull
    public final TextView moneySavedTV;

    @NonNull
    public final RelativeLayout moneysavedRL;

    @NonNull
    public final RelativeLayout nicotineConsumedRL;

    @NonNull
    public final TextView nicotineConsumedTV;

    @NonNull
    public final ImageView nicotineIV;

    @NonNull
    public final TextView podTV;

    @NonNull
    public final ImageView podTimmerIV;

    @NonNull
    public final RelativeLayout podsNotRL;

    @NonNull
    public final TextView podsNotTV;

    @NonNull
    public final FrameLayout proLayout;

    @NonNull
    public final TextView quitDate;

    @NonNull
    public final TextView resetProgress;

    @NonNull
    public final ImageView savedIV;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ImageView vgPGIV;

    /**
     * Receives views already located in the inflated tree and stores each one in its matching
     * field; the first three arguments go unchanged to ViewDataBinding, and _localFieldCount gives
     * the number of observable fields the binding tracks.
     */
    protected FragmentTimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View appbarLayout, LinearLayout bigRedLayout, TextView bottomTXT, TextView dayTV,
            TextView editHabits, RelativeLayout ejuiceRL, TextView ejuiceTV, TextView hourTV,
            LinearLayout innerViewLayout, View lineView1, RelativeLayout mainTopLayout,
            TextView minuteTV, TextView moneySavedTV, RelativeLayout moneysavedRL,
            RelativeLayout nicotineConsumedRL, TextView nicotineConsumedTV, ImageView nicotineIV,
            TextView podTV, ImageView podTimmerIV, RelativeLayout podsNotRL, TextView podsNotTV,
            FrameLayout proLayout, TextView quitDate, TextView resetProgress, ImageView savedIV,
            ScrollView scroll, ImageView vgPGIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.bigRedLayout = bigRedLayout;
        this.bottomTXT = bottomTXT;
        this.dayTV = dayTV;
        this.editHabits = editHabits;
        this.ejuiceRL = ejuiceRL;
        this.ejuiceTV = ejuiceTV;
        this.hourTV = hourTV;
        this.innerViewLayout = innerViewLayout;
        this.lineView1 = lineView1;
        this.mainTopLayout = mainTopLayout;
        this.minuteTV = minuteTV;
        this.moneySavedTV = moneySavedTV;
        this.moneysavedRL = moneysavedRL;
        this.nicotineConsumedRL = nicotineConsumedRL;
        this.nicotineConsumedTV = nicotineConsumedTV;
        this.nicotineIV = nicotineIV;
        this.podTV = podTV;
        this.podTimmerIV = podTimmerIV;
        this.podsNotRL = podsNotRL;
        this.podsNotTV = podsNotTV;
        this.proLayout = proLayout;
        this.quitDate = quitDate;
        this.resetProgress = resetProgress;
        this.savedIV = savedIV;
        this.scroll = scroll;
        this.vgPGIV = vgPGIV;
    }

    /**
     * Concrete subclasses must store the model in mProgressVM and arrange a rebind; a null
     * argument is accepted.
     */
    public abstract void setProgressVM(@Nullable ProgressViewModel progressVM);

    @Nullable
    public ProgressViewModel getProgressVM() {
        return mProgressVM;
    }

    /**
     * Uses the process-wide default binding component, so callers need not pass one; root and
     * attachToRoot follow the usual LayoutInflater meaning.
     */
    @NonNull
    public static FragmentTimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload lands here or at the two-argument component variant, passing the
     * fixed layout fragment_timmer to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentTimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTimmerBinding>inflateInternal(inflater, R.layout.fragment_timmer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a container itself.
     */
    @NonNull
    public static FragmentTimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attachToRoot, which is how the no-parent overload gets
     * its detached result.
     */
    @NonNull
    @Deprecated
    public static FragmentTimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTimmerBinding>inflateInternal(inflater, R.layout.fragment_timmer, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_timmer instead of inflating a new one,
     * using the default component.
     */
    public static FragmentTimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTimmerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the view and R.layout.fragment_timmer to ViewDataBinding.bind, then casts the
        // result to this type.
        return (FragmentTimmerBinding)bind(component, view, R.layout.fragment_timmer);
    }
}
