/*
 * Connects the quit-date layout to its view model through three numbered click callbacks. The
 * constructor maps four views, clears their binding tags, builds callbacks 1 to 3 and requests the
 * first rebind. When the full-invalidation bit 0x2 is set, executeBindings attaches callback 1 to
 * the date field, 2 to Next and 3 to Cancel. Clicks return through _internalCallbackOnClick, which
 * switches on the source id and calls the matching view-model method only when a model is set.
 * setEnterQuitDateVM stores the model and sets bit 0x1, which alters no view.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_new_quit_date to EnterQuitDateViewModel: each bound view's click is forwarded to
 * the view model through a generated OnClickListener (1 selectDateTime, 2 onNextClick, 3
 * onCancelClick).
 */
public class ActivityNewQuitDateBindingImpl extends ActivityNewQuitDateBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback219;
    private final android.view.View.OnClickListener mCallback220;
    private final android.view.View.OnClickListener mCallback221;

    public ActivityNewQuitDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 entries: 0 is the root LinearLayout, 1 the date view, 2 Next and 3
        // Cancel, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewQuitDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the markers that mapBindings used to locate these views, so their tags are free
        // for other use.
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        this.dateTimeTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        // listeners
        mCallback219 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 must match the switch cases in _internalCallbackOnClick;
        // renumbering one side without the other sends a click to the wrong method or to none.
        mCallback220 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback221 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        // Leaves bit 0x2 set, so the first executeBindings pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value instead of adding to it, so after
                // construction only the listener bit is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, a value of 0x1 after setEnterQuitDateVM still counts as pending until
            // the next executeBindings pass resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id other than BR.enterQuitDateVM; a value of another type fails
        // with ClassCastException at the cast.
        if (BR.enterQuitDateVM == variableId) {
            setEnterQuitDateVM((com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterQuitDateVM(@Nullable com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateViewModel EnterQuitDateVM) {
        this.mEnterQuitDateVM = EnterQuitDateVM;
        synchronized(this) {
            // Nothing in executeBindings tests 0x1, so this flag only makes hasPendingBindings
            // true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enterQuitDateVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so it never asks for a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means a bit set by another thread after this
        // point is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback221);
            this.btnNext.setOnClickListener(mCallback220);
            this.dateTimeTV.setOnClickListener(mCallback219);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // enterQuitDateVM
        com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateViewModel enterQuitDateVM = mEnterQuitDateVM;
        // enterQuitDateVM != null
        boolean enterQuitDateVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // An id other than 1, 2 or 3 matches no case, and the click does nothing.
            case 1: {
                // enterQuitDateVM != null
                enterQuitDateVMJavaLangObjectNull = (enterQuitDateVM) != (null);
                if (enterQuitDateVMJavaLangObjectNull) {



                    enterQuitDateVM.selectDateTime();
                }
                break;
            }
            case 2: {
                // enterQuitDateVM != null
                enterQuitDateVMJavaLangObjectNull = (enterQuitDateVM) != (null);
                if (enterQuitDateVMJavaLangObjectNull) {



                    enterQuitDateVM.onNextClick();
                }
                break;
            }
            case 3: {
                // enterQuitDateVM != null
                enterQuitDateVMJavaLangObjectNull = (enterQuitDateVM) != (null);
                if (enterQuitDateVMJavaLangObjectNull) {



                    enterQuitDateVM.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterQuitDateVM
        flag 1 (0x2L): null
    flag mapping end*/
}
