/*
 * Connects the activity_payment_successfull layout to a PaymentSuccessfullViewModel so that a tap
 * on btnNext calls onNextClick. The constructor resolves the views, creates the click callback and
 * marks the binding dirty. The first executeBindings then attaches that callback. Pending work
 * lives in mDirtyFlags, which is read and written only while holding the lock on this.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityPaymentSuccessfullBindingImpl extends ActivityPaymentSuccessfullBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 of the bindings array are found by view id. Slots 0 and 1, used for the
        // root layout and btnNext, are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.middleIV, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ActivityPaymentSuccessfullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentSuccessfullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so it replaces the all-ones start value with the
        // invalidateAll bit alone, and the first executeBindings attaches the listener.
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
            if (BR.paymentSuccessVM == variableId) {
                setPaymentSuccessVM((com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPaymentSuccessVM(@Nullable com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullViewModel PaymentSuccessVM) {
        this.mPaymentSuccessVM = PaymentSuccessVM;
        synchronized(this) {
            // Only flag 0 is raised here, and executeBindings never reads it, so swapping the view
            // model attaches nothing. Clicks still reach the new model because they read
            // mPaymentSuccessVM at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentSuccessVM);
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
            // Taking and clearing the flags in one locked step means a bit raised while binding
            // runs is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullViewModel paymentSuccessVM = mPaymentSuccessVM;

        // Only the invalidateAll bit matters here: flags 0x3 still attach the listener, while
        // flags 0x1 skip it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // paymentSuccessVM
        com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullViewModel paymentSuccessVM = mPaymentSuccessVM;
        // paymentSuccessVM != null
        boolean paymentSuccessVMJavaLangObjectNull = false;



        paymentSuccessVMJavaLangObjectNull = (paymentSuccessVM) != (null);
        // With no view model set, the click is ignored instead of throwing.
        if (paymentSuccessVMJavaLangObjectNull) {



            paymentSuccessVM.onNextClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentSuccessVM
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
