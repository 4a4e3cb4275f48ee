/*
 * Links the edit-profile screen's image, update button and two text actions to the current
 * EditProfileViewModel. The constructor maps five views, builds listeners for source ids 1 to 4
 * and calls invalidateAll. The resulting pass sees flag 0x2 and attaches the four listeners. On a
 * click, the handler switches on the source id and calls the matching view-model method, but only
 * when a view model has been set. The setter raises flag 0x1 only, because the view model is
 * looked up at click time.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_edit_profile to EditProfileViewModel: each bound view's click is forwarded to the
 * view model through a generated OnClickListener (1 onGetImage, 2 onclickUpdateProfile, 3
 * changePasswordClick, 4 clickDeactive).
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null here means there are no included layouts and no views mapped by id alone.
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
    private final android.view.View.OnClickListener mCallback215;
    /**
     * The four listeners are created with source ids 1 to 4, in field order from mCallback215 to
     * mCallback218.
     */
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback217;
    private final android.view.View.OnClickListener mCallback218;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the root LinearLayout at 0, the CircleImageView at 1, and
        // TextViews at 2, 3 and 4, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The mapping tags are cleared from all four wired views and, below, from the root
        // LinearLayout.
        this.btnUpdate.setTag(null);
        this.imageViewProfile.setTag(null);
        this.txtChangePassword.setTag(null);
        this.txtDeactivate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback215 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback216 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback217 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback218 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        // Invalidation comes after all four listeners exist, so the pass it schedules has
        // something to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, so any pending 0x1 is discarded; the
                // full pass does everything this binding does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is raised, which covers the time between
            // construction and the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.editProfileVM is handled. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.editProfileVM == variableId) {
            setEditProfileVM((com.wellevo.ui.edit_profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProfileVM(@Nullable com.wellevo.ui.edit_profile.EditProfileViewModel EditProfileVM) {
        // Stored before the flag and the notification, so observers and later clicks see the new
        // value. Null is allowed and silences every click.
        this.mEditProfileVM = EditProfileVM;
        synchronized(this) {
            // ORed so that a 0x2 already pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to this binding's observers, then asks for a pass that will merely
        // clear 0x1.
        notifyPropertyChanged(BR.editProfileVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the super constructor received zero local fields and no
        // observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a concurrent setter's bit falls
            // into the next pass. For example, 0x1 alone gives 0x1 & 0x2 == 0 and nothing is
            // reattached; 0x3 attaches all four listeners.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            // The source ids run 2 for btnUpdate, 1 for imageViewProfile, 3 for txtChangePassword
            // and 4 for txtDeactivate, matching the switch below.
            this.btnUpdate.setOnClickListener(mCallback216);
            this.imageViewProfile.setOnClickListener(mCallback215);
            this.txtChangePassword.setOnClickListener(mCallback217);
            this.txtDeactivate.setOnClickListener(mCallback218);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editProfileVM
        com.wellevo.ui.edit_profile.EditProfileViewModel editProfileVM = mEditProfileVM;
        // editProfileVM != null
        boolean editProfileVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1 is the profile image and calls onGetImage.
            case 1: {
                // editProfileVM != null
                editProfileVMJavaLangObjectNull = (editProfileVM) != (null);
                // With no view model set, the click does nothing. Testing the local copy keeps the
                // test and the call on the same object.
                if (editProfileVMJavaLangObjectNull) {



                    editProfileVM.onGetImage();
                }
                break;
            }
            // Source 2 is btnUpdate and calls onclickUpdateProfile.
            case 2: {
                // editProfileVM != null
                editProfileVMJavaLangObjectNull = (editProfileVM) != (null);
                if (editProfileVMJavaLangObjectNull) {



                    editProfileVM.onclickUpdateProfile();
                }
                break;
            }
            // Source 3 is txtChangePassword and calls changePasswordClick.
            case 3: {
                // editProfileVM != null
                editProfileVMJavaLangObjectNull = (editProfileVM) != (null);
                if (editProfileVMJavaLangObjectNull) {



                    editProfileVM.changePasswordClick();
                }
                break;
            }
            // Source 4 is txtDeactivate and calls clickDeactive. Ids outside 1 to 4 reach no case.
            case 4: {
                // editProfileVM != null
                editProfileVMJavaLangObjectNull = (editProfileVM) != (null);
                if (editProfileVMJavaLangObjectNull) {



                    editProfileVM.clickDeactive();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editProfileVM
        flag 1 (0x2L): null
    flag mapping end*/
}
