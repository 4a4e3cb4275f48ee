/*
 * Binds the recorded-cravings screen's views to a RecordedCravingsViewModel and routes three taps
 * to it. The constructor maps the view tree into a 19-slot array with sViewsWithIds and hands the
 * slots to the base class in its parameter order. It then creates three click listeners with
 * source ids 1 to 3 and calls invalidateAll. In mDirtyFlags, 0x1 marks a new model and 0x2 a full
 * rebind. executeBindings takes and clears the flags under the lock and attaches listeners only
 * when 0x2 was set. Each tap looks up mRecordedCravingsVM at that moment and does nothing if it is
 * null.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityRecordedCravingsBindingImpl extends ActivityRecordedCravingsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 18 come from view ids; for example, R.id.urgency_tv maps to slot 8, which the
        // constructor passes as urgencyTv. Slots 0 to 4 are read by tag instead.
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.datetv, 7);
        sViewsWithIds.put(R.id.urgency_tv, 8);
        sViewsWithIds.put(2131297325, 9);
        sViewsWithIds.put(2131296624, 10);
        sViewsWithIds.put(2131297004, 11);
        sViewsWithIds.put(2131297003, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(2131296915, 14);
        sViewsWithIds.put(R.id.iv_no_ecords, 15);
        sViewsWithIds.put(2131296905, 16);
        sViewsWithIds.put(2131296904, 17);
        sViewsWithIds.put(R.id.bottom_navigation, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ActivityRecordedCravingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 through 18, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRecordedCravingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: slot 7 goes to datetv, slot 10 to emotionalTv
        // and slot 9 to vapedTv.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dd.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Views held in slots 0 to 4 have their tags reset to null after mapping.
        this.addCravings.setTag(null);
        this.mainView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback49 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Called after all listeners exist, since the first bind installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which executeBindings does not use.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id; passing a non-RecordedCravingsViewModel for this id
        // throws ClassCastException.
        boolean variableSet = true;
        // 24 is the binding id of recordedCravingsVM
        if (BR.RecordedCravingsVM == variableId) {
            setRecordedCravingsVM((com.wellevo.ui.recorededcravings.RecordedCravingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordedCravingsVM(@Nullable com.wellevo.ui.recorededcravings.RecordedCravingsViewModel RecordedCravingsVM) {
        // Written before the flag, so taps use the new model even before a rebind.
        this.mRecordedCravingsVM = RecordedCravingsVM;
        synchronized(this) {
            // Bit 0x1 marks the model change, but no binding work depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RecordedCravingsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.recorededcravings.RecordedCravingsViewModel recordedCravingsVM = mRecordedCravingsVM;
        // Example: right after construction the flags are 0x2, so all three listeners are set. A
        // later setRecordedCravingsVM alone gives 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addCravings.setOnClickListener(mCallback49);
            this.tryAgain.setOnClickListener(mCallback47);
            this.tryAgainBtn.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tryAgainBtn sends id 2, which calls tryAgain just as id 1 does. Ids outside 1
        // to 3 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // recordedCravingsVM != null
                boolean recordedCravingsVMJavaLangObjectNull = false;
                // recordedCravingsVM
                com.wellevo.ui.recorededcravings.RecordedCravingsViewModel recordedCravingsVM = mRecordedCravingsVM;



                // A null model turns the tap into a no-op.
                recordedCravingsVMJavaLangObjectNull = (recordedCravingsVM) != (null);
                if (recordedCravingsVMJavaLangObjectNull) {




                    recordedCravingsVM.tryAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // recordedCravingsVM != null
                boolean recordedCravingsVMJavaLangObjectNull = false;
                // recordedCravingsVM
                com.wellevo.ui.recorededcravings.RecordedCravingsViewModel recordedCravingsVM = mRecordedCravingsVM;



                recordedCravingsVMJavaLangObjectNull = (recordedCravingsVM) != (null);
                if (recordedCravingsVMJavaLangObjectNull) {




                    recordedCravingsVM.tryAgain();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // recordedCravingsVM != null
                boolean recordedCravingsVMJavaLangObjectNull = false;
                // recordedCravingsVM
                com.wellevo.ui.recorededcravings.RecordedCravingsViewModel recordedCravingsVM = mRecordedCravingsVM;



                recordedCravingsVMJavaLangObjectNull = (recordedCravingsVM) != (null);
                if (recordedCravingsVMJavaLangObjectNull) {




                    // Id 3 is the addCravings button's listener.
                    recordedCravingsVM.addCravings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordedCravingsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
