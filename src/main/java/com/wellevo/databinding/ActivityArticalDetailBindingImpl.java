/*
 * Concrete binding for activity_artical_detail that locates its views and holds an
 * ArticleDetailsViewModel, but binds no view from it. The constructor maps eleven view slots,
 * clears the root's tag and calls invalidateAll. executeBindings then only clears the dirty flags,
 * so the sole effect of a bind pass is to end the pending state. setArticleDetailVM stores the
 * view model, and getArticleDetailVM reads it back.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityArticalDetailBindingImpl extends ActivityArticalDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0, the root CoordinatorLayout, is found through its tag and so is missing here. The
        // ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.expandedImage, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.userIV, 6);
        sViewsWithIds.put(R.id.authorNameTV, 7);
        sViewsWithIds.put(R.id.dateTimeTV, 8);
        sViewsWithIds.put(R.id.titleTV, 9);
        sViewsWithIds.put(R.id.detailTV, 10);
    }

    public ActivityArticalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityArticalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable fields are tracked. The casts pick views by slot:
        // for example, bindings[0] becomes mainLayout and bindings[1] becomes appBarLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tag used to find the root, then records this binding on it.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Only hasPendingBindings and executeBindings read
                // the flags here.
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
        // Only BR.articleDetailVM is handled. Other ids return false without storing anything.
        if (BR.articleDetailVM == variableId) {
            setArticleDetailVM((com.wellevo.ui.articaldetails.ArticleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticleDetailVM(@Nullable com.wellevo.ui.articaldetails.ArticleDetailsViewModel ArticleDetailVM) {
        // Assigns the field only, with no dirty bit, notification or rebind. executeBindings reads
        // no variable, so there is nothing for it to refresh.
        this.mArticleDetailVM = ArticleDetailVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. After this, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at the start, then 0x2 after the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleDetailVM
        flag 1 (0x2L): null
    flag mapping end*/
}
