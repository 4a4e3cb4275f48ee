/*
 * Binds the donate layout so that a tap on the donate button calls the view model's onDonateClick.
 * The constructor locates the views, creates one click callback with source id 1 and schedules a
 * first pass. That pass, driven by flag 0x2, attaches the callback to btnDonate. Setting the view
 * model marks flag 0x1 and notifies observers, but executeBindings acts only on 0x2. The listener
 * is therefore attached on full refreshes, and the model is read fresh on each click rather than
 * at bind time.
 */
package com.wellevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class FragmentDonateBindingImpl extends FragmentDonateBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here: btnDonate is located through its binding tag instead, which is
        // why that tag is cleared in the constructor. Slots run from 0 to 5, giving the array size
        // of 6.
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.line_view1, 4);
        sViewsWithIds.put(R.id.bottomTXT, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1. It is created once, so the
     * same listener object serves every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback196;

    public FragmentDonateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDonateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tag that marked btnDonate for mapping.
        this.btnDonate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll schedules the pass that attaches it to
        // btnDonate.
        mCallback196 = new com.wellevo.generated.callback.OnClickListener(this, 1);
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
        if (BR.fragmentDonateVM == variableId) {
            setFragmentDonateVM((com.wellevo.ui.donate.DonateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentDonateVM(@Nullable com.wellevo.ui.donate.DonateViewModel FragmentDonateVM) {
        this.mFragmentDonateVM = FragmentDonateVM;
        synchronized(this) {
            // Sets flag 0x1 under the lock. No branch in executeBindings tests this bit, so the
            // pass that follows leaves the views as they are.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(BR.fragmentDonateVM) notifies anyone observing this binding that the model changed.
        // requestRebind then schedules a pass.
        notifyPropertyChanged(BR.fragmentDonateVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change arriving during the pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.donate.DonateViewModel fragmentDonateVM = mFragmentDonateVM;
        // Only the whole-layout bit 0x2 attaches the listener, on the first pass or after
        // invalidateAll. For example, flags 0x3 attach it, while flags 0x1 from a model change
        // alone do nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDonate.setOnClickListener(mCallback196);
        }
    }
    /**
     * Receives clicks from the callback object. sourceId is not examined, because this layout has
     * a single callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so a model set after the listener was attached still
        // handles the tap.
        com.wellevo.ui.donate.DonateViewModel fragmentDonateVM = mFragmentDonateVM;
        // fragmentDonateVM != null
        boolean fragmentDonateVMJavaLangObjectNull = false;



        fragmentDonateVMJavaLangObjectNull = (fragmentDonateVM) != (null);
        // A tap before any model is set, or after it is set to null, does nothing instead of
        // throwing.
        if (fragmentDonateVMJavaLangObjectNull) {




            fragmentDonateVM.onDonateClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentDonateVM
        flag 1 (0x2L): null
    flag mapping end*/
}
