/*
 * Binds the product-detail web view layout by finding four views by id and passing them to the
 * superclass constructor. A long of dirty bits, guarded by the object's lock, is shared by
 * invalidateAll, hasPendingBindings and executeBindings. The layout has no expressions to
 * evaluate, so executeBindings only clears those bits, and the one bindable variable is simply
 * stored.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityProductDetailWebviewBindingImpl extends ActivityProductDetailWebviewBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so these run from 1 to 3 and must stay below the count of 4 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 2);
        sViewsWithIds.put(com.wellevo.R.id.webView, 3);
    }

    public ActivityProductDetailWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the tag that marked this view for mapBindings, so the view no longer carries
        // binding data.
        this.activitySpashScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the whole-layout bit in the flag mapping below, so
                // hasPendingBindings reports true until the next executeBindings.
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
        // Only this variable id is accepted; any other id returns false and touches no state.
        if (BR.productDetailWebViewVM == variableId) {
            setProductDetailWebViewVM((com.wellevo.ui.productdetailwebview.ProductDetailWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductDetailWebViewVM(@Nullable com.wellevo.ui.productdetailwebview.ProductDetailWebViewViewModel ProductDetailWebViewVM) {

        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mProductDetailWebViewVM = ProductDetailWebViewVM;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productDetailWebViewVM
        flag 1 (0x2L): null
    flag mapping end*/
}
