/*
 * Binds the add-journal screen to AddJournalViewModel. mapBindings fills an eleven-slot array, and
 * tagged views in slots 0 to 3 and views found by id in 4 to 10 are passed to the parent's
 * constructor. Two click listeners call back into _internalCallbackOnClick with ids 1 and 2.
 * invalidateAll sets flag 0x2 so the next rebind attaches those listeners; setting the view model
 * sets 0x1, which changes no view. A tap on the date row calls selectDateTime and a tap on the
 * record-entry text calls addJournal, each only when a view model is set.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityAddJournalBindingImpl extends ActivityAddJournalBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 4 because 0 to 3 hold tagged views. The highest slot, 10, is why
        // mapBindings gets a size of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.etTitle, 5);
        sViewsWithIds.put(R.id.etDescription, 6);
        sViewsWithIds.put(R.id.ivDate, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.ivDown, 9);
        sViewsWithIds.put(R.id.bottom_navigation, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;

    public ActivityAddJournalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddJournalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is parentLayout and slot 1 is activitySpashScreen, so the argument order follows
        // the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.activitySpashScreen.setTag(null);
        this.parentLayout.setTag(null);
        this.rlDate.setTag(null);
        this.tvRecordEntry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // executeBindings puts mCallback83 (id 1) on rlDate and mCallback84 (id 2) on
        // tvRecordEntry.
        mCallback84 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, the only flag executeBindings
                // acts on.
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
        // Unknown ids return false. An object of the wrong type for AddJournalVM throws
        // ClassCastException at the cast.
        if (BR.AddJournalVM == variableId) {
            setAddJournalVM((com.wellevo.ui.quitjournal.AddJournalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddJournalVM(@Nullable com.wellevo.ui.quitjournal.AddJournalViewModel AddJournalVM) {
        this.mAddJournalVM = AddJournalVM;
        synchronized(this) {
            // Example: with flags at 0 after binding, this makes 0x1. The next executeBindings
            // clears it and, since 0x1 & 0x2 is 0, sets no listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AddJournalVM);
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
            // Flags are taken and cleared under the lock so that a bit set during binding survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // addJournalVM
        com.wellevo.ui.quitjournal.AddJournalViewModel addJournalVM = mAddJournalVM;

        if ((dirtyFlags & 0x2L) != 0) {

            this.rlDate.setOnClickListener(mCallback83);
            this.tvRecordEntry.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // addJournalVM
                com.wellevo.ui.quitjournal.AddJournalViewModel addJournalVM = mAddJournalVM;
                // addJournalVM != null
                boolean addJournalVMJavaLangObjectNull = false;



                // The view model is read when the click happens, so a setter call after binding is
                // picked up without rebinding. Null drops the click.
                addJournalVMJavaLangObjectNull = (addJournalVM) != (null);
                if (addJournalVMJavaLangObjectNull) {




                    addJournalVM.selectDateTime();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // addJournalVM
                com.wellevo.ui.quitjournal.AddJournalViewModel addJournalVM = mAddJournalVM;
                // addJournalVM != null
                boolean addJournalVMJavaLangObjectNull = false;



                addJournalVMJavaLangObjectNull = (addJournalVM) != (null);
                if (addJournalVMJavaLangObjectNull) {




                    // Same rule as case 1: with no view model, no journal entry is added.
                    addJournalVM.addJournal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addJournalVM
        flag 1 (0x2L): null
    flag mapping end*/
}
