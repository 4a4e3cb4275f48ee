/*
 * Declares the binding for the fragment_pro layout, with one public final field per exposed view
 * and a bindable ProViewModel slot. A concrete subclass supplies the views through the protected
 * constructor and implements setFragmentProVM. Callers obtain instances through the static inflate
 * and bind methods, all of which resolve to R.layout.fragment_pro. The non-deprecated overloads
 * fill in DataBindingUtil's default component and delegate to their deprecated counterparts, which
 * call into ViewDataBinding directly. getFragmentProVM returns whatever the subclass has stored in
 * mFragmentProVM, or null before any view model is set.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wellevo.R;
import com.wellevo.ui.profeatures.ProViewModel;

public abstract class FragmentProBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned exactly once in the constructor; the NonNull marks
     * promise callers a view, so the subclass has to pass a non-null view for each parameter.
     */
    @NonNull
    public final LinearLayout accountabilityPost;
    @NonNull
    public final TextView accountabilityPostTxt;
    @NonNull
    public final LinearLayout additionalBadges;
    @NonNull
    public final TextView additionalBadgesTxt;
    @NonNull
    public final Button btnTapToSubscribe;
    @NonNull
    public final LinearLayout categoriesView;
    @NonNull
    public final TextView cravingProgressDesTxt;
    @NonNull
    public final LinearLayout cravingResistanceProgress;
    @NonNull
    public final LinearLayout customNotification;
    @NonNull
    public final TextView customNotificationTxt;
    @NonNull
    public final LinearLayout guidedBreathing;
    @NonNull
    public final TextView guidedBreathingTxt;
    @NonNull
    public final ImageView imgAccountabilityPost;
    @NonNull
    public final ImageView imgAdditionalBadges;
    @NonNull
    public final ImageView imgCravingProgress;
    @NonNull
    public final ImageView imgCustomNotification;
    @NonNull
    public final ImageView imgGuidedBreathing;
    @NonNull
    public final ImageView imgMoreToCome;
    @NonNull
    public final ImageView imgNicotineWithdrawal;
    @NonNull
    public final ImageView imgNoAds;
    @NonNull
    public final ImageView imgProductRecommendationDescription;
    @NonNull
    public final ImageView imgQuitJournal;
    @NonNull
    public final ImageView imgSavingGoals;
    @NonNull
    public final ImageView imgTrackDeviceProgress;
    @NonNull
    public final TextView moreToComeDescriptionTxt;
    @NonNull
    public final LinearLayout nicotineWithdrawal;
    @NonNull
    public final TextView nicotineWithdrawalTxt;
    @NonNull
    public final TextView noAddsDescriptionTxt;
    @NonNull
    public final TextView noInternet;
    @NonNull
    public final RelativeLayout noInternetConnectionLayout;
    @NonNull
    public final LinearLayout paymentNotDone;
    @NonNull
    public final LinearLayout productRecommendation;
    @NonNull
    public final TextView productRecommendationTxt;
    @NonNull
    public final LinearLayout quitJournal;
    @NonNull
    public final TextView quitJournalTxt;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout savingGoals;
    @NonNull
    public final TextView savingGoalsTxt;
    @NonNull
    public final TextView subscriptionAmountType;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView trackDeviceProgressTxt;
    @NonNull
    public final LinearLayout trackProgress;
    /**
     * tryAgain is typed as a ShadowLayout and tryAgainBtn as an AppCompatButton, so code reaching
     * them through this class gets those types without casting.
     */
    @NonNull
    public final ShadowLayout tryAgain;
    @NonNull
    public final AppCompatButton tryAgainBtn;
    @NonNull
    public final TextView txtHeader1;
    /**
     * Starts null and is written by the subclass setter; the NonNull-free, Bindable marking lets
     * the setter report changes to it under its BR id.
     */
    @Bindable
    protected ProViewModel mFragmentProVM;

    /**
     * The subclass must pass its cast views in exactly this parameter order. Swapping two
     * arguments of the same type, such as two TextViews or two LinearLayouts, would still compile
     * but would bind the wrong views to these fields.
     */
    protected FragmentProBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout accountabilityPost, TextView accountabilityPostTxt,
        LinearLayout additionalBadges, TextView additionalBadgesTxt, Button btnTapToSubscribe,
        LinearLayout categoriesView, TextView cravingProgressDesTxt,
        LinearLayout cravingResistanceProgress, LinearLayout customNotification,
        TextView customNotificationTxt, LinearLayout guidedBreathing, TextView guidedBreathingTxt,
        ImageView imgAccountabilityPost, ImageView imgAdditionalBadges,
        ImageView imgCravingProgress, ImageView imgCustomNotification,
        ImageView imgGuidedBreathing, ImageView imgMoreToCome, ImageView imgNicotineWithdrawal,
        ImageView imgNoAds, ImageView imgProductRecommendationDescription,
        ImageView imgQuitJournal, ImageView imgSavingGoals, ImageView imgTrackDeviceProgress,
        TextView moreToComeDescriptionTxt, LinearLayout nicotineWithdrawal,
        TextView nicotineWithdrawalTxt, TextView noAddsDescriptionTxt, TextView noInternet,
        RelativeLayout noInternetConnectionLayout, LinearLayout paymentNotDone,
        LinearLayout productRecommendation, TextView productRecommendationTxt,
        LinearLayout quitJournal, TextView quitJournalTxt, RecyclerView recyclerView,
        LinearLayout savingGoals, TextView savingGoalsTxt, TextView subscriptionAmountType,
        LinearLayout topLayout, TextView trackDeviceProgressTxt, LinearLayout trackProgress,
        ShadowLayout tryAgain, AppCompatButton tryAgainBtn, TextView txtHeader1) {
        // Java requires the superclass constructor to run first, and _localFieldCount tells
        // ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountabilityPost = accountabilityPost;
        this.accountabilityPostTxt = accountabilityPostTxt;
        this.additionalBadges = additionalBadges;
        this.additionalBadgesTxt = additionalBadgesTxt;
        this.btnTapToSubscribe = btnTapToSubscribe;
        this.categoriesView = categoriesView;
        this.cravingProgressDesTxt = cravingProgressDesTxt;
        this.cravingResistanceProgress = cravingResistanceProgress;
        this.customNotification = customNotification;
        this.customNotificationTxt = customNotificationTxt;
        this.guidedBreathing = guidedBreathing;
        this.guidedBreathingTxt = guidedBreathingTxt;
        this.imgAccountabilityPost = imgAccountabilityPost;
        this.imgAdditionalBadges = imgAdditionalBadges;
        this.imgCravingProgress = imgCravingProgress;
        this.imgCustomNotification = imgCustomNotification;
        this.imgGuidedBreathing = imgGuidedBreathing;
        this.imgMoreToCome = imgMoreToCome;
        this.imgNicotineWithdrawal = imgNicotineWithdrawal;
        this.imgNoAds = imgNoAds;
        this.imgProductRecommendationDescription = imgProductRecommendationDescription;
        this.imgQuitJournal = imgQuitJournal;
        this.imgSavingGoals = imgSavingGoals;
        this.imgTrackDeviceProgress = imgTrackDeviceProgress;
        this.moreToComeDescriptionTxt = moreToComeDescriptionTxt;
        this.nicotineWithdrawal = nicotineWithdrawal;
        this.nicotineWithdrawalTxt = nicotineWithdrawalTxt;
        this.noAddsDescriptionTxt = noAddsDescriptionTxt;
        this.noInternet = noInternet;
        this.noInternetConnectionLayout = noInternetConnectionLayout;
        this.paymentNotDone = paymentNotDone;
        this.productRecommendation = productRecommendation;
        this.productRecommendationTxt = productRecommendationTxt;
        this.quitJournal = quitJournal;
        this.quitJournalTxt = quitJournalTxt;
        this.recyclerView = recyclerView;
        this.savingGoals = savingGoals;
        this.savingGoalsTxt = savingGoalsTxt;
        this.subscriptionAmountType = subscriptionAmountType;
        this.topLayout = topLayout;
        this.trackDeviceProgressTxt = trackDeviceProgressTxt;
        this.trackProgress = trackProgress;
        this.tryAgain = tryAgain;
        this.tryAgainBtn = tryAgainBtn;
        this.txtHeader1 = txtHeader1;
    }

    /**
     * Left abstract so the layout-specific subclass decides how the new model is stored and which
     * rebind it requests.
     */
    public abstract void setFragmentProVM(@Nullable ProViewModel FragmentProVM);

    @Nullable
    public ProViewModel getFragmentProVM() {
        // Returns null until a view model has been set.
        return mFragmentProVM;
    }

    @NonNull
    public static FragmentProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true and root is non-null,
        // the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload that takes a root ends up here; inflateInternal inflates
        // R.layout.fragment_pro and returns its binding typed as FragmentProBinding.
        return ViewDataBinding.<FragmentProBinding>inflateInternal(inflater, R.layout.fragment_pro, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller has to attach the returned binding's root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means no parent supplies layout params for the
        // inflated root element.
        return ViewDataBinding.<FragmentProBinding>inflateInternal(inflater, R.layout.fragment_pro, null, false, component);
    }
    public static FragmentProBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_pro, because the lookup
        // is done by that layout id.
        return (FragmentProBinding)bind(component, view, R.layout.fragment_pro);
    }
}
