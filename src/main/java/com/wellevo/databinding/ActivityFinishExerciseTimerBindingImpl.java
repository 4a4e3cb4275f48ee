/*
 * Connects the finish-exercise timer screen's reload, pause and next buttons to a
 * FinishExerciseViewModel. The constructor resolves 22 view slots with mapBindings and passes them
 * positionally to ActivityFinishExerciseTimerBinding. It then clears the binding tags and creates
 * three click listeners with source ids 1 to 3. invalidateAll leaves only flag 0x2 set, so the
 * resulting executeBindings attaches the listeners; later model changes set only flag 0x1, which
 * that pass ignores. A click reaches _internalCallbackOnClick, which reads mFinishExerciseVM at
 * that moment and calls resetTimer, pauseTimer or finishExercise, doing nothing when no model is
 * set.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityFinishExerciseTimerBindingImpl extends ActivityFinishExerciseTimerBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 21 are found by id through this table. Slots 0 to 4 are tagged views: mainLayout
     * at 0, appbarRL at 1, ivReload at 2, ivPause at 3 and btnNext at 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(R.id.breathTheshape, 6);
        sViewsWithIds.put(R.id.circleInhaling, 7);
        sViewsWithIds.put(R.id.circleInhaling1, 8);
        sViewsWithIds.put(R.id.circleExhaling, 9);
        sViewsWithIds.put(R.id.circleExhaling1, 10);
        sViewsWithIds.put(R.id.timerLayout, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.topRL, 14);
        sViewsWithIds.put(R.id.tvTimer, 15);
        sViewsWithIds.put(R.id.rippleLL, 16);
        sViewsWithIds.put(R.id.blink, 17);
        sViewsWithIds.put(R.id.blink2, 18);
        sViewsWithIds.put(R.id.playPauseLL, 19);
        sViewsWithIds.put(R.id.llBottom, 20);
        sViewsWithIds.put(R.id.btnNextDisabled, 21);
    }
    /**
     * Source id 1, attached to ivReload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Source id 2, attached to ivPause.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Source id 3, attached to btnNext.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivityFinishExerciseTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indexes 0 to 21; the highest is btnNextDisabled at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFinishExerciseTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the superclass parameter in that position. For example,
        // appbarLayout is bindings[5] from R.id.appbarLayout, while mainLayout is bindings[0], the
        // root. btnNextDisabled at slot 21 is only id-mapped and gets no listener in this class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.wellevo.utils.RippleBackground) bindings[17]
            , (com.wellevo.utils.ExhelingRippleBackground) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // These five views carry binding tags, which are cleared once mapBindings has found them.
        // setRootTag then links the root view to this binding.
        this.appbarRL.setTag(null);
        this.btnNext.setTag(null);
        this.ivPause.setTag(null);
        this.ivReload.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites both the all-ones initial value and any pending 0x1 bit with 0x2
                // alone, then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the 0x1 bit from setFinishExerciseVM,
            // even though executeBindings does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.FinishExerciseVM and returns false for other ids. A non-null value of
        // another type makes the cast throw ClassCastException.
        if (BR.FinishExerciseVM == variableId) {
            setFinishExerciseVM((com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the model does not reattach the listeners, since they look up mFinishExerciseVM on
     * each click. A null model makes all three buttons do nothing.
     */
    public void setFinishExerciseVM(@Nullable com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseViewModel FinishExerciseVM) {
        this.mFinishExerciseVM = FinishExerciseVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.FinishExerciseVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a bit set by a concurrent setter survives
        // into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseViewModel finishExerciseVM = mFinishExerciseVM;
        // Runs on the first pass and after every invalidateAll. Flags of 0x1 alone give 0x1 & 0x2
        // = 0 and skip it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback41);
            this.ivPause.setOnClickListener(mCallback40);
            this.ivReload.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // finishExerciseVM != null
        boolean finishExerciseVMJavaLangObjectNull = false;
        // finishExerciseVM
        com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseViewModel finishExerciseVM = mFinishExerciseVM;



        // For example, tapping ivPause fires mCallback40 with sourceId 2, so pauseTimer runs on
        // the model read above. A model swapped in later is used by the next tap.
        switch(sourceId) {
            case 1: {
                // finishExerciseVM != null
                finishExerciseVMJavaLangObjectNull = (finishExerciseVM) != (null);
                if (finishExerciseVMJavaLangObjectNull) {
                    // finishExerciseVM.resetTimer()
                    finishExerciseVM.resetTimer();
                }
                break;
            }
            case 2: {
                // finishExerciseVM != null
                finishExerciseVMJavaLangObjectNull = (finishExerciseVM) != (null);
                if (finishExerciseVMJavaLangObjectNull) {
                    // finishExerciseVM.pauseTimer()
                    finishExerciseVM.pauseTimer();
                }
                break;
            }
            case 3: {
                // finishExerciseVM != null
                finishExerciseVMJavaLangObjectNull = (finishExerciseVM) != (null);
                if (finishExerciseVMJavaLangObjectNull) {
                    // finishExerciseVM.finishExercise()
                    finishExerciseVM.finishExercise();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): finishExerciseVM
        flag 1 (0x2L): null
    flag mapping end*/
}
