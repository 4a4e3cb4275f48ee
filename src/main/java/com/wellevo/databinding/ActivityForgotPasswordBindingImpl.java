/*
 * Binds the forgot-password screen's send-OTP button to a ForgetPasswordModel. The constructor
 * resolves five view slots, clears the binding tags on the button and the root RelativeLayout, and
 * creates one click listener with source id 1. invalidateAll then sets flag 0x2 so the first
 * executeBindings attaches the listener. On click, _internalCallbackOnClick calls onclickForgotApi
 * on whatever model is set at that moment, or does nothing if none is. Setting the model only sets
 * flag 0x1, which attaches nothing new.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are id-mapped here. Slot 0, the root RelativeLayout, and slot 1, the send
     * button, are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.logoImg, 3);
        sViewsWithIds.put(R.id.edtEmailForgot, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The only listener in this binding, with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots span indexes 0 to 4; the highest is edtEmailForgot at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnSendOtp.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x2 and schedules a rebind.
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
        // Accepts only BR.forgetPwdVM and returns false for any other id. A non-null value of
        // another type makes the cast throw ClassCastException.
        if (BR.forgetPwdVM == variableId) {
            setForgetPwdVM((com.wellevo.ui.forget_password.ForgetPasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Click handling reads mForgetPwdVM at tap time, so a new model is used on the next tap
     * without rebinding. A null model makes the button do nothing.
     */
    public void setForgetPwdVM(@Nullable com.wellevo.ui.forget_password.ForgetPasswordModel ForgetPwdVM) {
        this.mForgetPwdVM = ForgetPwdVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgetPwdVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a bit set during the pass stays for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.forget_password.ForgetPasswordModel forgetPwdVM = mForgetPwdVM;
        // Reached on the first pass and after invalidateAll. Flags of 0x1 alone skip it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSendOtp.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // forgetPwdVM != null
        boolean forgetPwdVMJavaLangObjectNull = false;
        // forgetPwdVM
        com.wellevo.ui.forget_password.ForgetPasswordModel forgetPwdVM = mForgetPwdVM;



        // forgetPwdVM != null
        forgetPwdVMJavaLangObjectNull = (forgetPwdVM) != (null);
        // sourceId is not checked because only one listener with id 1 exists. A tap with no model
        // set is ignored.
        if (forgetPwdVMJavaLangObjectNull) {
            // forgetPwdVM.onclickForgotApi()
            forgetPwdVM.onclickForgotApi();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgetPwdVM
        flag 1 (0x2L): null
    flag mapping end*/
}
