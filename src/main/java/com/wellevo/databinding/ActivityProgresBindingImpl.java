/*
 * Binds the progress layout and routes clicks on its three clickable views to the
 * ProgressViewModel. The constructor maps seven slots, clears the views' tags, and creates three
 * OnClickListener objects. Each listener carries a source number from 1 to 3 and calls back into
 * _internalCallbackOnClick. setPreogressVM marks bit 0 and asks for a rebind, while
 * executeBindings attaches the listeners only when bit 1, set by invalidateAll, is dirty. Each
 * click reads the model at click time, so a model set after binding still receives clicks.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityProgresBindingImpl extends ActivityProgresBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 and 6 are looked up by id here. Slots 0 to 4 are the other entries of the
        // 7-slot array cast in the constructor.
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(com.wellevo.R.id.bottom_navigation, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback52;
    /**
     * Each listener holds a fixed source number: 1 goes to yesCard, 2 to noCard and 3 to
     * btnCancel, matching the cases in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback51;

    public ActivityProgresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProgresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Tags are cleared on every view taken from slots 0 to 4; the id-only views in slots 5 and
        // 6 are left as they are.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noCard.setTag(null);
        this.yesCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // invalidateAll runs after the three listeners are assigned, so the first executeBindings
        // has them ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which executeBindings checks before attaching the click
                // listeners.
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
        if (BR.preogressVM == variableId) {
            setPreogressVM((com.wellevo.ui.recorededcravings.progress.ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreogressVM(@Nullable com.wellevo.ui.recorededcravings.progress.ProgressViewModel PreogressVM) {
        // Stores the model, sets bit 0, notifies observers of the preogressVM property and
        // schedules a rebind. Bit 0 alone does not reattach the listeners, because executeBindings
        // checks only bit 1.
        this.mPreogressVM = PreogressVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preogressVM);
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
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.recorededcravings.progress.ProgressViewModel preogressVM = mPreogressVM;
        // Listeners are attached only on a whole-layout invalidation. For example, a dirty value
        // of 0x1 after setPreogressVM skips this block, while 0x3 enters it.
        if ((dirtyFlags & 0x2L) != 0) {

                this.btnCancel.setOnClickListener(mCallback52);
                this.noCard.setOnClickListener(mCallback51);
                this.yesCard.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with; any other number matches no
        // case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // preogressVM != null
                boolean preogressVMJavaLangObjectNull = false;
                // preogressVM
                com.wellevo.ui.recorededcravings.progress.ProgressViewModel preogressVM = mPreogressVM;



                // When no model has been set, the click is ignored instead of causing a null
                // dereference; the other two cases follow the same rule.
                preogressVMJavaLangObjectNull = (preogressVM) != (null);
                if (preogressVMJavaLangObjectNull) {



                    preogressVM.yesCard();
                }
                break;
            }
            case 2: {
                // preogressVM != null
                boolean preogressVMJavaLangObjectNull = false;
                // preogressVM
                com.wellevo.ui.recorededcravings.progress.ProgressViewModel preogressVM = mPreogressVM;



                preogressVMJavaLangObjectNull = (preogressVM) != (null);
                if (preogressVMJavaLangObjectNull) {



                    preogressVM.noCard();
                }
                break;
            }
            case 3: {
                // preogressVM != null
                boolean preogressVMJavaLangObjectNull = false;
                // preogressVM
                com.wellevo.ui.recorededcravings.progress.ProgressViewModel preogressVM = mPreogressVM;



                preogressVMJavaLangObjectNull = (preogressVM) != (null);
                if (preogressVMJavaLangObjectNull) {



                    preogressVM.btnCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preogressVM
        flag 1 (0x2L): null
    flag mapping end*/
}
