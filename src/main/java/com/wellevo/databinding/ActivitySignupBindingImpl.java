/*
 * Routes the five clickable views of the signup screen to a SignupViewModel. The constructor takes
 * the views from the inflated layout, numbers five OnClickListeners 1 to 5, and requests a first
 * rebind. That rebind attaches each listener to its view once. A later click calls
 * _internalCallbackOnClick with its number, and the switch there calls the matching model method
 * on the model stored at that moment. A dirty-flag word under this object's lock links the setter,
 * hasPendingBindings and executeBindings.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_signup to SignupViewModel: each bound view's click is forwarded to the view model
 * through a generated OnClickListener (1 onGetImage, 2 showDatePicker, 3 termsConditions, 4
 * onClickOnSignup, 5 callLoginPage).
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the tagged views.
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
    private final android.view.View.OnClickListener mCallback204;
    private final android.view.View.OnClickListener mCallback205;
    private final android.view.View.OnClickListener mCallback206;
    private final android.view.View.OnClickListener mCallback207;
    private final android.view.View.OnClickListener mCallback208;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0, then the profile image, date field, terms link,
        // sign-up button and login link at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parameter list: 4 is btnSignup, 2 edtDateOfBirth, 1
        // profileImage, 5 txtLogin and 3 txtTerms.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are cleared now that each view sits in the array.
        this.btnSignup.setTag(null);
        this.edtDateOfBirth.setTag(null);
        this.profileImage.setTag(null);
        this.txtLogin.setTag(null);
        this.txtTerms.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a second bind on it returns this object.
        setRootTag(root);
        // listeners
        mCallback204 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Id 2 belongs to listener 205. Listeners 204 to 208 carry ids 1 to 5, and each id must
        // have a case in _internalCallbackOnClick.
        mCallback205 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback206 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback207 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback208 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        // Last, so the listeners exist before the first executeBindings attaches them; this also
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because only flag 1 causes view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, including the model flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A non-null value of the wrong type throws ClassCastException in
        // the cast.
        if (BR.signupVM == variableId) {
            setSignupVM((com.wellevo.ui.signup.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignupVM(@Nullable com.wellevo.ui.signup.SignupViewModel SignupVM) {
        this.mSignupVM = SignupVM;
        synchronized(this) {
            // Flag 0 has no branch in executeBindings; the model reaches clicks through the field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding that the signupVM property changed.
        notifyPropertyChanged(BR.signupVM);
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
            // Read and reset under the same lock the setter uses, so no flag is lost between
            // passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: tapping btnSignup fires listener 207, whose id 4 selects onClickOnSignup in
            // the switch below.
            this.btnSignup.setOnClickListener(mCallback207);
            this.edtDateOfBirth.setOnClickListener(mCallback205);
            this.profileImage.setOnClickListener(mCallback204);
            this.txtLogin.setOnClickListener(mCallback208);
            this.txtTerms.setOnClickListener(mCallback206);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // signupVM
        com.wellevo.ui.signup.SignupViewModel signupVM = mSignupVM;
        // signupVM != null
        boolean signupVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Each case checks the model itself; with no model set, the click is ignored instead
            // of throwing.
            case 1: {
                // signupVM != null
                signupVMJavaLangObjectNull = (signupVM) != (null);
                if (signupVMJavaLangObjectNull) {



                    signupVM.onGetImage();
                }
                break;
            }
            // edtDateOfBirth reaches this case through listener 205.
            case 2: {
                // signupVM != null
                signupVMJavaLangObjectNull = (signupVM) != (null);
                if (signupVMJavaLangObjectNull) {



                    signupVM.showDatePicker();
                }
                break;
            }
            case 3: {
                // signupVM != null
                signupVMJavaLangObjectNull = (signupVM) != (null);
                if (signupVMJavaLangObjectNull) {



                    signupVM.termsConditions();
                }
                break;
            }
            case 4: {
                // signupVM != null
                signupVMJavaLangObjectNull = (signupVM) != (null);
                if (signupVMJavaLangObjectNull) {



                    signupVM.onClickOnSignup();
                }
                break;
            }
            // txtLogin reaches this case through listener 208.
            case 5: {
                // signupVM != null
                signupVMJavaLangObjectNull = (signupVM) != (null);
                if (signupVMJavaLangObjectNull) {



                    signupVM.callLoginPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signupVM
        flag 1 (0x2L): null
    flag mapping end*/
}
