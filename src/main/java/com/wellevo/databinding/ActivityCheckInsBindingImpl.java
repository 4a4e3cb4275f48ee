/*
 * Concrete check-ins binding. It locates the layout's views into a seven-slot array, hands six of
 * them to the abstract parent and wires the Cancel, No and Yes views to click callbacks. Shared
 * state is mDirtyFlags, read and written under this object's lock: setters and invalidateAll set
 * bits, and executeBindings takes and clears them. Only bit 0x2 from invalidateAll attaches the
 * listeners. The click handler reads mCheckInsVM at click time, so replacing the view model needs
 * no rebinding, and a click while it is null does nothing.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityCheckInsBindingImpl extends ActivityCheckInsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are found by id, into slots 5 and 6. mapBindings fills slots 0 to 4
        // without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // click callbacks, dispatched by id to _internalCallbackOnClick
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback112;

    public ActivityCheckInsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the slot array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCheckInsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's view: 0 root layout, 5 app bar, 6 bottom navigation, 4 Cancel
        // text, 3 No card and 2 Yes card. Slot 1 is kept privately as mboundView1. A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clears the tags on the views that mapBindings located without an id entry.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noCard.setTag(null);
        this.yesCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback111 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback112 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer set mDirtyFlags to all ones, and replaces that with 0x2
        // so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 bit is dropped here.
                // executeBindings takes no action for that bit.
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

    /**
     * Returns false for any id other than BR.checkInsVM. A value of another type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.checkInsVM == variableId) {
            setCheckInsVM((com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckInsVM(@Nullable com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsViewModel CheckInsVM) {
        this.mCheckInsVM = CheckInsVM;
        synchronized(this) {
            // Bit 0x1 only makes hasPendingBindings report work. The listeners fetch the view
            // model when clicked, so nothing is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkInsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field can report a change.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so bits a setter sets meanwhile wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsViewModel checkInsVM = mCheckInsVM;

        // True only on the pass after invalidateAll. Passes caused by setCheckInsVM carry only 0x1
        // and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback113);
            this.noCard.setOnClickListener(mCallback112);
            this.yesCard.setOnClickListener(mCallback111);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsViewModel checkInsVM = mCheckInsVM;
        // checkInsVM != null
        boolean checkInsVMJavaLangObjectNull = (checkInsVM) != (null);
        // For example, tapping the No card fires mCallback112, built with id 2, which calls
        // noCard() on the model read at entry. With no model set, the tap is ignored.
        switch (sourceId) {
            case 1:
                if (checkInsVMJavaLangObjectNull) {
                    checkInsVM.yesCard();
                }
                break;
            case 2:
                if (checkInsVMJavaLangObjectNull) {
                    checkInsVM.noCard();
                }
                break;
            case 3:
                if (checkInsVMJavaLangObjectNull) {
                    checkInsVM.cancelClick();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkInsVM
        flag 1 (0x2L): initial binding of the click listeners
    flag mapping end*/
}
