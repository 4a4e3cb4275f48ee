/*
 * Connects the news layout to its view model through a single retry callback. The constructor maps
 * two views, clears their tags, creates the callback with source id 1 and schedules a rebind.
 * executeBindings swaps the dirty bits for zero under the object lock and attaches the listener to
 * tryAgainBtn only when bit 0x2 is set. setNewsArticleVM stores the model and sets bit 0x1, which
 * executeBindings ignores; the click handler reads the stored model each time.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_news to NewsArticleViewModel: each bound view's click is forwarded to the view
 * model through a generated OnClickListener (1 tryAgain).
 */
public class ActivityNewsBindingImpl extends ActivityNewsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback223;

    public ActivityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces a 2-entry array: index 0 is the root LinearLayout and index 1 is tryAgainBtn.
        // With sIncludes and sViewsWithIds null, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the binding markers left on these views by the layout, so their tags are free for
        // other use.
        this.tryAgainBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback223 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        // Marks bit 0x2 and schedules executeBindings, which attaches the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so only the listener bit remains set after
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, for instance 0x1 right after setNewsArticleVM.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.NewsArticleVM is accepted; other ids return false, and a value of the wrong type
        // fails with ClassCastException at the cast.
        if (BR.NewsArticleVM == variableId) {
            setNewsArticleVM((com.wellevo.ui.news.NewsArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsArticleVM(@Nullable com.wellevo.ui.news.NewsArticleViewModel NewsArticleVM) {
        this.mNewsArticleVM = NewsArticleVM;
        synchronized(this) {
            // executeBindings does not test 0x1, so setting the model causes no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.NewsArticleVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tryAgainBtn.setOnClickListener(mCallback223);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newsArticleVM
        com.wellevo.ui.news.NewsArticleViewModel newsArticleVM = mNewsArticleVM;
        // newsArticleVM != null
        boolean newsArticleVMJavaLangObjectNull = false;

        // A click that arrives before a view model is set does nothing.
        newsArticleVMJavaLangObjectNull = (newsArticleVM) != (null);
        // sourceId is ignored, because the only callback this binding creates is mCallback223.
        if (newsArticleVMJavaLangObjectNull) {



            newsArticleVM.tryAgain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsArticleVM
        flag 1 (0x2L): null
    flag mapping end*/
}
