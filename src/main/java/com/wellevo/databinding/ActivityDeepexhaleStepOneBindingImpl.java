/*
 * Concrete binding for activity_deepexhale_step_one: it locates the views, attaches two click
 * listeners and sends each click to DeepExhalesStepOneViewModel. The constructor maps the
 * hierarchy into a 10-slot array, passes the slots to the parent and calls invalidateAll.
 * invalidateAll sets dirty bit 0x2 and schedules executeBindings. executeBindings copies and
 * clears the flags under the instance lock and attaches the listeners only when bit 0x2 was set.
 * Each listener carries id 1 or 2 and calls _internalCallbackOnClick, which reads the model at
 * click time, so a model set after binding still receives clicks.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityDeepexhaleStepOneBindingImpl extends ActivityDeepexhaleStepOneBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here get slots 4 to 9. Slots 0 to 3 are the tagged views:
        // activitySpashScreen, an inner RelativeLayout, btnBack and btnNext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback163;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeepexhaleStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: four tagged views plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeepexhaleStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The tags were consumed by mapBindings, so they are cleared from the views.
        this.activitySpashScreen.setTag(null);
        this.btnBack.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root can find it.
        setRootTag(root);
        // listeners
        mCallback162 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback163 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value; bit 0x2 is the only bit executeBindings
                // tests.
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
        // Any other id returns false and leaves state unchanged. A non-null value of another type
        // throws ClassCastException at the cast.
        if (BR.deepStepOneVM == variableId) {
            setDeepStepOneVM((com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeepStepOneVM(@Nullable com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel DeepStepOneVM) {
        this.mDeepStepOneVM = DeepStepOneVM;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings does not test it, so this
            // rebind attaches nothing new. The handlers pick up the new model on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deepStepOneVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel deepStepOneVM = mDeepStepOneVM;

        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBack.setOnClickListener(mCallback162);
            this.btnNext.setOnClickListener(mCallback163);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is btnBack's listener; while no model is set, the click is dropped.
            case 1: {
                // localize variables for thread safety
                // deepStepOneVM
                com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel deepStepOneVM = mDeepStepOneVM;
                // deepStepOneVM != null
                boolean deepStepOneVMJavaLangObjectNull = false;



                deepStepOneVMJavaLangObjectNull = (deepStepOneVM) != (null);
                if (deepStepOneVMJavaLangObjectNull) {



                    deepStepOneVM.btnBack();
                }
                break;
            }
            // Id 2 is btnNext's listener; it opens step two through the model, or does nothing
            // while the model is null.
            case 2: {
                // localize variables for thread safety
                // deepStepOneVM
                com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel deepStepOneVM = mDeepStepOneVM;
                // deepStepOneVM != null
                boolean deepStepOneVMJavaLangObjectNull = false;



                deepStepOneVMJavaLangObjectNull = (deepStepOneVM) != (null);
                if (deepStepOneVMJavaLangObjectNull) {



                    deepStepOneVM.openStepTwo();
                }
                break;
            }
        }
    }
}
