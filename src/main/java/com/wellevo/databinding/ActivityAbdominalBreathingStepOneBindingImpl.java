/*
 * Concrete step one binding: it collects the layout's views into an indexed array, passes them to
 * the parent constructor, and routes clicks on the back and next buttons to the view model through
 * numbered callbacks. Pending work is kept in mDirtyFlags, a bit set guarded by
 * synchronized(this), where bit 0x1 records a new view model and bit 0x2 records bindings that
 * depend on no variable. Setters and invalidateAll set bits and call requestRebind;
 * executeBindings later takes and clears the bits and does only the work they ask for. Click
 * handling reads the view model at click time, not at bind time.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityAbdominalBreathingStepOneBindingImpl extends ActivityAbdominalBreathingStepOneBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout embeds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 of the bindings array; slots 0 to 3 are not listed here
        // and are located by mapBindings through tags on those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.topLay, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.bottomView, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback115;
    /**
     * Each listener wraps this binding with a source id, 1 for mCallback114 and 2 for
     * mCallback115, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback114;

    public ActivityAbdominalBreathingStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots, covering indices 0 through 9 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAbdominalBreathingStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags on the tag-found views, now that each is held in a field.
        this.activitySpashScreen.setTag(null);
        this.btnBack.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback115 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll so they exist when the scheduled
        // executeBindings attaches them.
        mCallback114 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: from the constructor this leaves exactly 0x2, so the
                // first pass attaches the listeners; a pending 0x1 is dropped, which loses nothing
                // because no binding acts on that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone, even though only 0x2 changes
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the step one view model id is accepted; any other id returns false and changes
        // nothing.
        if (BR.abdominalStepOneVM == variableId) {
            setAbdominalStepOneVM((com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAbdominalStepOneVM(@Nullable com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel AbdominalStepOneVM) {
        this.mAbdominalStepOneVM = AbdominalStepOneVM;
        synchronized(this) {
            // Example: flags at 0 after a pass become 0x1; the next pass sees 0x1 & 0x2 == 0 and
            // reattaches nothing, since the click handlers read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.abdominalStepOneVM);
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
            // Copying and zeroing under the lock lets a setter that runs during the pass set fresh
            // bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel abdominalStepOneVM = mAbdominalStepOneVM;
        // Listeners are attached only when bit 0x2 is set, which happens through invalidateAll;
        // setting a new view model does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback114);
            this.btnNext.setOnClickListener(mCallback115);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback114, the listener on btnBack.
            case 1: {
                // localize variables for thread safety
                com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel abdominalStepOneVM = mAbdominalStepOneVM;
                // abdominalStepOneVM != null
                boolean abdominalStepOneVMJavaLangObjectNull = false;

                abdominalStepOneVMJavaLangObjectNull = (abdominalStepOneVM) != (null);
                // With no view model set, the click is ignored rather than failing.
                if (abdominalStepOneVMJavaLangObjectNull) {

                    abdominalStepOneVM.btnBack();
                }
                break;
            }
            // Source id 2 comes from mCallback115, the listener on btnNext, and calls openStepTwo.
            case 2: {
                // localize variables for thread safety
                com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel abdominalStepOneVM = mAbdominalStepOneVM;
                // abdominalStepOneVM != null
                boolean abdominalStepOneVMJavaLangObjectNull = false;

                abdominalStepOneVMJavaLangObjectNull = (abdominalStepOneVM) != (null);
                if (abdominalStepOneVMJavaLangObjectNull) {

                    abdominalStepOneVM.openStepTwo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): abdominalStepOneVM
        flag 1 (0x2L): null
    flag mapping end*/
}
