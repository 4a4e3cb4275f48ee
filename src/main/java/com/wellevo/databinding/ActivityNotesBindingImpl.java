/*
 * Connects the notes layout to its view model through two numbered click callbacks. The
 * constructor maps three views, clears their tags, creates callbacks 1 and 2 and requests a
 * rebind. When bit 0x2 is set, executeBindings attaches callback 1 to Submit and callback 2 to
 * Cancel. _internalCallbackOnClick switches on that source id and calls btnSubmitClick or
 * btnCancelClick only when a model is set. setNotesVM stores the model and sets bit 0x1, which
 * changes no view.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_notes to NotesViewModel: each bound view's click is forwarded to the view model
 * through a generated OnClickListener (1 btnSubmitClick, 2 btnCancelClick).
 */
public class ActivityNotesBindingImpl extends ActivityNotesBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback232;
    private final android.view.View.OnClickListener mCallback233;

    public ActivityNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 entries: index 0 is the root LinearLayout, index 1 Submit and index 2
        // Cancel, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the markers that mapBindings used to find these views, so the tags are free
        // afterwards.
        this.btnCancel.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // listeners
        mCallback232 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback233 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 and schedules the pass that attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value, leaving only the listener bit
                // pending once construction ends.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means pending work; 0x1 after setNotesVM stays until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but BR.notesVM returns false; a value that is not a NotesViewModel throws
        // ClassCastException at the cast.
        if (BR.notesVM == variableId) {
            setNotesVM((com.wellevo.ui.recorededcravings.addnote.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotesVM(@Nullable com.wellevo.ui.recorededcravings.addnote.NotesViewModel NotesVM) {
        this.mNotesVM = NotesVM;
        synchronized(this) {
            // Only hasPendingBindings sees this bit; executeBindings acts on 0x2 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notesVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps a bit set concurrently for the next pass
            // instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback233);
            this.btnSubmit.setOnClickListener(mCallback232);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // notesVM
        com.wellevo.ui.recorededcravings.addnote.NotesViewModel notesVM = mNotesVM;
        // notesVM != null
        boolean notesVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Any id other than 1 or 2 matches no case, and the click is ignored.
            case 1: {
                // notesVM != null
                notesVMJavaLangObjectNull = (notesVM) != (null);
                if (notesVMJavaLangObjectNull) {



                    notesVM.btnSubmitClick();
                }
                break;
            }
            case 2: {
                // notesVM != null
                notesVMJavaLangObjectNull = (notesVM) != (null);
                if (notesVMJavaLangObjectNull) {



                    notesVM.btnCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notesVM
        flag 1 (0x2L): null
    flag mapping end*/
}
