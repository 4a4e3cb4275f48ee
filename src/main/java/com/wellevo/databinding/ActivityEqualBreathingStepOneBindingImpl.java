/*
 * Wires the equal-breathing step-one screen's back and begin buttons to an
 * EqualBreathingStepOneViewModel through Android data binding. The constructor resolves views into
 * a bindings array with mapBindings and hands them to the superclass. It then builds two click
 * listeners keyed 1 and 2, and invalidateAll leaves only flag 0x2 set so the first executeBindings
 * attaches them. Each click comes back through _internalCallbackOnClick, which reads the current
 * view model and calls btnBack or openStepTimer on it. mDirtyFlags, guarded by synchronized(this),
 * is the state shared by the setters, hasPendingBindings and executeBindings.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityEqualBreathingStepOneBindingImpl extends ActivityEqualBreathingStepOneBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the bindings array, here slots 4 to 9. Slots 0 to 3 are the
     * views mapBindings finds by their binding tags, so it is asked for 10 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.appTitle, 6);
        sViewsWithIds.put(R.id.appDesc, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Listener with source id 2, attached to btnBegin in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Listener with source id 1, attached to btnBack in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ActivityEqualBreathingStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slot indexes 0 to 9; the highest is bottom_navigation at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEqualBreathingStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the superclass parameter in that position. For example,
        // bindings[9] is the BottomNavigationView because sViewsWithIds put R.id.bottom_navigation
        // at slot 9. The 0 is the count of observed local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views, and setRootTag then links the
        // root view to this binding.
        this.activitySpashScreen.setTag(null);
        this.btnBack.setTag(null);
        this.btnBegin.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x2 and schedules a
        // rebind, so the first executeBindings attaches both listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the BR id of this binding's view model and returns false for any other id,
        // leaving state untouched. A non-null value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.equalsBreathStepOneVM == variableId) {
            setEqualsBreathStepOneVM((com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, but executeBindings acts only on 0x2, so a new model attaches nothing. The
     * listeners read mEqualsBreathStepOneVM at click time, so the new model takes effect on the
     * next tap. A null model makes both buttons do nothing.
     */
    public void setEqualsBreathStepOneVM(@Nullable com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOneViewModel EqualsBreathStepOneVM) {
        this.mEqualsBreathStepOneVM = EqualsBreathStepOneVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.equalsBreathStepOneVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a bit set by a setter during this pass
        // stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOneViewModel equalsBreathStepOneVM = mEqualsBreathStepOneVM;
        // Only flag 0x2 reaches the listener setup. A pass triggered by the setter alone has flags
        // 0x1, and 0x1 & 0x2 = 0, so it skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBack.setOnClickListener(mCallback53);
            this.btnBegin.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // equalsBreathStepOneVM != null
        boolean equalsBreathStepOneVMJavaLangObjectNull = false;
        // equalsBreathStepOneVM
        com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOneViewModel equalsBreathStepOneVM = mEqualsBreathStepOneVM;



        // Source ids match the constructor: 1 comes from mCallback53 on btnBack and 2 from
        // mCallback54 on btnBegin. For example, tapping btnBegin yields sourceId 2 and calls
        // openStepTimer. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // equalsBreathStepOneVM != null
                equalsBreathStepOneVMJavaLangObjectNull = (equalsBreathStepOneVM) != (null);
                if (equalsBreathStepOneVMJavaLangObjectNull) {
                    // equalsBreathStepOneVM.btnBack()
                    equalsBreathStepOneVM.btnBack();
                }
                break;
            }
            case 2: {
                // equalsBreathStepOneVM != null
                equalsBreathStepOneVMJavaLangObjectNull = (equalsBreathStepOneVM) != (null);
                if (equalsBreathStepOneVMJavaLangObjectNull) {
                    // equalsBreathStepOneVM.openStepTimer()
                    equalsBreathStepOneVM.openStepTimer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equalsBreathStepOneVM
        flag 1 (0x2L): null
    flag mapping end*/
}
