/*
 * Ties the difficulty screen's Next and Cancel buttons to the current DifficultyViewModel.
 * Construction maps three views, builds a listener for each of source ids 1 and 2, and calls
 * invalidateAll; the pass that follows attaches the listeners. A later view-model change only
 * marks a flag, because the click handler reads the stored view model when the click arrives and
 * skips the call if it is null.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_difficulty to DifficultyViewModel: each bound view's click is forwarded to the
 * view model through a generated OnClickListener (1 btnNext, 2 btnCancel).
 */
public class ActivityDifficultyBindingImpl extends ActivityDifficultyBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * With both statics null, mapBindings finds the views only through their binding tags.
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
    private final android.view.View.OnClickListener mCallback228;
    /**
     * A fixed source id lets one handler serve both listeners: 1 for mCallback228 and 2 for
     * mCallback229.
     */
    private final android.view.View.OnClickListener mCallback229;

    public ActivityDifficultyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped. Index 0 is the root LinearLayout; the super call below passes
        // index 2 as btnCancel and index 1 as btnNext.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDifficultyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The mapping tags are cleared now that each view sits in the bindings array.
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so the binding can be found from that view.
        setRootTag(root);
        // listeners
        mCallback228 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback229 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist so the first pass never attaches null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first call this overwrites the field initializer's all-ones value,
                // leaving only 0x2, the flag executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including a lone 0x1 from the setter, even though
            // that bit causes no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.difficultyVM is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.difficultyVM == variableId) {
            setDifficultyVM((com.wellevo.ui.recorededcravings.difficulty.DifficultyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDifficultyVM(@Nullable com.wellevo.ui.recorededcravings.difficulty.DifficultyViewModel DifficultyVM) {
        this.mDifficultyVM = DifficultyVM;
        synchronized(this) {
            // ORing keeps a 0x2 still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Fires the change under BR.difficultyVM for observers of this binding, then schedules a
        // pass.
        notifyPropertyChanged(BR.difficultyVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, because the constructor passes zero local fields, so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a flag raised during the
            // pass is kept for the next one. A snapshot of 0x1 skips the branch below; 0x2
            // attaches both listeners.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            // btnCancel gets source 2 and btnNext gets source 1, matching the switch cases in the
            // handler.
            this.btnCancel.setOnClickListener(mCallback229);
            this.btnNext.setOnClickListener(mCallback228);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // difficultyVM
        com.wellevo.ui.recorededcravings.difficulty.DifficultyViewModel difficultyVM = mDifficultyVM;
        // difficultyVM != null
        boolean difficultyVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1 is the Next button.
            case 1: {
                // difficultyVM != null
                difficultyVMJavaLangObjectNull = (difficultyVM) != (null);
                // A null view model means the click is dropped. The local copy keeps the test and
                // the call on the same object.
                if (difficultyVMJavaLangObjectNull) {



                    difficultyVM.btnNext();
                }
                break;
            }
            // Source 2 is the Cancel button. Any other id falls through the switch with no effect.
            case 2: {
                // difficultyVM != null
                difficultyVMJavaLangObjectNull = (difficultyVM) != (null);
                if (difficultyVMJavaLangObjectNull) {



                    difficultyVM.btnCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): difficultyVM
        flag 1 (0x2L): null
    flag mapping end*/
}
