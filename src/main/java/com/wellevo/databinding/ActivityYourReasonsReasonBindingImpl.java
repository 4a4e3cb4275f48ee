/*
 * Wires the activity_your_reasons_reason views to a SelectReasonViewModel. Taps on the add image,
 * cancel and next go to imageAdd, cancelClick and btnNextClick. Construction maps the tree into a
 * thirteen-slot array, hands the views to the parent, builds three listeners and calls
 * invalidateAll. invalidateAll sets dirty bit 0x2 and schedules executeBindings, which attaches
 * the listeners on its first pass. The dirty flags are guarded by the object's lock. Setters add
 * bits, and executeBindings takes and clears them in one step. Each listener holds an id, and
 * _internalCallbackOnClick switches on that id to choose the view model method.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.selectreason.SelectReasonViewModel;

public class ActivityYourReasonsReasonBindingImpl extends ActivityYourReasonsReasonBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id fill slots 5 to 12. The tagged views use slots 0 to 4:
        // activitySpashScreen, contentLayout, imageAdd, btnCancel and btnNext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.Top_Ll, 6);
        sViewsWithIds.put(R.id.nestedScroll, 7);
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.LinearMain, 9);
        sViewsWithIds.put(R.id.et_reason, 10);
        sViewsWithIds.put(R.id.bottomLL, 11);
        sViewsWithIds.put(R.id.bottom_navigation, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public ActivityYourReasonsReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityYourReasonsReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example LinearMain
        // comes first but sits in slot 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the layout tags on the tagged views once fields refer to them.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        this.imageAdd.setTag(null);
        // contentLayout has no public field in the parent and is kept here only to clear its tag.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Comes after the listeners are built, because the pass it schedules attaches them. It
        // also overwrites the field's all-ones starting value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x2 alone makes the next pass attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.selectReasonVM is accepted, and any other id returns false. An object of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.selectReasonVM == variableId) {
            setSelectReasonVM((SelectReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectReasonVM(@Nullable SelectReasonViewModel SelectReasonVM) {
        this.mSelectReasonVM = SelectReasonVM;
        synchronized(this) {
            // Marks only bit 0x1, so the listeners are not attached again. Clicks read
            // mSelectReasonVM when they happen and pick up the new model without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectReasonVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // _localFieldCount is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a concurrent setter's bits for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectReasonViewModel selectReasonVM = mSelectReasonVM;


        // Example: flags 0x1 after a setter call skip this block; flags 0x2 from invalidateAll
        // enter it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback8);
            this.btnNext.setOnClickListener(mCallback9);
            this.imageAdd.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from the listeners built in the constructor. Any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // selectReasonVM != null
                boolean selectReasonVMJavaLangObjectNull = false;
                // selectReasonVM
                SelectReasonViewModel selectReasonVM = mSelectReasonVM;

                selectReasonVMJavaLangObjectNull = (selectReasonVM) != (null);
                // A click before a view model is set does nothing.
                if (selectReasonVMJavaLangObjectNull) {

                    selectReasonVM.imageAdd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // selectReasonVM != null
                boolean selectReasonVMJavaLangObjectNull = false;
                // selectReasonVM
                SelectReasonViewModel selectReasonVM = mSelectReasonVM;

                selectReasonVMJavaLangObjectNull = (selectReasonVM) != (null);
                if (selectReasonVMJavaLangObjectNull) {

                    selectReasonVM.cancelClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // selectReasonVM != null
                boolean selectReasonVMJavaLangObjectNull = false;
                // selectReasonVM
                SelectReasonViewModel selectReasonVM = mSelectReasonVM;

                selectReasonVMJavaLangObjectNull = (selectReasonVM) != (null);
                if (selectReasonVMJavaLangObjectNull) {

                    selectReasonVM.btnNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectReasonVM
        flag 1 (0x2L): null
    flag mapping end*/
}
