/*
 * Connects two views of activity_identify_cause to an IdentifyCauseViewModel through click
 * listeners and keeps no other view state. The constructor maps eight views by tag or id into an
 * array, passes seven of them to the base class and keeps the inner layout. It then builds both
 * listeners and calls invalidateAll, so the first executeBindings pass attaches them. mDirtyFlags,
 * read and written under synchronized(this), holds bit 0x1 for a new view model and bit 0x2 for a
 * full rebind; only 0x2 leads to work. On a click, _internalCallbackOnClick chooses the view-model
 * method by source id and calls it on the view model held at that moment.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

/**
 * Binds activity_identify_cause to IdentifyCauseViewModel: each bound view's click is forwarded to
 * the view model through a generated OnClickListener (1 btnCancel, 2 btnNext).
 */
public class ActivityIdentifyCauseBindingImpl extends ActivityIdentifyCauseBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are found by their layout tags (root, mboundView1, btnCancel, btnNext).
        // Slots 4 to 7 are found by these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.cause_et, 5);
        sViewsWithIds.put(R.id.bottom_view, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback252;
    private final android.view.View.OnClickListener mCallback253;

    public ActivityIdentifyCauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the array that mapBindings fills: slots 0 to 7, found by tag and through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIdentifyCauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable field is tracked; each cast must match
        // the view's real class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tags that mapBindings used to find the tag-mapped views.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // listeners
        mCallback252 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        mCallback253 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, because it queues executeBindings, which attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value so only the
                // full-rebind bit 0x2 stays set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from a view-model change that executeBindings will
            // not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable; an
        // object of another type fails the cast.
        if (BR.identifyCauseVM == variableId) {
            setIdentifyCauseVM((com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdentifyCauseVM(@Nullable com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseViewModel IdentifyCauseVM) {
        this.mIdentifyCauseVM = IdentifyCauseVM;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so a new view model changes no view; the
            // click handler still uses it because it reads mIdentifyCauseVM on each click.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.identifyCauseVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is registered, so no change arrives
        // here to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback252);
            this.btnNext.setOnClickListener(mCallback253);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // identifyCauseVM
        com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseViewModel identifyCauseVM = mIdentifyCauseVM;
        // identifyCauseVM != null
        boolean identifyCauseVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source id 1 is mCallback252, set on btnCancel.
            case 1: {
                // identifyCauseVM != null
                identifyCauseVMJavaLangObjectNull = (identifyCauseVM) != (null);
                if (identifyCauseVMJavaLangObjectNull) {



                    identifyCauseVM.btnCancel();
                }
                break;
            }
            // Source id 2 is mCallback253, set on btnNext.
            case 2: {
                // identifyCauseVM != null
                identifyCauseVMJavaLangObjectNull = (identifyCauseVM) != (null);
                if (identifyCauseVMJavaLangObjectNull) {



                    identifyCauseVM.btnNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): identifyCauseVM
        flag 1 (0x2L): null
    flag mapping end*/
}
