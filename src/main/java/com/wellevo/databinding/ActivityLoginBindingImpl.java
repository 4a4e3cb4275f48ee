/*
 * Connects four text views of activity_login to a LoginViewModel through click listeners and keeps
 * no other view state. The constructor maps five tagged views, passes the four text views to the
 * base class and keeps the root layout. It then builds four listeners with source ids 1 to 4 and
 * calls invalidateAll, so the first executeBindings pass attaches them. mDirtyFlags, guarded by
 * synchronized(this), holds bit 0x1 for a new view model and bit 0x2 for a full rebind; only 0x2
 * leads to work. Each click reads the view model held at that moment and chooses its method by
 * source id.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_login to LoginViewModel: each bound view's click is forwarded to the view model
 * through a generated OnClickListener (1 forgetPasswordClick, 2 onLoginClick, 3 facebookClick, 4
 * signupClick).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups; all five views are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback200;
    private final android.view.View.OnClickListener mCallback201;
    private final android.view.View.OnClickListener mCallback202;
    private final android.view.View.OnClickListener mCallback203;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root LinearLayout and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order: slot 3 is btnFacebook, 2 is btnLogin, 1 is
        // txtForgotPassword and 4 is txtSignup.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.btnFacebook.setTag(null);
        this.btnLogin.setTag(null);
        this.txtForgotPassword.setTag(null);
        this.txtSignup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback201 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback202 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback203 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        // Must follow the listener setup, since the pass it queues attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the full-rebind bit and drops the all-ones start value.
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
        // Any other id returns false; a value that is not a LoginViewModel fails the cast.
        if (BR.loginVM == variableId) {
            setLoginVM((com.wellevo.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginVM(@Nullable com.wellevo.ui.login.LoginViewModel LoginVM) {
        this.mLoginVM = LoginVM;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so no view changes here; clicks still use the new
            // value because they read mLoginVM each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener order differs from view order: btnFacebook gets mCallback202 with source id
            // 3, so a tap on it reaches case 3 and calls facebookClick.
            this.btnFacebook.setOnClickListener(mCallback202);
            this.btnLogin.setOnClickListener(mCallback201);
            this.txtForgotPassword.setOnClickListener(mCallback200);
            this.txtSignup.setOnClickListener(mCallback203);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginVM
        com.wellevo.ui.login.LoginViewModel loginVM = mLoginVM;
        // loginVM != null
        boolean loginVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source id 1 comes from txtForgotPassword.
            case 1: {
                // loginVM != null
                loginVMJavaLangObjectNull = (loginVM) != (null);
                if (loginVMJavaLangObjectNull) {



                    loginVM.forgetPasswordClick();
                }
                break;
            }
            // Source id 2 comes from btnLogin.
            case 2: {
                // loginVM != null
                loginVMJavaLangObjectNull = (loginVM) != (null);
                if (loginVMJavaLangObjectNull) {



                    loginVM.onLoginClick();
                }
                break;
            }
            // Source id 3 comes from btnFacebook.
            case 3: {
                // loginVM != null
                loginVMJavaLangObjectNull = (loginVM) != (null);
                if (loginVMJavaLangObjectNull) {



                    loginVM.facebookClick();
                }
                break;
            }
            // Source id 4 comes from txtSignup.
            case 4: {
                // loginVM != null
                loginVMJavaLangObjectNull = (loginVM) != (null);
                if (loginVMJavaLangObjectNull) {



                    loginVM.signupClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginVM
        flag 1 (0x2L): null
    flag mapping end*/
}
