/*
 * Connects the abdominal-breathing step-two screen to its view model. mapBindings fills a ten-slot
 * array, and the parent's constructor receives the four tagged views (slots 0 to 3) and the views
 * looked up by id. Two click listeners are created that route back into _internalCallbackOnClick
 * with ids 1 and 2. mDirtyFlags records what must be rebound, and executeBindings consumes it on
 * the next rebind pass. Back and next clicks reach the view model only when one has been set;
 * otherwise they do nothing.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityAbdominalBreathingStepTwoBindingImpl extends ActivityAbdominalBreathingStepTwoBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array filled by mapBindings. Slots 0 to 3
        // hold views found by their layout tags, so these slots start at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.topLay, 5);
        sViewsWithIds.put(R.id.iv_skip, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
        sViewsWithIds.put(R.id.fab, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback73;

    public ActivityAbdominalBreathingStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must stay one more than the highest slot used (9, bottom_navigation), or
        // mapBindings has no place for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAbdominalBreathingStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Once the views are held in fields, their layout tags are cleared.
        this.activitySpashScreen.setTag(null);
        this.appbarRL.setTag(null);
        this.btnBack.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // These numbers become the sourceId seen by _internalCallbackOnClick: mCallback73 carries
        // 1 (back) and mCallback74 carries 2 (next).
        mCallback73 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first rebind
        // attaches the listeners.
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
        // An unknown variableId returns false and leaves the binding untouched. A known id with an
        // object of another type fails at the cast with a ClassCastException.
        if (BR.abdominalStepTwoVM == variableId) {
            setAbdominalStepTwoVM((com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAbdominalStepTwoVM(@Nullable com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel AbdominalStepTwoVM) {
        this.mAbdominalStepTwoVM = AbdominalStepTwoVM;
        synchronized(this) {
            // Example: after the first bind mDirtyFlags is 0, and this makes it 0x1. Since 0x1 &
            // 0x2 is 0, the next executeBindings skips the listener block. The listeners still
            // reach the new view model because they read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.abdominalStepTwoVM);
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
            // Taking and zeroing the flags under the lock means a setter running during binding
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // abdominalStepTwoVM
        com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel abdominalStepTwoVM = mAbdominalStepTwoVM;

        // Example: a view model set before the first rebind gives 0x2 | 0x1 = 0x3, and 0x3 & 0x2
        // is non-zero, so both listeners are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBack.setOnClickListener(mCallback73);
            this.btnNext.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // abdominalStepTwoVM
                com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel abdominalStepTwoVM = mAbdominalStepTwoVM;
                // abdominalStepTwoVM != null
                boolean abdominalStepTwoVMJavaLangObjectNull = false;



                // A click that arrives before any view model is set, or after it was set to null,
                // is dropped.
                abdominalStepTwoVMJavaLangObjectNull = (abdominalStepTwoVM) != (null);
                if (abdominalStepTwoVMJavaLangObjectNull) {




                    abdominalStepTwoVM.btnBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // abdominalStepTwoVM
                com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel abdominalStepTwoVM = mAbdominalStepTwoVM;
                // abdominalStepTwoVM != null
                boolean abdominalStepTwoVMJavaLangObjectNull = false;



                abdominalStepTwoVMJavaLangObjectNull = (abdominalStepTwoVM) != (null);
                if (abdominalStepTwoVMJavaLangObjectNull) {




                    abdominalStepTwoVM.openStepThree();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): abdominalStepTwoVM
        flag 1 (0x2L): null
    flag mapping end*/
}
