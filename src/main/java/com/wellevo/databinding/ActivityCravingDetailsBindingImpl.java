/*
 * Connects the craving-details screen to a CravingDetailsViewModel through one click: the done
 * button calls addCravings. The constructor maps the layout into a 16-slot array, clears the
 * lookup tags, creates one callback listener with source id 1 and calls invalidateAll to schedule
 * the first rebind. executeBindings attaches that listener when bit 0x2 of the shared mDirtyFlags
 * is set. _internalCallbackOnClick then reads mCravingDetailsVM at click time. Every flag read and
 * write synchronizes on this instance.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityCravingDetailsBindingImpl extends ActivityCravingDetailsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 15 are views found by id; slots 0 to 2 are activitySpashScreen, mboundView1 and
     * btnDone, found through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.vaped_tv, 4);
        sViewsWithIds.put(R.id.craving_date, 5);
        sViewsWithIds.put(R.id.cause_title, 6);
        sViewsWithIds.put(R.id.cause_data, 7);
        sViewsWithIds.put(R.id.felling_title, 8);
        sViewsWithIds.put(R.id.feeling_et, 9);
        sViewsWithIds.put(R.id.serving_title, 10);
        sViewsWithIds.put(R.id.severity_data, 11);
        sViewsWithIds.put(R.id.notes_title, 12);
        sViewsWithIds.put(R.id.notes_data, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.bottom_navigation, 15);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    public ActivityCravingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 16 covers indexes 0 to 15 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCravingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked these views for lookup once they have been resolved.
        this.activitySpashScreen.setTag(null);
        this.btnDone.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the listener needs attaching; assigning instead of ORing clears a
                // pending 0x1, which changes no view here.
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
        // The id constant is BR.CravingDetailsVM with a capital C; any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (BR.CravingDetailsVM == variableId) {
            setCravingDetailsVM((com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCravingDetailsVM(@Nullable com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsViewModel CravingDetailsVM) {
        this.mCravingDetailsVM = CravingDetailsVM;
        synchronized(this) {
            // Bit 0x1 alone changes nothing in executeBindings, because the click handler looks up
            // the view model each time it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.CravingDetailsVM);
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
            // Copies and resets the flags under the lock, so flags set during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsViewModel cravingDetailsVM = mCravingDetailsVM;
        // Runs on the first pass after construction and after any later invalidateAll; setting the
        // same listener object again has no further effect.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnDone.setOnClickListener(mCallback16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every click from mCallback16 lands here whatever sourceId is; with a null view model the
     * click is dropped, otherwise addCravings runs on the current one.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // cravingDetailsVM != null
        boolean cravingDetailsVMJavaLangObjectNull = false;
        // cravingDetailsVM
        com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsViewModel cravingDetailsVM = mCravingDetailsVM;

        cravingDetailsVMJavaLangObjectNull = (cravingDetailsVM) != (null);
        if (cravingDetailsVMJavaLangObjectNull) {
            cravingDetailsVM.addCravings();
        }
    }
}
