/*
 * Binds the product details layout. mapBindings fills a 15-slot array with fourteen views found by
 * id plus the root RelativeLayout, and the constructor hands these to
 * ActivityProductDetailsBinding in that class's parameter order. A long of dirty bits, guarded by
 * the object's lock, is shared by invalidateAll, hasPendingBindings and executeBindings. Because
 * the layout has no expressions, executeBindings only clears those bits, and the productDetailsVM
 * variable is stored without being read here.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityProductDetailsBindingImpl extends ActivityProductDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers 1 through 14 index the bindings array, with slot 0 holding the root.
        // The largest slot must stay under the count of 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(2131296804, 2);
        sViewsWithIds.put(2131296356, 3);
        sViewsWithIds.put(2131296487, 4);
        sViewsWithIds.put(2131296446, 5);
        sViewsWithIds.put(2131296638, 6);
        sViewsWithIds.put(2131296403, 7);
        sViewsWithIds.put(2131296402, 8);
        sViewsWithIds.put(com.facebook.R.id.scrollView, 9);
        sViewsWithIds.put(2131296973, 10);
        sViewsWithIds.put(2131296974, 11);
        sViewsWithIds.put(2131296972, 12);
        sViewsWithIds.put(2131296563, 13);
        sViewsWithIds.put(2131296440, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the superclass parameter order, not by slot number: for example,
        // appBarLayout takes slot 3 and appbarLayout takes slot 1. Changing sViewsWithIds or the
        // parameter list means updating both sides together.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            );
        // The root RelativeLayout is kept in a private field here because the superclass has no
        // field for it; its binding tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1, the whole-layout bit, set; any nonzero value makes
                // hasPendingBindings return true.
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
        // Any other variable id returns false and leaves the stored model as it was.
        if (BR.productDetailsVM == variableId) {
            setProductDetailsVM((com.wellevo.ui.productdetail.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductDetailsVM(@Nullable com.wellevo.ui.productdetail.ProductDetailsViewModel ProductDetailsVM) {

        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mProductDetailsVM = ProductDetailsVM;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole binding step, since no view property is computed from
            // the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productDetailsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
