/*
 * Connects the craving-date screen's views to a CravingDateViewModel by routing three clicks to
 * it. The constructor resolves views into an 11-slot array, clears their tags, builds three
 * callback listeners with source ids 1 to 3 and calls invalidateAll. A rebind then runs
 * executeBindings, which attaches the listeners only while bit 0x2 of mDirtyFlags is set. A click
 * lands in _internalCallbackOnClick, which reads the current view model and calls one of its
 * methods. Setters and rebinding share mDirtyFlags and guard it by synchronizing on this instance.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityCravingDateBindingImpl extends ActivityCravingDateBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings resolves no included layouts for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: slots 5 to 10 are found by id, while
     * slots 0 to 4 (activitySpashScreen, mboundView1, dateTimeRL, btnCancel, btnNext) are found
     * through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.dateTimeTVLayout, 6);
        sViewsWithIds.put(R.id.current_date_time, 7);
        sViewsWithIds.put(R.id.dropdown, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
        sViewsWithIds.put(R.id.bottom_navigation, 10);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback42;

    public ActivityCravingDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 11 covers indexes 0 to 10 read in the private constructor; a smaller count
        // would make those reads go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCravingDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that marked these views for lookup once they have been resolved.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        this.dateTimeRL.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Sets the listener bit and requests a rebind, so the first executeBindings attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings acts
                // only on 0x2, so no view work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from a view model change or 0x2 from invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the view model unchanged; an object of the wrong
        // type for this id throws ClassCastException at the cast.
        if (BR.cravingsDateVM == variableId) {
            setCravingsDateVM((com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCravingsDateVM(@Nullable com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel CravingsDateVM) {
        this.mCravingsDateVM = CravingsDateVM;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings does not act on; the listeners read
            // mCravingsDateVM at click time, so a new or null view model takes effect on the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cravingsDateVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change made during the view updates
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel cravingsDateVM = mCravingsDateVM;
        // Example: right after construction the flags are 0x2 and the listeners attach; after only
        // setCravingsDateVM they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback43);
            this.btnNext.setOnClickListener(mCallback44);
            this.dateTimeRL.setOnClickListener(mCallback42);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        switch(sourceId) {
            // Date row: opens the picker through the view model; with no view model set, the click
            // does nothing.
            case 1: {
                // cravingsDateVM != null
                boolean cravingsDateVMJavaLangObjectNull = false;
                // cravingsDateVM
                com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel cravingsDateVM = mCravingsDateVM;

                cravingsDateVMJavaLangObjectNull = (cravingsDateVM) != (null);
                if (cravingsDateVMJavaLangObjectNull) {
                    cravingsDateVM.showDatePicker();
                }
                break;
            }
            // Cancel button, source 2.
            case 2: {
                // cravingsDateVM != null
                boolean cravingsDateVMJavaLangObjectNull = false;
                // cravingsDateVM
                com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel cravingsDateVM = mCravingsDateVM;

                cravingsDateVMJavaLangObjectNull = (cravingsDateVM) != (null);
                if (cravingsDateVMJavaLangObjectNull) {
                    cravingsDateVM.btnCancel();
                }
                break;
            }
            // Next button, source 3; any other source id matches no case and has no effect.
            case 3: {
                // cravingsDateVM != null
                boolean cravingsDateVMJavaLangObjectNull = false;
                // cravingsDateVM
                com.wellevo.ui.recorededcravings.cravingdate.CravingDateViewModel cravingsDateVM = mCravingsDateVM;

                cravingsDateVMJavaLangObjectNull = (cravingsDateVM) != (null);
                if (cravingsDateVMJavaLangObjectNull) {
                    cravingsDateVM.btnNext();
                }
                break;
            }
        }
    }
}
