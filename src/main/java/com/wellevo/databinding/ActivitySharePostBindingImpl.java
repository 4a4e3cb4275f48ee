/*
 * Routes the five clickable views of the share-post screen to a SharePostViewModel. The
 * constructor takes the views from the inflated layout, builds OnClickListeners numbered 1 to 5,
 * and requests the first rebind, which attaches each listener to its view once. After that, a
 * click calls _internalCallbackOnClick with the listener's number, and that number picks the
 * matching model method. The model lives in a plain field that is read at click time. The
 * dirty-flag word, read and written under this object's lock, is what the setter,
 * hasPendingBindings and executeBindings share.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_share_post to SharePostViewModel: each bound view's click is forwarded to the
 * view model through a generated OnClickListener (1 facebookCV, 2 twitterCV, 3 bothCV, 4 btnDone,
 * 5 btnCancel).
 */
public class ActivitySharePostBindingImpl extends ActivitySharePostBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings has nothing extra to collect.
     */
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
    private final android.view.View.OnClickListener mCallback239;
    private final android.view.View.OnClickListener mCallback240;
    private final android.view.View.OnClickListener mCallback241;
    private final android.view.View.OnClickListener mCallback242;
    private final android.view.View.OnClickListener mCallback243;

    public ActivitySharePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout in slot 0 and the five cards and buttons in slots 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySharePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 3 goes to bothCV, 5 to btnCancel,
        // 4 to btnDone, 1 to facebookCV and 2 to twitterCV. Any change to the layout's views must
        // keep these indexes in step.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // The binding tags are cleared once mapBindings has placed each view in the array.
        this.bothCV.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDone.setTag(null);
        this.facebookCV.setTag(null);
        this.twitterCV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so binding the same root again returns this object.
        setRootTag(root);
        // listeners
        mCallback239 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Listener 240 carries source id 2. With 239 as 1 through 243 as 5, each id must match a
        // case in _internalCallbackOnClick, or its clicks do nothing.
        mCallback240 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback241 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback242 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback243 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        // Called last so that all five listeners exist before the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word rather than ORing: only flag 1 leads to view work, and a
                // pending flag 0 would only cause an empty pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, even the model flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-null value of another type throws ClassCastException
        // in the cast.
        if (BR.sharedVM == variableId) {
            setSharedVM((com.wellevo.ui.accountabilitypost.socialpost.SharePostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVM(@Nullable com.wellevo.ui.accountabilitypost.socialpost.SharePostViewModel SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized(this) {
            // Sets flag 0 under the lock. executeBindings has no branch for it, so the model
            // reaches clicks through the field, not through a view update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the sharedVM property changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.sharedVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed (the super constructor got a count of 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock, so a flag set while listeners are being attached is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: tapping bothCV runs listener 241, which calls back with source id 3 and so
            // reaches sharedVM.bothCV().
            this.bothCV.setOnClickListener(mCallback241);
            this.btnCancel.setOnClickListener(mCallback243);
            this.btnDone.setOnClickListener(mCallback242);
            this.facebookCV.setOnClickListener(mCallback239);
            this.twitterCV.setOnClickListener(mCallback240);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedVM
        com.wellevo.ui.accountabilitypost.socialpost.SharePostViewModel sharedVM = mSharedVM;
        // sharedVM != null
        boolean sharedVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Each case checks the model on its own; a click that finds no model is ignored rather
            // than throwing.
            case 1: {
                // sharedVM != null
                sharedVMJavaLangObjectNull = (sharedVM) != (null);
                if (sharedVMJavaLangObjectNull) {



                    sharedVM.facebookCV();
                }
                break;
            }
            case 2: {
                // sharedVM != null
                sharedVMJavaLangObjectNull = (sharedVM) != (null);
                if (sharedVMJavaLangObjectNull) {



                    sharedVM.twitterCV();
                }
                break;
            }
            case 3: {
                // sharedVM != null
                sharedVMJavaLangObjectNull = (sharedVM) != (null);
                if (sharedVMJavaLangObjectNull) {



                    sharedVM.bothCV();
                }
                break;
            }
            case 4: {
                // sharedVM != null
                sharedVMJavaLangObjectNull = (sharedVM) != (null);
                if (sharedVMJavaLangObjectNull) {



                    sharedVM.btnDone();
                }
                break;
            }
            // btnCancel arrives here as id 5 through listener 243.
            case 5: {
                // sharedVM != null
                sharedVMJavaLangObjectNull = (sharedVM) != (null);
                if (sharedVMJavaLangObjectNull) {



                    sharedVM.btnCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedVM
        flag 1 (0x2L): null
    flag mapping end*/
}
