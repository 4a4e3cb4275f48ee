/*
 * Concrete binding for activity_breath_focus_step_one that wires btnNext to
 * BreathFocusStepOneViewModel.openStepTwo through one click callback. The constructor maps nine
 * view slots, clears the binding tags, creates the callback and calls invalidateAll. invalidateAll
 * sets bit 0x2, so the next executeBindings attaches the listener. Setting the view model sets
 * only bit 0x1 and leaves the listener in place, because the click handler reads the current view
 * model when the click happens.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityBreathFocusStepOneBindingImpl extends ActivityBreathFocusStepOneBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (the root, mboundView1 and btnNext) are found by tag and so do not appear
        // here. The ids fill slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.topLay, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
    }
    /**
     * Inner RelativeLayout at slot 1, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    private final android.view.View.OnClickListener mCallback90;

    public ActivityBreathFocusStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBreathFocusStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked. The casts pick views by slot: for example,
        // bindings[2] is btnNext and bindings[8] is the bottom navigation.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.activitySpashScreen.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick. The callback must exist before
        // invalidateAll so the first bind attaches a non-null listener.
        mCallback90 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, dropping any pending 0x1.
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
        // Any other id returns false and leaves the view model unchanged.
        if (BR.breathFStepOneVM == variableId) {
            setBreathFStepOneVM((com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBreathFStepOneVM(@Nullable com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneViewModel BreathFStepOneVM) {
        this.mBreathFStepOneVM = BreathFStepOneVM;
        synchronized(this) {
            // With only 0x1 set, executeBindings skips the listener block, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.breathFStepOneVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so bits set during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneViewModel breathFStepOneVM = mBreathFStepOneVM;
        // True after construction, when the flags are 0x2, so btnNext gets its listener on the
        // first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback90);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // breathFStepOneVM != null
        boolean breathFStepOneVMJavaLangObjectNull = false;
        // breathFStepOneVM
        com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneViewModel breathFStepOneVM = mBreathFStepOneVM;



        // sourceId is not checked because only one callback exists. A click with no view model
        // does nothing.
        breathFStepOneVMJavaLangObjectNull = (breathFStepOneVM) != (null);
        if (breathFStepOneVMJavaLangObjectNull) {


            breathFStepOneVM.openStepTwo();
        }
    }
    /**
     * All ones until the constructor's invalidateAll reduces it to 0x2. After construction, every
     * access shown is under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): breathFStepOneVM
        flag 1 (0x2L): null
    flag mapping end*/
}
