/*
 * Implements the change-password binding. The constructor maps the root LinearLayout, btnSave and
 * btnCancel from their tags, builds two OnClickListener objects with source ids 1 and 2, and calls
 * invalidateAll. The executeBindings pass that follows sees flag 0x2 and attaches id 1 to btnSave
 * and id 2 to btnCancel. A click reaches _internalCallbackOnClick, which routes id 1 to
 * onclickResetPwdApi and id 2 to onCancelClick on the model stored at that moment; setChangePwdVM
 * only sets flag 0x1 and schedules a rebind.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_change_password to ChangePasswordViewModel: each bound view's click is forwarded
 * to the view model through a generated OnClickListener (1 onclickResetPwdApi, 2 onCancelClick).
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback210;
    private final android.view.View.OnClickListener mCallback211;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: slot 0 is the root LinearLayout, slot 1 btnSave and slot 2 btnCancel, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags used by mapBindings; setRootTag then records this binding on the
        // root for later bind(view) calls.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback211 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Narrows the all-ones initial flags to 0x2, so the first pass attaches both listeners.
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
            // Pending from construction until the first pass, and after setChangePwdVM until the
            // next, e.g. flags 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id without touching the stored model.
        if (BR.changePwdVM == variableId) {
            setChangePwdVM((com.wellevo.ui.change_password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePwdVM(@Nullable com.wellevo.ui.change_password.ChangePasswordViewModel ChangePwdVM) {
        this.mChangePwdVM = ChangePwdVM;
        synchronized(this) {
            // No branch in executeBindings reads 0x1; the flag only makes hasPendingBindings
            // report true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.changePwdVM);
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
            // Reads and zeroes the flags atomically so bits set by a setter during binding survive
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback211);
            this.btnSave.setOnClickListener(mCallback210);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // changePwdVM
        com.wellevo.ui.change_password.ChangePasswordViewModel changePwdVM = mChangePwdVM;
        // changePwdVM != null
        boolean changePwdVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1, btnSave: calls onclickResetPwdApi on the local copy of the model, skipped
            // if it is null.
            case 1: {
                // changePwdVM != null
                changePwdVMJavaLangObjectNull = (changePwdVM) != (null);
                if (changePwdVMJavaLangObjectNull) {



                    changePwdVM.onclickResetPwdApi();
                }
                break;
            }
            // Source 2, btnCancel: calls onCancelClick, likewise skipped when no model is set.
            case 2: {
                // changePwdVM != null
                changePwdVMJavaLangObjectNull = (changePwdVM) != (null);
                if (changePwdVMJavaLangObjectNull) {



                    changePwdVM.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePwdVM
        flag 1 (0x2L): null
    flag mapping end*/
}
