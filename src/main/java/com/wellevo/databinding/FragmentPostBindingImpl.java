/*
 * Binds the post screen layout to a CommunityPostViewModel and routes four click sources to that
 * model. The constructor maps the inflated view tree into a fixed slot array and hands the slots
 * to the superclass. It then creates one click listener per source id and marks the binding dirty,
 * and executeBindings attaches those listeners later. Clicks come back through
 * _internalCallbackOnClick, which reads the current view model when the click fires, so swapping
 * the view model never requires the listeners to be reattached. mDirtyFlags is the state shared by
 * the setter, invalidateAll and executeBindings, and each access to it is guarded by the instance
 * lock.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;

public class FragmentPostBindingImpl extends FragmentPostBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 5 to 13 are filled from
        // these ids; slots 0 to 4 have no entry here, and they are the slots whose tags the
        // constructor later resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellevo.R.id.mainLayout, 5);
        sViewsWithIds.put(com.wellevo.R.id.searchLL, 6);
        sViewsWithIds.put(com.wellevo.R.id.searchIV, 7);
        sViewsWithIds.put(com.wellevo.R.id.searchET, 8);
        sViewsWithIds.put(com.wellevo.R.id.postRecycler, 9);
        sViewsWithIds.put(com.wellevo.R.id.progressBar, 10);
        sViewsWithIds.put(com.wellevo.R.id.txtNoArticalFound, 11);
        sViewsWithIds.put(com.wellevo.R.id.noInternetConnectionLayout, 12);
        sViewsWithIds.put(com.wellevo.R.id.noInternet, 13);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Each listener carries a source id, running from 1 for mCallback75 to 4 for mCallback78, and
     * _internalCallbackOnClick switches on that id to pick the action.
     */
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback75;

    public FragmentPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 14 binding slots, indices 0 to 13, which covers the highest index, 13,
        // registered in sViewsWithIds and used by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are tracked, which is why onFieldChange never has
        // work to do. Each cast must match its slot number; for example, slot 9 is the
        // RecyclerView registered under postRecycler, and slot 2 is the ShadowLayout later reached
        // as tryAgain.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dd.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Tags on the views in slots 0 to 4 are reset to null once the slot array has been built
        // from them.
        this.crossSearch.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback77 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback75 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // This call must come after the four listeners exist, because it schedules
        // executeBindings, which attaches them. It also replaces the all-ones starting value of
        // mDirtyFlags with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing sets only 0x2, the flag executeBindings checks, and
                // drops any pending 0x1 flag, because a full rebind covers that flag as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 flag that executeBindings does not
            // act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the CommunityPostVM variable id is handled; any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (BR.CommunityPostVM == variableId) {
            setCommunityPostVM((com.wellevo.ui.post.CommunityPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityPostVM(@Nullable com.wellevo.ui.post.CommunityPostViewModel CommunityPostVM) {
        this.mCommunityPostVM = CommunityPostVM;
        synchronized(this) {
            // Flag 0x1 records the change, but executeBindings acts only on 0x2, so the rebind
            // requested below attaches nothing new; clicks still reach the new model because they
            // read mCommunityPostVM when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.CommunityPostVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, no field change can ever need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a setter called during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.post.CommunityPostViewModel communityPostVM = mCommunityPostVM;

        // Listeners are attached only after a full invalidation; when only flag 0x1 is set, as
        // after setCommunityPostVM, this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.crossSearch.setOnClickListener(mCallback75);
            this.fab.setOnClickListener(mCallback78);
            this.tryAgain.setOnClickListener(mCallback76);
            this.tryAgainBtn.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // communityPostVM
        com.wellevo.ui.post.CommunityPostViewModel communityPostVM = mCommunityPostVM;
        // communityPostVM != null
        boolean communityPostVMJavaLangObjectNull = false;



        // Source 1 (crossSearch) calls crossSearch(), 4 (fab) calls addNewPost(), and sources 2
        // and 3 both call tryAgain(), so the ShadowLayout and the button act the same. While the
        // view model is null, every click does nothing.
        switch(sourceId) {
            case 4: {
                // communityPostVM != null
                communityPostVMJavaLangObjectNull = (communityPostVM) != (null);
                if (communityPostVMJavaLangObjectNull) {




                    communityPostVM.addNewPost();
                }
                break;
            }
            case 2: {
                // communityPostVM != null
                communityPostVMJavaLangObjectNull = (communityPostVM) != (null);
                if (communityPostVMJavaLangObjectNull) {




                    communityPostVM.tryAgain();
                }
                break;
            }
            case 3: {
                // communityPostVM != null
                communityPostVMJavaLangObjectNull = (communityPostVM) != (null);
                if (communityPostVMJavaLangObjectNull) {




                    communityPostVM.tryAgain();
                }
                break;
            }
            case 1: {
                // communityPostVM != null
                communityPostVMJavaLangObjectNull = (communityPostVM) != (null);
                if (communityPostVMJavaLangObjectNull) {




                    communityPostVM.crossSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityPostVM
        flag 1 (0x2L): null
    flag mapping end*/
}
