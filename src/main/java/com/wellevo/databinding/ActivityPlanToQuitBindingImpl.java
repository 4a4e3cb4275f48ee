/*
 * Connects the activity_plan_to_quit layout to a PlanToQuitViewModel and turns taps on three views
 * into view-model calls. The constructor resolves eight view slots, makes three click callbacks
 * numbered 1 to 3 and marks the binding dirty. The first executeBindings then attaches those
 * callbacks to alreadyQuit, planToQuit and btnCancel. A tap returns through
 * _internalCallbackOnClick, whose switch on the callback number calls alreadyQuit, planToQuit or
 * cancelClick on whatever view model is set at that moment. mDirtyFlags, guarded by the lock on
 * this, carries pending work from the setters to executeBindings.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityPlanToQuitBindingImpl extends ActivityPlanToQuitBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 to 7 are found by view id; slots 0 to 4 are not in this map.
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.activity_spash_screen, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityPlanToQuitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array for slots 0 to 7. Slots 0 and 1 are the two
        // RelativeLayouts kept as private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPlanToQuitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.alreadyQuit.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.planToQuit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Leaves only the invalidateAll bit set, so the first executeBindings attaches all three
        // listeners.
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
            if (BR.planToQuitVM == variableId) {
                setPlanToQuitVM((com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPlanToQuitVM(@Nullable com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel PlanToQuitVM) {
        this.mPlanToQuitVM = PlanToQuitVM;
        synchronized(this) {
            // Flag 0 is never tested in executeBindings, so changing the view model rebinds
            // nothing; the callbacks read mPlanToQuitVM on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.planToQuitVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while still holding the lock keeps any flag set during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel planToQuitVM = mPlanToQuitVM;

        // Listeners attach only when the invalidateAll bit is present: flags 0x3 or 0x2 attach
        // them, but 0x1 does not.
        if ((dirtyFlags & 0x2L) != 0) {

            this.alreadyQuit.setOnClickListener(mCallback13);
            this.btnCancel.setOnClickListener(mCallback15);
            this.planToQuit.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case, so the click is dropped.
        switch(sourceId) {
            // Case 1 comes from the alreadyQuit card through mCallback13.
            case 1: {
                // localize variables for thread safety
                // planToQuitVM
                com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel planToQuitVM = mPlanToQuitVM;
                // planToQuitVM != null
                boolean planToQuitVMJavaLangObjectNull = false;



                planToQuitVMJavaLangObjectNull = (planToQuitVM) != (null);
                // Without a view model, the click does nothing.
                if (planToQuitVMJavaLangObjectNull) {



                    planToQuitVM.alreadyQuit();
                }
                break;
            }
            // Case 2 comes from the planToQuit card through mCallback14. Like case 1, it does
            // nothing while no view model is set.
            case 2: {
                // localize variables for thread safety
                // planToQuitVM
                com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel planToQuitVM = mPlanToQuitVM;
                // planToQuitVM != null
                boolean planToQuitVMJavaLangObjectNull = false;



                planToQuitVMJavaLangObjectNull = (planToQuitVM) != (null);
                if (planToQuitVMJavaLangObjectNull) {



                    planToQuitVM.planToQuit();
                }
                break;
            }
            // Case 3 comes from btnCancel through mCallback15.
            case 3: {
                // localize variables for thread safety
                // planToQuitVM
                com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitViewModel planToQuitVM = mPlanToQuitVM;
                // planToQuitVM != null
                boolean planToQuitVMJavaLangObjectNull = false;



                planToQuitVMJavaLangObjectNull = (planToQuitVM) != (null);
                if (planToQuitVMJavaLangObjectNull) {



                    planToQuitVM.cancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planToQuitVM
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
