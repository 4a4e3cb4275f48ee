/*
 * Implements the deep-exhale step-two binding over a ten-slot view table. The constructor maps the
 * tagged views and six views found by id, hands nine of them to the superclass and keeps the inner
 * RelativeLayout itself, then builds two OnClickListener objects with source ids 1 and 2.
 * invalidateAll sets flag 0x2, and the resulting executeBindings pass attaches id 1 to btnBack and
 * id 2 to btnBegin. Clicks arrive in _internalCallbackOnClick, which calls btnBack or
 * openStepTimer on the DeepExhalesStepTwoViewModel stored at that moment; setDeepStepTwoVM only
 * records flag 0x1 and schedules a rebind.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

/**
 * Binds activity_deepexhale_step_two to DeepExhalesStepTwoViewModel: each bound view's click is
 * forwarded to the view model through a generated OnClickListener (1 btnBack, 2 openStepTimer).
 */
public class ActivityDeepexhaleStepTwoBindingImpl extends ActivityDeepexhaleStepTwoBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings is given no include table.
        sIncludes = null;
        // Slots 0 to 3 are found by their layout tags (root, mboundView1, btnBack, btnBegin).
        // Slots 4 to 9 are found by these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its slot in the bindings array; mapBindings finds the view
        // by that id and stores it in the slot.
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback250;
    private final android.view.View.OnClickListener mCallback251;

    public ActivityDeepexhaleStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 to 9; growing the id table needs this count raised too, or
        // mapBindings has no slot for the new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeepexhaleStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order here must match the superclass constructor's parameter order, since each
        // element is cast to the type that parameter expects.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Only the tagged views have their tags cleared; the id-found views carry no binding tag,
        // and setRootTag stores this binding on the root.
        this.activitySpashScreen.setTag(null);
        this.btnBack.setTag(null);
        this.btnBegin.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback250 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback251 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Field initialization left the flags all ones; this sets exactly 0x2 so the first pass
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, e.g. 0x1 after setDeepStepTwoVM until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave mDeepStepTwoVM unchanged.
        if (BR.deepStepTwoVM == variableId) {
            setDeepStepTwoVM((com.wellevo.ui.guidedbreathing.deepexhale.step_two.DeepExhalesStepTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeepStepTwoVM(@Nullable com.wellevo.ui.guidedbreathing.deepexhale.step_two.DeepExhalesStepTwoViewModel DeepStepTwoVM) {
        this.mDeepStepTwoVM = DeepStepTwoVM;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new model changes no view; the listeners set
            // earlier read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deepStepTwoVM);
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
            // Snapshot and reset happen under one lock, so a setter racing with binding sets bits
            // that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBack.setOnClickListener(mCallback250);
            this.btnBegin.setOnClickListener(mCallback251);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // deepStepTwoVM
        com.wellevo.ui.guidedbreathing.deepexhale.step_two.DeepExhalesStepTwoViewModel deepStepTwoVM = mDeepStepTwoVM;
        // deepStepTwoVM != null
        boolean deepStepTwoVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1, btnBack: calls the model's btnBack method on the local copy, skipped when
            // it is null.
            case 1: {
                // deepStepTwoVM != null
                deepStepTwoVMJavaLangObjectNull = (deepStepTwoVM) != (null);
                if (deepStepTwoVMJavaLangObjectNull) {



                    deepStepTwoVM.btnBack();
                }
                break;
            }
            // Source 2, btnBegin: calls openStepTimer, also skipped while no model is set.
            case 2: {
                // deepStepTwoVM != null
                deepStepTwoVMJavaLangObjectNull = (deepStepTwoVM) != (null);
                if (deepStepTwoVMJavaLangObjectNull) {



                    deepStepTwoVM.openStepTimer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deepStepTwoVM
        flag 1 (0x2L): null
    flag mapping end*/
}
