/*
 * Connects the recommendations screen's views to a RecommendationsViewModel and sends two retry
 * taps to it. The constructor maps the view tree into a 10-slot array through sViewsWithIds and
 * passes the slots to the base class in its parameter order. It then builds two click listeners
 * with source ids 1 and 2 and calls invalidateAll. In mDirtyFlags, 0x1 marks a new model and 0x2 a
 * full rebind. executeBindings takes and clears the flags under the lock and attaches listeners
 * only on 0x2. Both ids call callApi on whichever model is set at tap time.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityRecommendationsBindingImpl extends ActivityRecommendationsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 come from view ids. Slots 0 to 2 are the root and the two tappable views,
        // and the constructor reads them and clears their tags.
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(2131296792, 4);
        sViewsWithIds.put(2131297003, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(2131296907, 7);
        sViewsWithIds.put(2131296904, 8);
        sViewsWithIds.put(2131297330, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivityRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot-to-parameter mapping: slot 8 becomes noInternet and slot 9 becomes
        // view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dd.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[9]
            );
        // The base class has no field for the root layout, so it is held here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2; only that bit drives work in executeBindings.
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
        // Any other id returns false; a mismatched object type for recommendationsVM throws
        // ClassCastException.
        boolean variableSet = true;
        // 61 is the binding id of recommendationsVM
        if (BR.recommendationsVM == variableId) {
            setRecommendationsVM((com.wellevo.ui.recomendations.RecommendationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendationsVM(@Nullable com.wellevo.ui.recomendations.RecommendationsViewModel RecommendationsVM) {
        this.mRecommendationsVM = RecommendationsVM;
        synchronized(this) {
            // Bit 0x1 records the new model, though nothing in executeBindings depends on it,
            // because taps fetch the model themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendationsVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.recomendations.RecommendationsViewModel recommendationsVM = mRecommendationsVM;
        // Set by the constructor's invalidateAll, so the listeners are attached on the first pass.
        // A later model swap alone gives 0x1 and skips this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tryAgain.setOnClickListener(mCallback71);
            this.tryAgainBtn.setOnClickListener(mCallback72);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both end in callApi, so either retry view starts the same request. Other ids
        // are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // recommendationsVM != null
                boolean recommendationsVMJavaLangObjectNull = false;
                // recommendationsVM
                com.wellevo.ui.recomendations.RecommendationsViewModel recommendationsVM = mRecommendationsVM;



                // With no model set, the tap does nothing.
                recommendationsVMJavaLangObjectNull = (recommendationsVM) != (null);
                if (recommendationsVMJavaLangObjectNull) {



                    recommendationsVM.callApi();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // recommendationsVM != null
                boolean recommendationsVMJavaLangObjectNull = false;
                // recommendationsVM
                com.wellevo.ui.recomendations.RecommendationsViewModel recommendationsVM = mRecommendationsVM;



                recommendationsVMJavaLangObjectNull = (recommendationsVM) != (null);
                if (recommendationsVMJavaLangObjectNull) {



                    recommendationsVM.callApi();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendationsVM
        flag 1 (0x2L): null
    flag mapping end*/
}
