/*
 * Wires the trophies screen to a TrophiesViewModel through two click listeners, both of which end
 * in tryAgain on the view model. The constructor maps the views into a 14-slot array, clears the
 * tags of the root, a ShadowLayout and tryAgainBtn, creates listeners with source ids 1 and 2, and
 * calls invalidateAll. That sets flag 0x2, so the executeBindings pass attaches mCallback103 to
 * the ShadowLayout and mCallback104 to tryAgainBtn. A click comes back through
 * _internalCallbackOnClick, which reads the view model at click time. Every method here guards
 * mDirtyFlags with the instance lock.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class FragmentThrophyBindingImpl extends FragmentThrophyBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(2131297289, 4);
        sViewsWithIds.put(2131297273, 5);
        sViewsWithIds.put(R.id.line_view1, 6);
        sViewsWithIds.put(2131296805, 7);
        sViewsWithIds.put(2131297181, 8);
        sViewsWithIds.put(R.id.line_view2, 9);
        sViewsWithIds.put(R.id.frame_trophy, 10);
        sViewsWithIds.put(2131297332, 11);
        sViewsWithIds.put(2131296905, 12);
        sViewsWithIds.put(2131296904, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.dd.ShadowLayout mboundView1;
    /**
     * mCallback103 carries source id 1 and goes on the ShadowLayout. mCallback104 carries id 2 and
     * goes on tryAgainBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public FragmentThrophyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentThrophyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dd.ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tryAgainBtn.setTag(null);
        // Associates this binding with root so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback104 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Runs last so both listener fields exist before the first rebind, which attaches them
        // because flag 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x2, the bit that attaches listeners;
                // any pending 0x1 is cleared.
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
        if (BR.fragmentTrophiesVM == variableId) {
            setFragmentTrophiesVM((com.wellevo.ui.trophies.TrophiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentTrophiesVM(@Nullable com.wellevo.ui.trophies.TrophiesViewModel FragmentTrophiesVM) {
        // The listeners read this field on each click, so a new view model is used from the next
        // click on. The 0x1 flag it sets makes executeBindings run but change no view.
        this.mFragmentTrophiesVM = FragmentTrophiesVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragmentTrophiesVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass
        // re-marks its bit rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.trophies.TrophiesViewModel fragmentTrophiesVM = mFragmentTrophiesVM;
        // Listeners are attached only for the 0x2 bit set by invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback103);
            this.tryAgainBtn.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids call tryAgain, so the ShadowLayout (id 1) and tryAgainBtn (id 2) act the same.
        // The view model is read at click time, a null one makes the click do nothing, and the
        // clicked view is unused.
        switch(sourceId) {
            case 2: {
                com.wellevo.ui.trophies.TrophiesViewModel fragmentTrophiesVM = mFragmentTrophiesVM;
                // fragmentTrophiesVM != null
                boolean fragmentTrophiesVMJavaLangObjectNull = false;



                fragmentTrophiesVMJavaLangObjectNull = (fragmentTrophiesVM) != (null);
                if (fragmentTrophiesVMJavaLangObjectNull) {


                    fragmentTrophiesVM.tryAgain();
                }
                break;
            }
            case 1: {
                com.wellevo.ui.trophies.TrophiesViewModel fragmentTrophiesVM = mFragmentTrophiesVM;
                // fragmentTrophiesVM != null
                boolean fragmentTrophiesVMJavaLangObjectNull = false;



                fragmentTrophiesVMJavaLangObjectNull = (fragmentTrophiesVM) != (null);
                if (fragmentTrophiesVMJavaLangObjectNull) {


                    fragmentTrophiesVM.tryAgain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentTrophiesVM
        flag 1 (0x2L): null
    flag mapping end*/
}
