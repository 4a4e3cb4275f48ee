/*
 * Concrete child comment detail binding. It maps fourteen views into a slot array, passes thirteen
 * to the parent and keeps the root layout privately as mboundView0. Clicks on the two retry views
 * are routed to the view model. mDirtyFlags, guarded by this object's lock, is the only mutable
 * binding state. invalidateAll sets 0x2, so the next executeBindings attaches both listeners,
 * while setChildCommentDetailVM only sets 0x1. Both listeners end in one tryAgain() call on the
 * model that is current at click time, and do nothing when none is set.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityChildCommentDetailBindingImpl extends ActivityChildCommentDetailBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven views are found by id into slots 3 to 13. Some keys are raw resource integers
        // rather than R.id names, and mapBindings finds those views only if the integers match ids
        // in this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(2131296804, 4);
        sViewsWithIds.put(R.id.childCommentRecycle, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(2131297293, 7);
        sViewsWithIds.put(R.id.rlBottom, 8);
        sViewsWithIds.put(R.id.rlTypeMsg, 9);
        sViewsWithIds.put(2131296717, 10);
        sViewsWithIds.put(2131296602, 11);
        sViewsWithIds.put(2131296905, 12);
        sViewsWithIds.put(2131296904, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks, dispatched by id to _internalCallbackOnClick
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback161;

    public ActivityChildCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the slot array, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChildCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 tryAgain and slot 2 tryAgainBtn. The rest come from
        // sViewsWithIds; for example, slot 10 becomes imageSend and slot 11 editTextMsg.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.dd.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared only on the three views that mapBindings located without an id entry.
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which makes the next pass attach the retry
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than BR.childCommentDetailVM. A value of the wrong type
        // throws ClassCastException.
        if (BR.childCommentDetailVM == variableId) {
            setChildCommentDetailVM((com.wellevo.ui.communitydetailcomment.DetailCommentViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChildCommentDetailVM(@Nullable com.wellevo.ui.communitydetailcomment.DetailCommentViewModel ChildCommentDetailVM) {
        this.mChildCommentDetailVM = ChildCommentDetailVM;
        synchronized(this) {
            // Bit 0x1 only makes hasPendingBindings true. The click handler reads the view model
            // itself, so no rebinding is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childCommentDetailVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically under the lock, so bits set by a concurrent setter
        // survive until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.communitydetailcomment.DetailCommentViewModel childCommentDetailVM = mChildCommentDetailVM;

        // Set only after invalidateAll, so listeners are attached once rather than on every view
        // model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tryAgain.setOnClickListener(mCallback160);
            this.tryAgainBtn.setOnClickListener(mCallback161);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.wellevo.ui.communitydetailcomment.DetailCommentViewModel childCommentDetailVM = mChildCommentDetailVM;
        // childCommentDetailVM != null
        boolean childCommentDetailVMJavaLangObjectNull = (childCommentDetailVM) != (null);
        // For example, tapping tryAgainBtn fires mCallback161 with id 2 and falls into the shared
        // branch. tryAgain() runs once per tap, or not at all while the model is null.
        switch (sourceId) {
            case 1:
            case 2:
                if (childCommentDetailVMJavaLangObjectNull) {
                    childCommentDetailVM.tryAgain();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childCommentDetailVM
        flag 1 (0x2L): initial binding of the click listeners
    flag mapping end*/
}
