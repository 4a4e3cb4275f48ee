/*
 * Binds the accountability-post screen to AccountabilityPostViewModel. mapBindings fills a
 * fourteen-slot array, and the parent's constructor receives the tagged views (slots 0 to 4) and
 * nine views found by id. Three click listeners route into _internalCallbackOnClick with ids 1 to
 * 3. Setting the view model records flag 0x1 only, while the first rebind after invalidateAll
 * (flag 0x2) attaches the listeners. Both retry views call tryAgain and the add-post button calls
 * addPosts, each only when a view model is present.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityAccountabilityPostBindingImpl extends ActivityAccountabilityPostBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 13 hold the views found by id. Slots 0 to 4 are taken by tagged views, which
        // is why the array size passed to mapBindings is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.recyclerViewLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.noRecordFound, 9);
        sViewsWithIds.put(R.id.iv_no_ecords, 10);
        sViewsWithIds.put(R.id.noInternetConnectionLayout, 11);
        sViewsWithIds.put(R.id.noInternet, 12);
        sViewsWithIds.put(R.id.bottom_navigation, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback119;

    public ActivityAccountabilityPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAccountabilityPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dd.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Once mapped, the views' layout tags are cleared and the views are used through their
        // fields.
        this.addPost.setTag(null);
        this.mainView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback118 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // sourceId mapping as wired in executeBindings: 1 is the tryAgain view, 2 is tryAgainBtn,
        // 3 is addPost.
        mCallback119 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2, so the first rebind wires
        // the listeners.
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
            // Any set bit counts as pending, including 0x1, even though a rebind for 0x1 alone
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id compared is BR.AccountabilityPostVM with a capital A; any other id returns false.
        if (BR.AccountabilityPostVM == variableId) {
            setAccountabilityPostVM((com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountabilityPostVM(@Nullable com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel AccountabilityPostVM) {
        this.mAccountabilityPostVM = AccountabilityPostVM;
        synchronized(this) {
            // Example: after the first bind mDirtyFlags is 0 and this sets 0x1. executeBindings
            // then sees 0x1 & 0x2 == 0 and skips the listener block. Clicks still reach the new
            // view model because each listener reads mAccountabilityPostVM when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.AccountabilityPostVM);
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
            // Taking and zeroing the flags under the lock means a setter running during binding
            // sets its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // accountabilityPostVM
        com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel accountabilityPostVM = mAccountabilityPostVM;

        // Only flag 0x2 causes work, so listeners are attached once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addPost.setOnClickListener(mCallback119);
            this.tryAgain.setOnClickListener(mCallback117);
            this.tryAgainBtn.setOnClickListener(mCallback118);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // accountabilityPostVM
                com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel accountabilityPostVM = mAccountabilityPostVM;
                // accountabilityPostVM != null
                boolean accountabilityPostVMJavaLangObjectNull = false;



                accountabilityPostVMJavaLangObjectNull = (accountabilityPostVM) != (null);
                if (accountabilityPostVMJavaLangObjectNull) {




                    // Cases 1 and 2 behave the same, so the ShadowLayout and the AppCompatButton
                    // both call tryAgain. With no view model the click is dropped.
                    accountabilityPostVM.tryAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // accountabilityPostVM
                com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel accountabilityPostVM = mAccountabilityPostVM;
                // accountabilityPostVM != null
                boolean accountabilityPostVMJavaLangObjectNull = false;



                accountabilityPostVMJavaLangObjectNull = (accountabilityPostVM) != (null);
                if (accountabilityPostVMJavaLangObjectNull) {




                    accountabilityPostVM.tryAgain();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // accountabilityPostVM
                com.wellevo.ui.accountabilitypost.AccountabilityPostViewModel accountabilityPostVM = mAccountabilityPostVM;
                // accountabilityPostVM != null
                boolean accountabilityPostVMJavaLangObjectNull = false;



                accountabilityPostVMJavaLangObjectNull = (accountabilityPostVM) != (null);
                if (accountabilityPostVMJavaLangObjectNull) {




                    // With a view model set, the floating add button calls addPosts; otherwise the
                    // click does nothing.
                    accountabilityPostVM.addPosts();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountabilityPostVM
        flag 1 (0x2L): null
    flag mapping end*/
}
