/*
 * Connects the activity_previous_streaks layout to a PreviousStreaksViewModel; its only behaviour
 * is that taps on tryAgain or tryAgainBtn call the view model's tryAgain. The constructor resolves
 * ten view slots, creates callbacks numbered 1 and 2 and marks the binding dirty, and the first
 * executeBindings attaches them. Clicks return through _internalCallbackOnClick, which switches on
 * the callback number, reads mPreviousStreaksVM at click time and skips the call when none is set.
 * mDirtyFlags, guarded by the lock on this, carries pending work from invalidateAll and the setter
 * to executeBindings.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityPreviousStreaksBindingImpl extends ActivityPreviousStreaksBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 are located by view id, the last six through plain integer ids. Slots 0 to
        // 2, which hold the root and the two retry views, are absent from the map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(2131296804, 4);
        sViewsWithIds.put(2131297006, 5);
        sViewsWithIds.put(2131296978, 6);
        sViewsWithIds.put(2131297293, 7);
        sViewsWithIds.put(2131296905, 8);
        sViewsWithIds.put(2131296904, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public ActivityPreviousStreaksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 sizes the bindings array for slots 0 to 9, which the private constructor casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPreviousStreaksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dd.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with the invalidateAll bit alone, so the first
        // pass attaches both listeners.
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
            if (BR.previousStreaksVM == variableId) {
                setPreviousStreaksVM((com.wellevo.ui.previous_streaks.PreviousStreaksViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPreviousStreaksVM(@Nullable com.wellevo.ui.previous_streaks.PreviousStreaksViewModel PreviousStreaksVM) {
        this.mPreviousStreaksVM = PreviousStreaksVM;
        synchronized(this) {
            // executeBindings never checks flag 0, so a new view model changes no view; the click
            // cases read mPreviousStreaksVM when they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.previousStreaksVM);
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
            // Reading and zeroing the flags together under the lock keeps any flag raised mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.wellevo.ui.previous_streaks.PreviousStreaksViewModel previousStreaksVM = mPreviousStreaksVM;

        // Only the invalidateAll bit attaches listeners: flags 0x2 or 0x3 do, but 0x1 alone does
        // not.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tryAgain.setOnClickListener(mCallback109);
            this.tryAgainBtn.setOnClickListener(mCallback110);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 matches no case, so the tap does nothing.
        switch(sourceId) {
            // Case 1 is a tap on tryAgain.
            case 1: {
                // localize variables for thread safety
                // previousStreaksVM
                com.wellevo.ui.previous_streaks.PreviousStreaksViewModel previousStreaksVM = mPreviousStreaksVM;
                // previousStreaksVM != null
                boolean previousStreaksVMJavaLangObjectNull = false;



                previousStreaksVMJavaLangObjectNull = (previousStreaksVM) != (null);
                // With no view model set, the tap is ignored.
                if (previousStreaksVMJavaLangObjectNull) {



                    previousStreaksVM.tryAgain();
                }
                break;
            }
            // Case 2, a tap on tryAgainBtn, makes the same tryAgain call as case 1.
            case 2: {
                // localize variables for thread safety
                // previousStreaksVM
                com.wellevo.ui.previous_streaks.PreviousStreaksViewModel previousStreaksVM = mPreviousStreaksVM;
                // previousStreaksVM != null
                boolean previousStreaksVMJavaLangObjectNull = false;



                previousStreaksVMJavaLangObjectNull = (previousStreaksVM) != (null);
                if (previousStreaksVMJavaLangObjectNull) {



                    previousStreaksVM.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previousStreaksVM
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
