/*
 * Connects the next and try-again buttons of activity_mod_question to a ModeQuestionsViewModel
 * through click listeners and keeps no other view state. The constructor maps three tagged views,
 * passes the two buttons to the base class and keeps the root layout. It then builds listeners
 * with source ids 1 and 2 and calls invalidateAll, so the first executeBindings pass attaches
 * them. mDirtyFlags, guarded by synchronized(this), holds bit 0x1 for a new view model and bit 0x2
 * for a full rebind; only 0x2 leads to work.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_mod_question to ModeQuestionsViewModel: each bound view's click is forwarded to
 * the view model through a generated OnClickListener (1 next, 2 tryAgain).
 */
public class ActivityModQuestionBindingImpl extends ActivityModQuestionBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups; all three views carry layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback245;
    private final android.view.View.OnClickListener mCallback246;

    public ActivityModQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root LinearLayout, 1 is btnNext and 2 is tryAgainBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityModQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.btnNext.setTag(null);
        this.tryAgainBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback246 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, since the pass it queues attaches them.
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
            // Also true when only bit 0x1 is set, even though executeBindings does nothing for
            // that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, because this layout has no other variable.
        if (BR.ModeQuestionsVM == variableId) {
            setModeQuestionsVM((com.wellevo.ui.modpodquestions.ModeQuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeQuestionsVM(@Nullable com.wellevo.ui.modpodquestions.ModeQuestionsViewModel ModeQuestionsVM) {
        this.mModeQuestionsVM = ModeQuestionsVM;
        synchronized(this) {
            // executeBindings does not test bit 0x1; clicks still see the new view model because
            // they read mModeQuestionsVM each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ModeQuestionsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback245);
            this.tryAgainBtn.setOnClickListener(mCallback246);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modeQuestionsVM
        com.wellevo.ui.modpodquestions.ModeQuestionsViewModel modeQuestionsVM = mModeQuestionsVM;
        // modeQuestionsVM != null
        boolean modeQuestionsVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source id 1 is mCallback245, set on btnNext.
            case 1: {
                // modeQuestionsVM != null
                modeQuestionsVMJavaLangObjectNull = (modeQuestionsVM) != (null);
                if (modeQuestionsVMJavaLangObjectNull) {



                    modeQuestionsVM.next();
                }
                break;
            }
            // Source id 2 is mCallback246, set on tryAgainBtn.
            case 2: {
                // modeQuestionsVM != null
                modeQuestionsVMJavaLangObjectNull = (modeQuestionsVM) != (null);
                if (modeQuestionsVMJavaLangObjectNull) {



                    modeQuestionsVM.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeQuestionsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
