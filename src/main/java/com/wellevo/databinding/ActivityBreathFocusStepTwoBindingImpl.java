/*
 * Implements the breath-focus step-two binding. The constructor maps three tagged views from the
 * inflated tree and builds two OnClickListener objects with source ids 1 and 2 that call back into
 * _internalCallbackOnClick. invalidateAll sets flag 0x2 and schedules executeBindings, whose pass
 * attaches those listeners to btnBegin and btnBack. setBreathFocusStepTwoVM stores the model under
 * flag 0x1, and a click is routed by source id to the model's openStpTimer or btnBack method. The
 * setters and executeBindings share mDirtyFlags under the instance lock.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_breath_focus_step_two to BreathFocusStepTwoViewModel: each bound view's click is
 * forwarded to the view model through a generated OnClickListener (1 openStpTimer, 2 btnBack).
 */
public class ActivityBreathFocusStepTwoBindingImpl extends ActivityBreathFocusStepTwoBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id table, mapBindings fills slots only from the binding tags written in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback237;
    private final android.view.View.OnClickListener mCallback238;

    public ActivityBreathFocusStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: slot 0 is the root LinearLayout, slot 1 btnBegin and slot 2 btnBack, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBreathFocusStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings located these views by their tags; clearing them frees the tag slot, and
        // setRootTag then stores this binding on the root so a later bind(view) finds it.
        this.btnBack.setTag(null);
        this.btnBegin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback237 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback238 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to 0x2, so
        // the first executeBindings attaches the listeners.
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
            // True from construction until the first executeBindings, and again after a setter,
            // e.g. 0x1 right after setBreathFocusStepTwoVM.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling a generic caller this binding did not take
        // the value.
        if (BR.breathFocusStepTwoVM == variableId) {
            setBreathFocusStepTwoVM((com.wellevo.ui.guidedbreathing.breathfocus.step_two.BreathFocusStepTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreathFocusStepTwoVM(@Nullable com.wellevo.ui.guidedbreathing.breathfocus.step_two.BreathFocusStepTwoViewModel BreathFocusStepTwoVM) {
        this.mBreathFocusStepTwoVM = BreathFocusStepTwoVM;
        synchronized(this) {
            // Flag 0x1 only records the change; executeBindings tests 0x2 alone, so no view is
            // touched for a new model.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.breathFocusStepTwoVM);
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
            // Copying then clearing under the lock means a setter that runs during binding sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBack.setOnClickListener(mCallback238);
            this.btnBegin.setOnClickListener(mCallback237);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // breathFocusStepTwoVM
        com.wellevo.ui.guidedbreathing.breathfocus.step_two.BreathFocusStepTwoViewModel breathFocusStepTwoVM = mBreathFocusStepTwoVM;
        // breathFocusStepTwoVM != null
        boolean breathFocusStepTwoVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1, btnBegin: calls openStpTimer on the model read at click time; a null model
            // makes the click a no-op.
            case 1: {
                // breathFocusStepTwoVM != null
                breathFocusStepTwoVMJavaLangObjectNull = (breathFocusStepTwoVM) != (null);
                if (breathFocusStepTwoVMJavaLangObjectNull) {



                    breathFocusStepTwoVM.openStpTimer();
                }
                break;
            }
            // Source 2, btnBack: calls the model's btnBack method, skipped in the same way while
            // the model is null.
            case 2: {
                // breathFocusStepTwoVM != null
                breathFocusStepTwoVMJavaLangObjectNull = (breathFocusStepTwoVM) != (null);
                if (breathFocusStepTwoVMJavaLangObjectNull) {



                    breathFocusStepTwoVM.btnBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): breathFocusStepTwoVM
        flag 1 (0x2L): null
    flag mapping end*/
}
