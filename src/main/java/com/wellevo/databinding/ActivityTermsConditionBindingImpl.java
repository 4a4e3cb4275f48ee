/*
 * Concrete binding for activity_terms_condition whose only mapped view is the root LinearLayout.
 * Construction maps that root, tags it, and marks everything invalid, which requests a rebind. The
 * view model is never read by a binding expression, so executeBindings just clears the pending
 * bits that hasPendingBindings reports.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_terms_condition. The view model is stored, but no binding expression reads it.
 */
public class ActivityTermsConditionBindingImpl extends ActivityTermsConditionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTermsConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping one view with no includes and no id map yields a one-element array with the root
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityTermsConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 discards the all-ones initial value of the field. Before
                // executeBindings, hasPendingBindings therefore sees one bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock used by invalidateAll and executeBindings, so the answer
            // matches the latest write of the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than termsConditionsVM. A null variable is accepted and
        // clears the stored view model.
        if (BR.termsConditionsVM == variableId) {
            setTermsConditionsVM((com.wellevo.ui.terms_condition.TermsConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTermsConditionsVM(@Nullable com.wellevo.ui.terms_condition.TermsConditionViewModel TermsConditionsVM) {
        // No expression of this layout reads the view model, so no rebind is needed.
        this.mTermsConditionsVM = TermsConditionsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered because the count given to the base constructor is
        // 0, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending bits; no view is updated, because no expression depends on
            // the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): termsConditionsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
