/*
 * Binds the forum layout by routing taps on five views to the forum view model. The constructor
 * maps the view tree into 19 slots, clears the binding tags of the clickable views, creates five
 * click callbacks with source ids 1 to 5 and schedules a first pass. That pass attaches each
 * callback to its view when flag 0x2 is set. Each click then lands in _internalCallbackOnClick,
 * which reads the current model and calls the method chosen by the source id. Setting the model
 * marks flag 0x1 and notifies observers but does not reattach listeners.
 */
package com.wellevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class FragmentForumBindingImpl extends FragmentForumBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 have no entry here: crossSearch, llFilter, tryAgain, tryAgainBtn and fab
        // are found through their binding tags, and those tags are cleared in the constructor. The
        // highest slot is 18, so mapBindings is asked for 19.
        sViewsWithIds.put(R.id.appbarLayout, 6);
        sViewsWithIds.put(R.id.mainlayout, 7);
        sViewsWithIds.put(R.id.searchLL, 8);
        sViewsWithIds.put(R.id.searchIV, 9);
        sViewsWithIds.put(R.id.searchET, 10);
        sViewsWithIds.put(R.id.imageFilter, 11);
        sViewsWithIds.put(R.id.txtFilter, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.postRecycler, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.txtNoArticalFound, 16);
        sViewsWithIds.put(R.id.noInternetConnectionLayout, 17);
        sViewsWithIds.put(R.id.noInternet, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The five callbacks share one listener type and differ only in the source id given at
     * creation. The number in a field name is not its id; for example, mCallback159 carries id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;

    public FragmentForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, matching onFieldChange returning
        // false. Slot numbers follow sViewsWithIds: slot 13 is progress_bar and becomes
        // progressBar, while slot 15 is progressBar and becomes progressBar1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dd.ShadowLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Removes the binding tags that were used to locate these five views while mapping.
        this.crossSearch.setTag(null);
        this.fab.setTag(null);
        this.llFilter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // Each callback is created before invalidateAll schedules the pass that attaches it. Its
        // id must match a case in _internalCallbackOnClick; for example, id 5 ends in addNewPost.
        mCallback159 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        mCallback157 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback158 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback155 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback156 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, the whole-layout bit, requests the listener setup and also
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x1 from a model change, counts as pending until the next pass
        // clears it.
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
        // Only the forum model id is accepted; another id returns false. A mismatched object for
        // this id throws ClassCastException on the cast.
        if (BR.CommunityForumVM == variableId) {
            setCommunityForumVM((com.wellevo.ui.communityforum.CommunityForumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunityForumVM(@Nullable com.wellevo.ui.communityforum.CommunityForumViewModel CommunityForumVM) {
        this.mCommunityForumVM = CommunityForumVM;
        synchronized(this) {
            // Sets flag 0x1 under the lock. executeBindings has no branch for this bit, so the
            // pass it triggers changes no views.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(BR.CommunityForumVM) notifies this binding's observers of the model change.
        // requestRebind then schedules a pass.
        notifyPropertyChanged(BR.CommunityForumVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change during the pass sets new
            // bits that schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.communityforum.CommunityForumViewModel communityForumVM = mCommunityForumVM;
        // Listeners are attached only on a full refresh. For example, flags 0x1 after a model
        // change skip this block, while 0x3 attaches all five again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each view with its callback: crossSearch with id 1, llFilter with 2, tryAgain
            // with 3, tryAgainBtn with 4 and fab with 5.
            this.crossSearch.setOnClickListener(mCallback155);
            this.fab.setOnClickListener(mCallback159);
            this.llFilter.setOnClickListener(mCallback156);
            this.tryAgain.setOnClickListener(mCallback157);
            this.tryAgainBtn.setOnClickListener(mCallback158);
        }
    }
    /**
     * Dispatches on the source id fixed when each callback was made; an id with no case is
     * ignored. Each case rereads the model, so a model set after binding is the one used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 5 comes from fab and calls addNewPost.
            case 5: {
                com.wellevo.ui.communityforum.CommunityForumViewModel communityForumVM = mCommunityForumVM;
                // communityForumVM != null
                boolean communityForumVMJavaLangObjectNull = false;



                communityForumVMJavaLangObjectNull = (communityForumVM) != (null);
                // With no model set, the tap is dropped rather than throwing. Every case below
                // uses the same guard.
                if (communityForumVMJavaLangObjectNull) {




                    communityForumVM.addNewPost();
                }
                break;
            }
            // Source id 3 comes from the tryAgain layout. It calls the same tryAgain as id 4, so
            // either retry view has the same effect.
            case 3: {
                com.wellevo.ui.communityforum.CommunityForumViewModel communityForumVM = mCommunityForumVM;
                // communityForumVM != null
                boolean communityForumVMJavaLangObjectNull = false;



                communityForumVMJavaLangObjectNull = (communityForumVM) != (null);
                if (communityForumVMJavaLangObjectNull) {




                    communityForumVM.tryAgain();
                }
                break;
            }
            // Source id 4 comes from tryAgainBtn and calls the same tryAgain as id 3.
            case 4: {
                com.wellevo.ui.communityforum.CommunityForumViewModel communityForumVM = mCommunityForumVM;
                // communityForumVM != null
                boolean communityForumVMJavaLangObjectNull = false;



                communityForumVMJavaLangObjectNull = (communityForumVM) != (null);
                if (communityForumVMJavaLangObjectNull) {




                    communityForumVM.tryAgain();
                }
                break;
            }
            // Source id 1 comes from the crossSearch view and calls the model's crossSearch.
            case 1: {
                com.wellevo.ui.communityforum.CommunityForumViewModel communityForumVM = mCommunityForumVM;
                // communityForumVM != null
                boolean communityForumVMJavaLangObjectNull = false;



                communityForumVMJavaLangObjectNull = (communityForumVM) != (null);
                if (communityForumVMJavaLangObjectNull) {




                    communityForumVM.crossSearch();
                }
                break;
            }
            // Source id 2 comes from llFilter and calls applyFilter.
            case 2: {
                com.wellevo.ui.communityforum.CommunityForumViewModel communityForumVM = mCommunityForumVM;
                // communityForumVM != null
                boolean communityForumVMJavaLangObjectNull = false;



                communityForumVMJavaLangObjectNull = (communityForumVM) != (null);
                if (communityForumVMJavaLangObjectNull) {




                    communityForumVM.applyFilter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityForumVM
        flag 1 (0x2L): null
    flag mapping end*/
}
