/*
 * Concrete step three binding: it gathers the layout's views into an indexed array, hands them to
 * the parent constructor, and routes clicks on the back and begin buttons to the view model
 * through numbered callbacks. Pending work lives in mDirtyFlags, a bit set guarded by
 * synchronized(this), where 0x1 records a new view model and 0x2 records bindings tied to no
 * variable. Setters and invalidateAll set bits and call requestRebind; executeBindings later takes
 * and clears the bits and acts only on 0x2. Click handling reads the view model when the click
 * happens.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityAbdominalBreathingStepThreeBindingImpl extends ActivityAbdominalBreathingStepThreeBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 4 to 9; slots 0 to 3 are found by mapBindings through tags
        // placed on those views.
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
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Each listener carries a source id, 1 for mCallback45 and 2 for mCallback46, that selects the
     * branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback45;

    public ActivityAbdominalBreathingStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9 read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAbdominalBreathingStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are watched, so onFieldChange has nothing to
        // handle and returns false.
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
        // Removes the lookup tags from the tag-found views after they are stored in fields.
        this.activitySpashScreen.setTag(null);
        this.btnBack.setTag(null);
        this.btnBegin.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so binding the same root again can find it.
        setRootTag(root);
        // listeners
        mCallback46 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Created before invalidateAll so the listeners exist when the first scheduled pass
        // attaches them.
        mCallback45 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: from the constructor this leaves exactly 0x2, so the first
                // pass attaches listeners, and any pending 0x1 is dropped harmlessly because no
                // binding reacts to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending when any bit is set, including 0x1 alone, which leads to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the step three view model returns false and leaves the binding as it
        // was.
        if (BR.abdominalStepThreeVM == variableId) {
            setAbdominalStepThreeVM((com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAbdominalStepThreeVM(@Nullable com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel AbdominalStepThreeVM) {
        this.mAbdominalStepThreeVM = AbdominalStepThreeVM;
        synchronized(this) {
            // Example: flags at 0 become 0x1; the next pass computes 0x1 & 0x2 == 0 and skips the
            // listener block, since the click handlers read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.abdominalStepThreeVM);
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
            // Taking a copy and zeroing under the lock keeps bits set by a concurrent setter for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel abdominalStepThreeVM = mAbdominalStepThreeVM;
        // Runs only after invalidateAll sets 0x2; a new view model alone never reattaches the
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback45);
            this.btnBegin.setOnClickListener(mCallback46);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is mCallback45, the listener on btnBack.
            case 1: {
                // localize variables for thread safety
                com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel abdominalStepThreeVM = mAbdominalStepThreeVM;
                // abdominalStepThreeVM != null
                boolean abdominalStepThreeVMJavaLangObjectNull = false;

                abdominalStepThreeVMJavaLangObjectNull = (abdominalStepThreeVM) != (null);
                // If no view model has been set, the click does nothing.
                if (abdominalStepThreeVMJavaLangObjectNull) {

                    abdominalStepThreeVM.btnBack();
                }
                break;
            }
            // Source id 2 is mCallback46, the listener on btnBegin, and calls openStepTimer.
            case 2: {
                // localize variables for thread safety
                com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel abdominalStepThreeVM = mAbdominalStepThreeVM;
                // abdominalStepThreeVM != null
                boolean abdominalStepThreeVMJavaLangObjectNull = false;

                abdominalStepThreeVMJavaLangObjectNull = (abdominalStepThreeVM) != (null);
                if (abdominalStepThreeVMJavaLangObjectNull) {

                    abdominalStepThreeVM.openStepTimer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): abdominalStepThreeVM
        flag 1 (0x2L): null
    flag mapping end*/
}
