/*
 * Concrete binding for the community tab layout; it locates its views once and then has nothing to
 * update. The constructor maps the view tree into a 16-slot array, hands fifteen slots to the
 * parent constructor and keeps slot 0 as the root. It then calls invalidateAll to schedule a first
 * pass. No view reads the view model, so the setter only stores the reference. executeBindings
 * only clears the dirty flags, so hasPendingBindings turns false after the first pass.
 */
package com.wellevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class FragmentCommunityTabBindingImpl extends FragmentCommunityTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is taken by the
        // root RelativeLayout, so the ids fill slots 1 to 15, and the array size below is 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.txtHeader, 4);
        sViewsWithIds.put(R.id.chatMembers, 5);
        sViewsWithIds.put(R.id.ivBlock, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.line_view2, 9);
        sViewsWithIds.put(R.id.frame_trophy, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.trophyRecycler, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.txtNoArticalFound, 15);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is the same view passed in as root.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCommunityTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first so the private constructor can cast each slot. The size 16
        // covers the root plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable field is tracked, which matches onFieldChange
        // returning false. Each slot index follows sViewsWithIds. For example, slot 3 is iv_menu
        // and becomes ivMenu, slot 12 is progress_bar and becomes progressBar, and slot 14 is
        // progressBar and becomes progressBar1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag the layout placed on the root for mapping. setRootTag then records
        // this binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. mDirtyFlags starts with every bit set, and this call narrows
        // it to 0x2. Without it, hasPendingBindings would keep reporting true until some other
        // rebind ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit in the flag mapping below. Assigning it, rather than
                // OR-ing it in, also drops stale bits such as the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the 64-bit flags under the same lock the writers take, so the check sees a consistent
     * value.
     */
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
        // Only the community model id is accepted; any other id returns false so the caller knows
        // this layout lacks that variable. An object of the wrong type for this id fails the cast
        // with ClassCastException.
        if (BR.CommunityMainVM == variableId) {
            setCommunityMainVM((com.wellevo.ui.community.CommunityMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind, since no view in this
     * layout reads from it.
     */
    public void setCommunityMainVM(@Nullable com.wellevo.ui.community.CommunityMainViewModel CommunityMainVM) {
        this.mCommunityMainVM = CommunityMainVM;
    }

    /**
     * With no tracked observable fields, no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view depends on the model.
            // Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityMainVM
        flag 1 (0x2L): null
    flag mapping end*/
}
