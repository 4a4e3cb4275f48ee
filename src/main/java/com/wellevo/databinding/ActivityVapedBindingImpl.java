/*
 * Concrete binding for activity_vaped that maps the root and three clickable views, then creates
 * listeners with source ids 1 to 3 and requests a full rebind. On that rebind, executeBindings
 * attaches each listener to its view. A later tap routes through _internalCallbackOnClick to the
 * matching view model method, using whatever view model is stored at that moment. Setting the view
 * model marks bit 0x1, notifies observers, and requests a rebind that only clears the bits.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_vaped to VapedViewModel: each bound view's click is forwarded to the view model
 * through a generated OnClickListener (1 yesCard, 2 noCard, 3 btnCancel).
 */
public class ActivityVapedBindingImpl extends ActivityVapedBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback234;
    private final android.view.View.OnClickListener mCallback235;
    private final android.view.View.OnClickListener mCallback236;

    public ActivityVapedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 yields slots 0 for the root, 1 for yesCard, 2 for noCard and 3 for
        // btnCancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVapedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse, 3 then 2 then 1, to match the parameter order
        // btnCancel, noCard, yesCard.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.btnCancel.setTag(null);
        this.noCard.setTag(null);
        this.yesCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only after every mapped view has been cast, so each view has its layout
        // tag removed once.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback234 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback235 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback236 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        // Comes after all three listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the next executeBindings attaches the listeners even if
                // no view model has been given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or setVapedVM until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. Null is accepted and clears the view model, after which
        // taps do nothing.
        if (BR.vapedVM == variableId) {
            setVapedVM((com.wellevo.ui.recorededcravings.vaped.VapedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVapedVM(@Nullable com.wellevo.ui.recorededcravings.vaped.VapedViewModel VapedVM) {
        this.mVapedVM = VapedVM;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a view model set before the first rebind does not
            // stop the listeners from being attached.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the change before the rebind request. With only 0x1
        // set, that rebind changes no view.
        notifyPropertyChanged(BR.vapedVM);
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
            // The local copy is what gets tested, so a setter running after the unlock marks bits
            // for the next rebind instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: btnCancel gets mCallback236, built with id 3, so its tap reaches case 3 and
            // calls btnCancel on the view model.
            this.btnCancel.setOnClickListener(mCallback236);
            this.noCard.setOnClickListener(mCallback235);
            this.yesCard.setOnClickListener(mCallback234);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vapedVM
        com.wellevo.ui.recorededcravings.vaped.VapedViewModel vapedVM = mVapedVM;
        // vapedVM != null
        boolean vapedVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Id 1 belongs to mCallback234 on yesCard. With no view model stored, the tap is
            // ignored.
            case 1: {
                // vapedVM != null
                vapedVMJavaLangObjectNull = (vapedVM) != (null);
                if (vapedVMJavaLangObjectNull) {



                    vapedVM.yesCard();
                }
                break;
            }
            case 2: {
                // vapedVM != null
                vapedVMJavaLangObjectNull = (vapedVM) != (null);
                if (vapedVMJavaLangObjectNull) {



                    vapedVM.noCard();
                }
                break;
            }
            // Reached only from btnCancel, which is the only view given mCallback236.
            case 3: {
                // vapedVM != null
                vapedVMJavaLangObjectNull = (vapedVM) != (null);
                if (vapedVMJavaLangObjectNull) {



                    vapedVM.btnCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vapedVM
        flag 1 (0x2L): null
    flag mapping end*/
}
