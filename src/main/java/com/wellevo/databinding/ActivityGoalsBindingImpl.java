/*
 * Binds the goals list layout to a SavingGoalsViewModel and wires three click targets to it. The
 * constructor maps 18 view slots, gives them to the parent, clears the binding tags on the views
 * it found by tag, and creates three listeners with ids 1, 2 and 3. It then sets the listener
 * flag, so the first executeBindings pass attaches the listeners: id 1 to the tryAgain layout, id
 * 2 to tryAgainBtn and id 3 to the addGoals button. On each click, _internalCallbackOnClick looks
 * up the current model and calls tryAgain for ids 1 and 2 or addGoals for id 3. It skips the call
 * when no model has been set. Dirty flags are read and written under this object's lock.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityGoalsBindingImpl extends ActivityGoalsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry gives a view id its slot; slots 0 to 4 are absent because mainView, the
        // RelativeLayout in slot 1, tryAgain, tryAgainBtn and addGoals are located by tag.
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.achievedBy, 7);
        sViewsWithIds.put(R.id.saving_goals, 8);
        sViewsWithIds.put(R.id.tvCompletion, 9);
        sViewsWithIds.put(R.id.recyclerViewLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.noRecordFound, 13);
        sViewsWithIds.put(R.id.iv_no_ecords, 14);
        sViewsWithIds.put(R.id.noInternetConnectionLayout, 15);
        sViewsWithIds.put(R.id.noInternet, 16);
        sViewsWithIds.put(R.id.bottom_navigation, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Listener id 2, later attached to tryAgainBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Listener id 3, later attached to the addGoals button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Listener id 1, later attached to the tryAgain layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public ActivityGoalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 through 17, with bottom navigation in the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 0, so onFieldChange never has work to do; each slot is
        // cast to the parent's parameter type, for example slot 4 to FloatingActionButton and slot
        // 2 to ShadowLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dd.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapping used to find these five views, so the tags are free for
        // other code.
        this.addGoals.setTag(null);
        this.mainView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        // Records this binding on the root, so binding the same root again returns this instance.
        setRootTag(root);
        // listeners
        mCallback81 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback82 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending flags with just the listener bit, which is the only bit
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a flag was set by the setter or invalidateAll and has not yet
            // been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than SavingGoalsVM, so a generic caller can tell
        // that the layout has no such variable.
        if (BR.SavingGoalsVM == variableId) {
            setSavingGoalsVM((com.wellevo.ui.savinggoals.SavingGoalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingGoalsVM(@Nullable com.wellevo.ui.savinggoals.SavingGoalsViewModel SavingGoalsVM) {
        // Assigned before notifying, so listeners to the property change read the new model.
        this.mSavingGoalsVM = SavingGoalsVM;
        synchronized(this) {
            // Bit 0x1 marks a model change; no view depends on it, because the click handlers read
            // mSavingGoalsVM afresh on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.SavingGoalsVM);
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
            // Taking and zeroing the flags in one locked step means that changes arriving mid-pass
            // set bits again and request a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.savinggoals.SavingGoalsViewModel savingGoalsVM = mSavingGoalsVM;
        // Attaches listeners only when the listener flag is set, which happens after construction
        // and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addGoals.setOnClickListener(mCallback82);
            this.tryAgain.setOnClickListener(mCallback80);
            this.tryAgainBtn.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both end in tryAgain, so the retry layout and the retry button behave the
        // same; id 3 adds a goal.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.wellevo.ui.savinggoals.SavingGoalsViewModel savingGoalsVM = mSavingGoalsVM;
                // savingGoalsVM != null
                boolean savingGoalsVMJavaLangObjectNull = false;



                // The model is read once into a local, so a setter on another thread cannot null
                // it between the check and the call.
                savingGoalsVMJavaLangObjectNull = (savingGoalsVM) != (null);
                if (savingGoalsVMJavaLangObjectNull) {




                    savingGoalsVM.tryAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.wellevo.ui.savinggoals.SavingGoalsViewModel savingGoalsVM = mSavingGoalsVM;
                // savingGoalsVM != null
                boolean savingGoalsVMJavaLangObjectNull = false;



                savingGoalsVMJavaLangObjectNull = (savingGoalsVM) != (null);
                if (savingGoalsVMJavaLangObjectNull) {




                    savingGoalsVM.tryAgain();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.wellevo.ui.savinggoals.SavingGoalsViewModel savingGoalsVM = mSavingGoalsVM;
                // savingGoalsVM != null
                boolean savingGoalsVMJavaLangObjectNull = false;



                // With no model set, a tap on the add button is ignored.
                savingGoalsVMJavaLangObjectNull = (savingGoalsVM) != (null);
                if (savingGoalsVMJavaLangObjectNull) {




                    savingGoalsVM.addGoals();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savingGoalsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
