/*
 * Concrete binding for activity_almost_there that locates the layout's views and wires btnCancel
 * and btnPost to AlmstThereViewModel.cancel and sharePost. Pending work is tracked in a dirty-flag
 * bitmask. The constructor maps the views, creates two click callbacks with source ids 1 and 2,
 * then calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings later takes
 * the flags and attaches the callbacks only when 0x2 was set. Because clicks read mAlmostThereVM
 * at click time, swapping the view model needs no rewiring of listeners.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityAlmostThereBindingImpl extends ActivityAlmostThereBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array that mapBindings fills. Slots 0 to
        // 3 (the root, mboundView1, btnCancel and btnPost) are absent here because those views are
        // found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.result_popup, 5);
        sViewsWithIds.put(R.id.title_one, 6);
        sViewsWithIds.put(R.id.decidedTxt, 7);
        sViewsWithIds.put(R.id.quit_date, 8);
        sViewsWithIds.put(R.id.reason_txt, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.no_reason_added, 11);
        sViewsWithIds.put(R.id.chekin_txt, 12);
        sViewsWithIds.put(R.id.stay_txt, 13);
        sViewsWithIds.put(R.id.wesite_txt, 14);
        sViewsWithIds.put(R.id.my_reasons_txt, 15);
        sViewsWithIds.put(R.id.bottom_view, 16);
        sViewsWithIds.put(R.id.bottom_navigation, 17);
    }
    /**
     * Inner RelativeLayout at slot 1. It is kept only so its tag can be cleared, since it has no
     * public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * There is one listener per clickable view: mCallback169 carries source id 1 (cancel) and
     * mCallback170 carries source id 2 (sharePost).
     */
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback170;

    public ActivityAlmostThereBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17, which matches the highest index,
        // 17, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAlmostThereBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no fields are observed, which is why onFieldChange returns
        // false. The casts pick views by slot: for example, bindings[2] is btnCancel and
        // bindings[17] is the bottom navigation.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags mapBindings used to find these views. setRootTag then records this
        // binding on the root view.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.btnPost.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so the first executeBindings has non-null
        // listeners to attach.
        mCallback169 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback170 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings does
                // not act on 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.AlmostThereVM is handled. For any other id nothing is stored, and false tells
        // the caller the variable does not belong to this layout. An object of the wrong type for
        // this id fails the cast with ClassCastException.
        if (BR.AlmostThereVM == variableId) {
            setAlmostThereVM((com.wellevo.ui.accountabilitypost.almostthere.AlmstThereViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlmostThereVM(@Nullable com.wellevo.ui.accountabilitypost.almostthere.AlmstThereViewModel AlmostThereVM) {
        // Sets bit 0x1, notifies observers of the AlmostThereVM property and schedules a rebind.
        // The new view model takes effect through the click handler reading this field, not
        // through re-attaching listeners.
        this.mAlmostThereVM = AlmostThereVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AlmostThereVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made while the pass runs sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.accountabilitypost.almostthere.AlmstThereViewModel almostThereVM = mAlmostThereVM;
        // Example: after construction mDirtyFlags is 0x2, so both listeners are set. After only
        // setAlmostThereVM it is 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback169);
            this.btnPost.setOnClickListener(mCallback170);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 for btnCancel and 2 for
        // btnPost.
        switch(sourceId) {
            case 1: {
                // almostThereVM != null
                boolean almostThereVMJavaLangObjectNull1 = false;
                // almostThereVM
                com.wellevo.ui.accountabilitypost.almostthere.AlmstThereViewModel almostThereVM1 = mAlmostThereVM;


                // A click with no view model attached does nothing.
                almostThereVMJavaLangObjectNull1 = (almostThereVM1) != (null);
                if (almostThereVMJavaLangObjectNull1) {


                    almostThereVM1.cancel();
                }
                break;
            }
            case 2: {
                // almostThereVM != null
                boolean almostThereVMJavaLangObjectNull2 = false;
                // almostThereVM
                com.wellevo.ui.accountabilitypost.almostthere.AlmstThereViewModel almostThereVM2 = mAlmostThereVM;


                // As in case 1, the field is read at click time, so the latest view model set
                // receives sharePost.
                almostThereVMJavaLangObjectNull2 = (almostThereVM2) != (null);
                if (almostThereVMJavaLangObjectNull2) {


                    almostThereVM2.sharePost();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x2. After construction, every read and write shown happens under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): almostThereVM
        flag 1 (0x2L): null
    flag mapping end*/
}
