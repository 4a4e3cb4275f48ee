/*
 * Concrete binding for activity_user_block that maps the root and the two clickable views. It
 * creates one click listener per view, each given a source id, and requests a full rebind.
 * executeBindings attaches those listeners while bit 0x2 is set. When a view is tapped, its
 * listener calls back into _internalCallbackOnClick, which uses the source id to pick the view
 * model method. Setting a view model marks bit 0x1, notifies observers, and requests another
 * rebind, but with only that bit set no listener is attached again.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_user_block to BlockUserViewModel: each bound view's click is forwarded to the
 * view model through a generated OnClickListener (1 crossSearch, 2 tryAgain).
 */
public class ActivityUserBlockBindingImpl extends ActivityUserBlockBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.view.View.OnClickListener mCallback226;
    private final android.view.View.OnClickListener mCallback227;

    public ActivityUserBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 gives the array slots 0 for the root, 1 for crossSearch and 2 for
        // tryAgainBtn, which is the order the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.crossSearch.setTag(null);
        // Clears the layout's binding tags on the views now held in fields.
        this.tryAgainBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback226 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback227 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Comes after the listeners are created, because the rebind it requests attaches them.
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
        // BR.BlockUserVM is the only id accepted. Any other id returns false, and a wrongly typed
        // value throws at the cast.
        if (BR.BlockUserVM == variableId) {
            setBlockUserVM((com.wellevo.ui.blockuserlist.BlockUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlockUserVM(@Nullable com.wellevo.ui.blockuserlist.BlockUserViewModel BlockUserVM) {
        this.mBlockUserVM = BlockUserVM;
        // The bit is set under the same lock that executeBindings reads with, so a change during a
        // rebind is either seen by it or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed. The rebind that follows
        // attaches nothing unless bit 0x2 is still pending.
        notifyPropertyChanged(BR.BlockUserVM);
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
            // Reading and clearing the bits in one locked step means a set that arrives mid-rebind
            // marks the field again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.crossSearch.setOnClickListener(mCallback226);
            this.tryAgainBtn.setOnClickListener(mCallback227);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // blockUserVM
        com.wellevo.ui.blockuserlist.BlockUserViewModel blockUserVM = mBlockUserVM;
        // blockUserVM != null
        boolean blockUserVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // blockUserVM != null
                blockUserVMJavaLangObjectNull = (blockUserVM) != (null);
                // If no view model is set, a tap on the cross icon is ignored rather than
                // throwing.
                if (blockUserVMJavaLangObjectNull) {



                    blockUserVM.crossSearch();
                }
                break;
            }
            // Example: a tap on tryAgainBtn runs mCallback227, which was built with id 2, so
            // control lands here and calls tryAgain on the view model read above.
            case 2: {
                // blockUserVM != null
                blockUserVMJavaLangObjectNull = (blockUserVM) != (null);
                if (blockUserVMJavaLangObjectNull) {



                    blockUserVM.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockUserVM
        flag 1 (0x2L): null
    flag mapping end*/
}
