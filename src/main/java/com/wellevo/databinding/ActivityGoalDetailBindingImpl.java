/*
 * Binds the goal detail layout to a GoalDetailsViewModel and routes clicks on its two buttons to
 * that model. The constructor maps the layout's views into a 15-slot array, hands them to the
 * parent, and marks the listener flag dirty. The next executeBindings pass then attaches one click
 * callback to each button. Each callback carries an id, 1 for adjust and 2 for delete.
 * _internalCallbackOnClick reads the current model at the moment of the click and calls adjustGoal
 * or deleteGoal on it, and does nothing when no model is set. mDirtyFlags is guarded by this
 * object's lock and records which parts need rebinding.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityGoalDetailBindingImpl extends ActivityGoalDetailBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0, 1 and 2 are missing here
        // because those views are found by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.topLL, 4);
        sViewsWithIds.put(R.id.saving_for, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.pods_detail, 7);
        sViewsWithIds.put(R.id.created_goal_date, 8);
        sViewsWithIds.put(R.id.achieved_date, 9);
        sViewsWithIds.put(R.id.link_url, 10);
        sViewsWithIds.put(R.id.circularProgressbar, 11);
        sViewsWithIds.put(R.id.percent, 12);
        sViewsWithIds.put(R.id.what_saving, 13);
        sViewsWithIds.put(R.id.bottomView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback146;
    @NonNull
    private final android.view.View.OnClickListener mCallback145;

    /**
     * Slot count 15 covers indices 0 through 14, the highest of which is bottomView at 14.
     */
    public ActivityGoalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGoalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched; each slot is cast to the
        // type the parent expects, for example slot 9 becomes achievedDate and slot 1 becomes
        // btnAdjustDetail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // These tagged views had their tags read during mapping; clearing the tags frees them for
        // other uses of View.setTag.
        this.btnAdjustDetail.setTag(null);
        this.btnDeleteGoal.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind or DataBindingUtil lookup on
        // the same view returns it instead of a new one.
        setRootTag(root);
        // listeners
        mCallback146 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback145 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first binding pass can attach them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever flags were pending with just the
                // listener flag before scheduling a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the model flag or the listener flag, means executeBindings has
            // not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the GoalDetailVM variable id is recognised; any other id returns false so that a
        // generic caller knows the variable does not belong to this layout.
        if (BR.GoalDetailVM == variableId) {
            setGoalDetailVM((com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoalDetailVM(@Nullable com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsViewModel GoalDetailVM) {
        // The field is written before the flag and the notification, so observers and the next
        // binding pass already see the new model.
        this.mGoalDetailVM = GoalDetailVM;
        synchronized(this) {
            // Marks the model as changed; executeBindings acts only on the listener flag, because
            // the callbacks read the model at click time and need no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.GoalDetailVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsViewModel goalDetailVM = mGoalDetailVM;
        // True on the first pass after construction or invalidateAll, when both buttons get their
        // listeners; passes caused only by setting the model skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAdjustDetail.setOnClickListener(mCallback145);
            this.btnDeleteGoal.setOnClickListener(mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the listeners made in the constructor: 1 belongs to btnAdjustDetail and 2
        // to btnDeleteGoal.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsViewModel goalDetailVM = mGoalDetailVM;
                // goalDetailVM != null
                boolean goalDetailVMJavaLangObjectNull = false;



                // Reads the model into a local once, so a concurrent setter cannot make it null
                // between the check and the call; a null model makes the click do nothing.
                goalDetailVMJavaLangObjectNull = (goalDetailVM) != (null);
                if (goalDetailVMJavaLangObjectNull) {




                    goalDetailVM.adjustGoal();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsViewModel goalDetailVM = mGoalDetailVM;
                // goalDetailVM != null
                boolean goalDetailVMJavaLangObjectNull = false;



                // Same null guard as the adjust case: with no model set, the delete click is
                // ignored.
                goalDetailVMJavaLangObjectNull = (goalDetailVM) != (null);
                if (goalDetailVMJavaLangObjectNull) {




                    goalDetailVM.deleteGoal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goalDetailVM
        flag 1 (0x2L): null
    flag mapping end*/
}
