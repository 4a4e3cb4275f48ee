/*
 * Connects the create-goal screen to a CreateGoalViewModel by routing four clicks. The
 * LinearLayout mboundView2 and the switch both call switchToggle, cancel calls backToPrevious, and
 * next calls addGoal. The constructor maps the layout into a 16-slot array, clears lookup tags,
 * creates four callback listeners with source ids 1 to 4 and calls invalidateAll. executeBindings
 * attaches the listeners when bit 0x2 of mDirtyFlags is set. _internalCallbackOnClick picks the
 * view model method by source id, reading mCreateGoalVM at click time. Flag access synchronizes on
 * this instance.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityCreateGoalBindingImpl extends ActivityCreateGoalBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 15 are found by id; slots 0 to 5 hold mainView, mboundView1, mboundView2,
     * toggleSwitch, btnCancel and btnNext, found through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbarLayout, 6);
        sViewsWithIds.put(R.id.middleLay, 7);
        sViewsWithIds.put(R.id.what_saving, 8);
        sViewsWithIds.put(R.id.savingFor, 9);
        sViewsWithIds.put(R.id.how_much_saved, 10);
        sViewsWithIds.put(R.id.needSave, 11);
        sViewsWithIds.put(R.id.link, 12);
        sViewsWithIds.put(R.id.linkEt, 13);
        sViewsWithIds.put(R.id.bottomLay, 14);
        sViewsWithIds.put(R.id.bottom_navigation, 15);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;

    public ActivityCreateGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 16 matches the highest index, 15, read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot; for example the root RelativeLayout in slot 0 becomes mainView
        // and slot 3 becomes toggleSwitch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[15]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that marked these views for lookup once they have been resolved.
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        this.mainView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView2 is held in a field because executeBindings gives it a click listener.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback125 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback122 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit; no view depends on that bit, so nothing
                // is lost.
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
        // Any other id returns false; an object of the wrong type for this id throws
        // ClassCastException at the cast.
        if (BR.CreateGoalVM == variableId) {
            setCreateGoalVM((com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateGoalVM(@Nullable com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel CreateGoalVM) {
        this.mCreateGoalVM = CreateGoalVM;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings ignores; the next click simply sees the
            // new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.CreateGoalVM);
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
            // Copies and clears the flags under the lock, so updates arriving mid-pass set bits
            // again and get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel createGoalVM = mCreateGoalVM;
        // Example: right after construction the flags are 0x2, so all four listeners attach; after
        // only setCreateGoalVM they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback124);
            this.btnNext.setOnClickListener(mCallback125);
            this.mboundView2.setOnClickListener(mCallback122);
            this.toggleSwitch.setOnClickListener(mCallback123);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The view argument is not used; sourceId alone decides the action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1, from mboundView2; a null view model makes the click a no-op.
            case 1: {
                // createGoalVM != null
                boolean createGoalVMJavaLangObjectNull = false;
                // createGoalVM
                com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel createGoalVM = mCreateGoalVM;

                createGoalVMJavaLangObjectNull = (createGoalVM) != (null);
                if (createGoalVMJavaLangObjectNull) {
                    createGoalVM.switchToggle();
                }
                break;
            }
            // Source 2, the switch itself, calls the same method as source 1, so both taps behave
            // the same.
            case 2: {
                // createGoalVM != null
                boolean createGoalVMJavaLangObjectNull = false;
                // createGoalVM
                com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel createGoalVM = mCreateGoalVM;

                createGoalVMJavaLangObjectNull = (createGoalVM) != (null);
                if (createGoalVMJavaLangObjectNull) {
                    createGoalVM.switchToggle();
                }
                break;
            }
            // Source 3, cancel.
            case 3: {
                // createGoalVM != null
                boolean createGoalVMJavaLangObjectNull = false;
                // createGoalVM
                com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel createGoalVM = mCreateGoalVM;

                createGoalVMJavaLangObjectNull = (createGoalVM) != (null);
                if (createGoalVMJavaLangObjectNull) {
                    createGoalVM.backToPrevious();
                }
                break;
            }
            // Source 4, next; any other source id matches no case and does nothing.
            case 4: {
                // createGoalVM != null
                boolean createGoalVMJavaLangObjectNull = false;
                // createGoalVM
                com.wellevo.ui.savinggoals.creategoal.CreateGoalViewModel createGoalVM = mCreateGoalVM;

                createGoalVMJavaLangObjectNull = (createGoalVM) != (null);
                if (createGoalVMJavaLangObjectNull) {
                    createGoalVM.addGoal();
                }
                break;
            }
        }
    }
}
