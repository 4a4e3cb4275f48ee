/*
 * Connects the activity_your_reason views to a QuitIncludeReasonViewModel. Clicks on the yes card,
 * the no card and the cancel button go to yesCardClick, noCardClick and cancelClick. The
 * constructor maps the view tree into a seven-slot array and passes the views to the parent. It
 * then calls invalidateAll, which sets dirty bit 0x2 and schedules executeBindings, and that pass
 * attaches the three listeners. mDirtyFlags is read and written under the object's lock: setters
 * set bits, hasPendingBindings tests them and executeBindings copies and clears them. Each
 * listener carries a numeric id, and _internalCallbackOnClick switches on it.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonViewModel;

public class ActivityYourReasonBindingImpl extends ActivityYourReasonBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots after the tagged ones, here 5 and 6. Slots 0 to 4 hold
        // activitySpashScreen, contentLayout, yesCard, noCard and btnCancel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ActivityYourReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest slot used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityYourReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clearing the layout tags drops the markers used to find these views, now that fields
        // hold them.
        this.activitySpashScreen.setTag(null);
        this.btnCancel.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.noCard.setTag(null);
        this.yesCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the pass it schedules attaches them. It also
        // replaces the field's all-ones starting value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A full invalidation needs only bit 0x2, the bit that
                // attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a view model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.yourReasonVM == variableId) {
            setYourReasonVM((QuitIncludeReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYourReasonVM(@Nullable QuitIncludeReasonViewModel YourReasonVM) {
        this.mYourReasonVM = YourReasonVM;
        synchronized(this) {
            // Sets only bit 0x1, so the listeners are not attached again. They do not need to be,
            // because each click reads mYourReasonVM at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.yourReasonVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during this pass as new bits,
        // which leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuitIncludeReasonViewModel yourReasonVM = mYourReasonVM;


        // Example: after setYourReasonVM the flags are 0x1, so this block is skipped; after
        // construction they are 0x2, so it runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback3);
            this.noCard.setOnClickListener(mCallback2);
            this.yesCard.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was built. Ids outside 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // yourReasonVM != null
                boolean yourReasonVMJavaLangObjectNull = false;
                // yourReasonVM
                QuitIncludeReasonViewModel yourReasonVM = mYourReasonVM;

                yourReasonVMJavaLangObjectNull = (yourReasonVM) != (null);
                // With no view model set, the click is ignored.
                if (yourReasonVMJavaLangObjectNull) {

                    yourReasonVM.yesCardClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // yourReasonVM != null
                boolean yourReasonVMJavaLangObjectNull = false;
                // yourReasonVM
                QuitIncludeReasonViewModel yourReasonVM = mYourReasonVM;

                yourReasonVMJavaLangObjectNull = (yourReasonVM) != (null);
                if (yourReasonVMJavaLangObjectNull) {

                    yourReasonVM.noCardClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // yourReasonVM != null
                boolean yourReasonVMJavaLangObjectNull = false;
                // yourReasonVM
                QuitIncludeReasonViewModel yourReasonVM = mYourReasonVM;

                yourReasonVMJavaLangObjectNull = (yourReasonVM) != (null);
                if (yourReasonVMJavaLangObjectNull) {

                    yourReasonVM.cancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yourReasonVM
        flag 1 (0x2L): null
    flag mapping end*/
}
