/*
 * Connects a RelativeLayout-rooted screen to a ProViewModel by wiring sixteen clickable views to
 * click listeners that forward to view-model methods. The constructor collects the views through
 * mapBindings, clears their tags, builds one listener per source id and finally calls
 * invalidateAll, which sets flag 0x2 and schedules executeBindings. executeBindings attaches the
 * listeners only while flag 0x2 is set. A click then comes back through _internalCallbackOnClick,
 * which reads the current view model at click time and calls the method for that source id.
 * mDirtyFlags is the shared state, and every method here reads and writes it under the instance
 * lock.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentProBindingImpl extends FragmentProBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings is told this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps keys to slots 17 through 49 of the 50-slot bindings array. Slots 0 to 16 have no entry
     * here and are filled by mapBindings from the view tree itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.topLayout lands in bindings[17], the first slot after the tag-found
        // ones. mapBindings is called with size 50, so the highest slot, 49, still fits.
        sViewsWithIds.put(R.id.topLayout, 17);
        sViewsWithIds.put(2131296951, 18);
        sViewsWithIds.put(2131297290, 19);
        sViewsWithIds.put(R.id.subscription_amount_type, 20);
        sViewsWithIds.put(2131296730, 21);
        sViewsWithIds.put(2131296520, 22);
        sViewsWithIds.put(2131296732, 23);
        sViewsWithIds.put(2131296677, 24);
        sViewsWithIds.put(2131296734, 25);
        sViewsWithIds.put(2131296902, 26);
        sViewsWithIds.put(2131296737, 27);
        sViewsWithIds.put(2131296990, 28);
        sViewsWithIds.put(2131296728, 29);
        sViewsWithIds.put(2131296307, 30);
        sViewsWithIds.put(2131296738, 31);
        sViewsWithIds.put(2131297072, 32);
        sViewsWithIds.put(2131296736, 33);
        sViewsWithIds.put(2131296976, 34);
        sViewsWithIds.put(2131296731, 35);
        sViewsWithIds.put(2131296537, 36);
        sViewsWithIds.put(2131296729, 37);
        sViewsWithIds.put(2131296340, 38);
        sViewsWithIds.put(R.id.track_progress, 39);
        sViewsWithIds.put(2131296739, 40);
        sViewsWithIds.put(2131297257, 41);
        sViewsWithIds.put(2131296735, 42);
        sViewsWithIds.put(2131296912, 43);
        sViewsWithIds.put(2131296733, 44);
        sViewsWithIds.put(2131296855, 45);
        sViewsWithIds.put(2131296448, 46);
        sViewsWithIds.put(2131297003, 47);
        sViewsWithIds.put(2131296905, 48);
        sViewsWithIds.put(2131296904, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These are private views that the superclass does not expose. Each is read from the bindings
     * slot with its own number, for example mboundView14 from bindings[14], and mboundView10, 11,
     * 12 and 14 each receive a click listener in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Each listener is built with a source id from 1 to 16, and the number in a field's name is
     * not that id. For example, mCallback188 carries id 14 and mCallback175 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    /**
     * The bindings array must exist before super can be called, and Java allows no statements
     * before this(...). So the public constructor computes it inline with mapBindings and hands it
     * to the private constructor.
     */
    public FragmentProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. Each cast throws ClassCastException if a slot holds a view of a different type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (com.dd.ShadowLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // The views that later get listeners have their tags reset to null once captured.
        // setRootTag then associates this binding with root so it can be looked up from that view.
        this.accountabilityPost.setTag(null);
        this.additionalBadges.setTag(null);
        this.btnTapToSubscribe.setTag(null);
        this.cravingResistanceProgress.setTag(null);
        this.customNotification.setTag(null);
        this.guidedBreathing.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.nicotineWithdrawal.setTag(null);
        this.productRecommendation.setTag(null);
        this.quitJournal.setTag(null);
        this.savingGoals.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.wellevo.generated.callback.OnClickListener(this, 14);
        // Each listener keeps this binding and its source id, and executeBindings pairs them with
        // views. For example, mCallback187 (id 13) goes on btnTapToSubscribe, and a tap there ends
        // in subscribe().
        mCallback176 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback184 = new com.wellevo.generated.callback.OnClickListener(this, 10);
        mCallback180 = new com.wellevo.generated.callback.OnClickListener(this, 6);
        mCallback177 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback189 = new com.wellevo.generated.callback.OnClickListener(this, 15);
        mCallback185 = new com.wellevo.generated.callback.OnClickListener(this, 11);
        mCallback181 = new com.wellevo.generated.callback.OnClickListener(this, 7);
        mCallback178 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback186 = new com.wellevo.generated.callback.OnClickListener(this, 12);
        mCallback182 = new com.wellevo.generated.callback.OnClickListener(this, 8);
        mCallback179 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        mCallback175 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback187 = new com.wellevo.generated.callback.OnClickListener(this, 13);
        mCallback183 = new com.wellevo.generated.callback.OnClickListener(this, 9);
        mCallback190 = new com.wellevo.generated.callback.OnClickListener(this, 16);
        // This call comes last so every view and listener field is assigned before the first
        // rebind. It leaves flag 0x2 set, so the pass it schedules attaches all sixteen listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragmentProVM == variableId) {
            setFragmentProVM((com.wellevo.ui.profeatures.ProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentProVM(@Nullable com.wellevo.ui.profeatures.ProViewModel FragmentProVM) {
        this.mFragmentProVM = FragmentProVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentProVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
        // Only the 0x2 bit from invalidateAll attaches listeners. A pass triggered by
        // setFragmentProVM alone (0x1) leaves every view as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.accountabilityPost.setOnClickListener(mCallback179);
            this.additionalBadges.setOnClickListener(mCallback183);
            this.btnTapToSubscribe.setOnClickListener(mCallback187);
            this.cravingResistanceProgress.setOnClickListener(mCallback175);
            this.customNotification.setOnClickListener(mCallback182);
            this.guidedBreathing.setOnClickListener(mCallback176);
            this.mboundView10.setOnClickListener(mCallback184);
            this.mboundView11.setOnClickListener(mCallback185);
            this.mboundView12.setOnClickListener(mCallback186);
            this.mboundView14.setOnClickListener(mCallback188);
            this.nicotineWithdrawal.setOnClickListener(mCallback177);
            this.productRecommendation.setOnClickListener(mCallback181);
            this.quitJournal.setOnClickListener(mCallback178);
            this.savingGoals.setOnClickListener(mCallback180);
            this.tryAgain.setOnClickListener(mCallback189);
            this.tryAgainBtn.setOnClickListener(mCallback190);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor. A click on
        // savingGoals (mCallback180, id 6) reaches case 6 and calls savingGoals(). An id with no
        // case does nothing, and the clicked view argument is never used.
        switch(sourceId) {
            case 14: {
                // The view model is read fresh on each click, and the call is skipped when it is
                // null. Clicks before setFragmentProVM, or after it is set to null, are therefore
                // ignored, and every case follows this pattern.
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.openTermsConditions();
                }
                break;
            }
            case 2: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.guidedBreathing();
                }
                break;
            }
            case 10: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.deviceProgressTracking();
                }
                break;
            }
            case 6: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.savingGoals();
                }
                break;
            }
            case 3: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.nicotinWithdrwal();
                }
                break;
            }
            // Source ids 15 and 16 both call tryAgain. One comes from the tryAgain view
            // (mCallback189) and the other from tryAgainBtn (mCallback190).
            case 15: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.tryAgain();
                }
                break;
            }
            case 11: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.noAds();
                }
                break;
            }
            case 7: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.productRecommendations();
                }
                break;
            }
            case 4: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.quitJournal();
                }
                break;
            }
            case 12: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.moreToCome();
                }
                break;
            }
            case 8: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.customNotifications();
                }
                break;
            }
            case 5: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.accountabilityPost();
                }
                break;
            }
            case 1: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.cravingsResistance();
                }
                break;
            }
            case 13: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.subscribe();
                }
                break;
            }
            case 9: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.badgesSelection();
                }
                break;
            }
            case 16: {
                com.wellevo.ui.profeatures.ProViewModel fragmentProVM = mFragmentProVM;
                // fragmentProVM != null
                boolean fragmentProVMJavaLangObjectNull = false;



                fragmentProVMJavaLangObjectNull = (fragmentProVM) != (null);
                if (fragmentProVMJavaLangObjectNull) {


                    fragmentProVM.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentProVM
        flag 1 (0x2L): null
    flag mapping end*/
}
