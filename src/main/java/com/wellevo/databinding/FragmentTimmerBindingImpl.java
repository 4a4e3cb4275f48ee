/*
 * Fills the layout's view fields from one pass over the view tree and forwards taps on ten
 * controls to the current ProgressViewModel. The constructor maps views into a 30-slot array,
 * builds one click listener per control with ids 1 to 10, and calls invalidateAll. That raises the
 * 0x2 flag and requests a rebind, after which executeBindings attaches the listeners. mDirtyFlags
 * is shared between the setters and executeBindings and is only touched while holding the instance
 * lock. The model is not read at bind time; each click reads mProgressVM at that moment, so
 * changing the model needs no rewiring.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class FragmentTimmerBindingImpl extends FragmentTimmerBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for views found by id rather than by
     * binding tag; slots 0 to 10 are left to the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id appbarLayout lands in bindings[11], which the private
        // constructor passes as the appbarLayout argument.
        sViewsWithIds.put(R.id.appbarLayout, 11);
        sViewsWithIds.put(R.id.line_view1, 12);
        // Some keys are written as literal resource ids; mapBindings treats them the same as the
        // R.id keys, and the slot number alone decides which field receives the view.
        sViewsWithIds.put(2131297076, 13);
        sViewsWithIds.put(2131296746, 14);
        sViewsWithIds.put(2131296549, 15);
        sViewsWithIds.put(2131296695, 16);
        sViewsWithIds.put(2131296843, 17);
        sViewsWithIds.put(R.id.savedIV, 18);
        sViewsWithIds.put(2131296846, 19);
        sViewsWithIds.put(R.id.vgPGIV, 20);
        sViewsWithIds.put(2131296622, 21);
        sViewsWithIds.put(R.id.nicotineIV, 22);
        sViewsWithIds.put(2131296897, 23);
        sViewsWithIds.put(2131296962, 24);
        sViewsWithIds.put(2131296965, 25);
        sViewsWithIds.put(2131296961, 26);
        sViewsWithIds.put(2131296988, 27);
        sViewsWithIds.put(2131296393, 28);
        sViewsWithIds.put(R.id.proLayout, 29);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Tagged views with no public field; slots 8, 9 and 10 are kept here only so executeBindings
     * can give them share listeners.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener carries the numeric id given when it is built in the constructor, and that id
     * picks the switch branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Public entry point: 30 is the slot count, covering tagged slots 0 to 10 and id-mapped slots
     * 11 to 29.
     */
    public FragmentTimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The array argument lets the superclass constructor run with views already located, since a
     * constructor must call super before any other statement.
     */
    private FragmentTimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            );
        // Clears the tag that identified each tagged view during mapping, now that the view is
        // held in a field.
        this.bigRedLayout.setTag(null);
        this.editHabits.setTag(null);
        this.ejuiceRL.setTag(null);
        this.mainTopLayout.setTag(null);
        // The private fields for slots 8 to 10 can only be assigned after super returns, so they
        // are cast and cleared here.
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.moneysavedRL.setTag(null);
        this.nicotineConsumedRL.setTag(null);
        this.podsNotRL.setTag(null);
        this.resetProgress.setTag(null);
        // Records this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        // Listener ids 1 to 10 match branches in _internalCallbackOnClick; ids 8, 9 and 10 all end
        // in shareProgress.
        mCallback25 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.wellevo.generated.callback.OnClickListener(this, 10);
        mCallback29 = new com.wellevo.generated.callback.OnClickListener(this, 6);
        mCallback30 = new com.wellevo.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.wellevo.generated.callback.OnClickListener(this, 9);
        mCallback31 = new com.wellevo.generated.callback.OnClickListener(this, 8);
        // Forces the first full bind, which is the only time the click listeners are attached.
        invalidateAll();
    }

    /**
     * Sets flag 0x2 rather than OR-ing it in, so any pending 0x1 from setProgressVM is dropped;
     * nothing is lost because 0x1 triggers no work of its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so the rebind is not scheduled while holding this monitor.
        requestRebind();
    }

    /**
     * True while any flag is set, such as between setProgressVM and the next executeBindings.
     */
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
        // 22 is the generated id of the progressVM variable
        if (BR.ProgressVM == variableId) {
            // The cast throws ClassCastException if the id matches but the object is not a
            // ProgressViewModel.
            setProgressVM((com.wellevo.ui.progress.ProgressViewModel) variable);
        }
        else {
            // Any other variable id is ignored, and false tells the caller it was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before the lock is taken; clicks read the field directly, so the new model
     * takes effect even before the rebind runs.
     */
    @Override
    public void setProgressVM(@Nullable com.wellevo.ui.progress.ProgressViewModel ProgressVM) {
        this.mProgressVM = ProgressVM;
        synchronized(this) {
            // ORs in 0x1 so an earlier 0x2 from invalidateAll still survives to the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the ProgressVM property changed.
        notifyPropertyChanged(BR.ProgressVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no tracked field change ever triggers a rebind, because the binding
        // registers no observable fields.
        return false;
    }

    /**
     * Runs the pending work from the flags snapshot; only the 0x2 case does anything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the bind
        // sets new flags for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;

        // Example: after the constructor mDirtyFlags is 0x2, so this branch runs once; a later
        // setProgressVM sets only 0x1, and 0x1 & 0x2 is 0, so the listeners are left in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // Wiring per control: bigRedLayout gets 1, moneysavedRL 2, ejuiceRL 3,
            // nicotineConsumedRL 4, podsNotRL 5, resetProgress 6, editHabits 7, and slots 8, 9 and
            // 10 get ids 8, 9 and 10.
            this.bigRedLayout.setOnClickListener(mCallback24);
            this.editHabits.setOnClickListener(mCallback30);
            this.ejuiceRL.setOnClickListener(mCallback26);
            this.mboundView10.setOnClickListener(mCallback33);
            this.mboundView8.setOnClickListener(mCallback31);
            this.mboundView9.setOnClickListener(mCallback32);
            this.moneysavedRL.setOnClickListener(mCallback25);
            this.nicotineConsumedRL.setOnClickListener(mCallback27);
            this.podsNotRL.setOnClickListener(mCallback28);
            this.resetProgress.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mProgressVM into a local once and does nothing when it is null, so a
        // tap before setProgressVM, or after it is set to null, is ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 4 comes from the nicotineConsumedRL panel.
                    progressVM.showTotalNicotineSaved();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 2 comes from the moneysavedRL panel.
                    progressVM.showTotalMoneySaved();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 10 comes from the image view in slot 10; it makes the same call as ids 8
                    // and 9.
                    progressVM.shareProgress();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 6 comes from the resetProgress text view.
                    progressVM.resetProgress();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 7 comes from the editHabits text view.
                    progressVM.editProgress();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 5 comes from the podsNotRL panel.
                    progressVM.showTotalPods();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 3 comes from the ejuiceRL panel.
                    progressVM.showTotalEjuice();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 1 comes from bigRedLayout.
                    progressVM.showPreviousStreaks();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 9 comes from the text view in slot 9.
                    progressVM.shareProgress();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // progressVM
                com.wellevo.ui.progress.ProgressViewModel progressVM = mProgressVM;
                // progressVM != null
                boolean progressVMJavaLangObjectNull = false;



                progressVMJavaLangObjectNull = (progressVM) != (null);
                if (progressVMJavaLangObjectNull) {


                    // Id 8 comes from the linear layout in slot 8.
                    progressVM.shareProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressVM
        flag 1 (0x2L): null
    flag mapping end*/
}
