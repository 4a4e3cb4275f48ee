/*
 * Binds the fragment_badge views to a TrophiesBadgeViewModel. Clicks on either the tryAgain
 * container or tryAgainBtn call the view model's tryAgain. The constructor maps the tree into an
 * eleven-slot array, passes the views to the parent, builds two listeners and calls invalidateAll.
 * invalidateAll sets dirty bit 0x2 so the first executeBindings attaches the listeners.
 * mDirtyFlags is shared between the setter, hasPendingBindings and executeBindings under the
 * object's lock. Each listener's id selects a branch in _internalCallbackOnClick.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;
import com.wellevo.ui.badge.TrophiesBadgeViewModel;

public class FragmentBadgeBindingImpl extends FragmentBadgeBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id go into slots 3 to 10. Slots 0 to 2 hold the outer layout, tryAgain
        // and tryAgainBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.trophyRecyclerBadge, 6);
        sViewsWithIds.put(R.id.progress_bar1, 7);
        sViewsWithIds.put(R.id.txt_no_artical_found, 8);
        sViewsWithIds.put(R.id.no_Internet_connection_layout, 9);
        sViewsWithIds.put(R.id.no_Internet, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public FragmentBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example noInternet is
        // third but lives in slot 10.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dd.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 has no field in the parent, so it is kept here to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Called last so that the listeners exist before the pass that attaches them. It replaces
        // the all-ones starting value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own is enough for a full pass, because attaching listeners is the
                // only work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 alone, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.badgeFragmentVM and returns false for other ids. A wrong-type value
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.badgeFragmentVM == variableId) {
            setBadgeFragmentVM((TrophiesBadgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeFragmentVM(@Nullable TrophiesBadgeViewModel BadgeFragmentVM) {
        this.mBadgeFragmentVM = BadgeFragmentVM;
        synchronized(this) {
            // Sets just bit 0x1. The listeners are not attached again, and clicks read
            // mBadgeFragmentVM when they occur.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.badgeFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps bits set by another thread during
        // the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrophiesBadgeViewModel badgeFragmentVM = mBadgeFragmentVM;


        // Example: 0x2 from construction attaches both listeners, while 0x1 from the setter skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tryAgain.setOnClickListener(mCallback11);
            this.tryAgainBtn.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches call tryAgain, so the ShadowLayout and the button act the same. Ids other
        // than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // badgeFragmentVM != null
                boolean badgeFragmentVMJavaLangObjectNull = false;
                // badgeFragmentVM
                TrophiesBadgeViewModel badgeFragmentVM = mBadgeFragmentVM;

                badgeFragmentVMJavaLangObjectNull = (badgeFragmentVM) != (null);
                // Without a view model the click has no effect.
                if (badgeFragmentVMJavaLangObjectNull) {

                    badgeFragmentVM.tryAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // badgeFragmentVM != null
                boolean badgeFragmentVMJavaLangObjectNull = false;
                // badgeFragmentVM
                TrophiesBadgeViewModel badgeFragmentVM = mBadgeFragmentVM;

                badgeFragmentVMJavaLangObjectNull = (badgeFragmentVM) != (null);
                if (badgeFragmentVMJavaLangObjectNull) {

                    badgeFragmentVM.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
