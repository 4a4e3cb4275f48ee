/*
 * Concrete binding for the dashboard layout, with no binding expressions and no listeners. It
 * resolves eight views by position and otherwise only runs the dirty-mask cycle. The constructor
 * maps the layout into an 8-slot array, clears the root's marker tag, registers the binding on the
 * root and calls invalidateAll. The pass that invalidateAll schedules only clears the mask.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root LinearLayout takes slot 0, the only slot tagged for binding. The ids fill slots
        // 1 to 7, giving the 8 slots requested below.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.articalView, 2);
        sViewsWithIds.put(R.id.messageView, 3);
        sViewsWithIds.put(R.id.timmerView, 4);
        sViewsWithIds.put(R.id.settingView, 5);
        sViewsWithIds.put(R.id.thirophiesView, 6);
        sViewsWithIds.put(R.id.bottomNavigationView, 7);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, or construction throws ClassCastException.
     */
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the marker tag that mapBindings used to find the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.DashboardMainVM, so callers learn the variable is not
     * declared here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated variable id of dashboardMainVM
        if (BR.DashboardMainVM == variableId) {
            setDashboardMainVM((com.wellevo.ui.drawermain.DashboardMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field: it sets no dirty flag, calls no notifyPropertyChanged and requests
     * no rebind, so observers of this binding are not told of the change.
     */
    public void setDashboardMainVM(@Nullable com.wellevo.ui.drawermain.DashboardMainViewModel DashboardMainVM) {
        this.mDashboardMainVM = DashboardMainVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bindings to apply, a pass only resets the mask, which makes hasPendingBindings
     * return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardMainVM
        flag 1 (0x2L): null
    flag mapping end*/
}
