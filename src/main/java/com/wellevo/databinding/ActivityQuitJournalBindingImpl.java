/*
 * Binds the quit-journal screen's views to a QuitJournalViewModel and sends three taps to it. The
 * constructor maps the view tree into a 14-slot array through sViewsWithIds and passes the slots
 * to the base class. It then builds three click listeners, each tagged with a source id, and calls
 * invalidateAll so the first executeBindings attaches them. mDirtyFlags is the shared state:
 * setQuitJournalVM sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the instance lock and wires listeners only when 0x2 was set. Each tap reads mQuitJournalVM
 * when it happens, so swapping the model redirects later taps without another bind.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityQuitJournalBindingImpl extends ActivityQuitJournalBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array. Slots 0 to 4 are not listed here;
        // the constructor still reads those slots and resets their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 5);
        sViewsWithIds.put(2131297004, 6);
        sViewsWithIds.put(2131297003, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(2131296915, 9);
        sViewsWithIds.put(R.id.iv_no_ecords, 10);
        sViewsWithIds.put(2131296905, 11);
        sViewsWithIds.put(2131296904, 12);
        sViewsWithIds.put(R.id.bottom_navigation, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityQuitJournalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the slot count, covering indexes 0 to 13, and 13 is the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQuitJournalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false; the slot order must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.view.View) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.dd.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Views reached through slots 0 to 4 get their tags reset to null after mapping.
        this.addJournal.setTag(null);
        this.mainView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tryAgain.setTag(null);
        this.tryAgainBtn.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        // Runs last, once every listener field is assigned, because executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but executeBindings only acts
                // on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false so the caller knows the variable was not taken; a wrong
        // object type for this id throws ClassCastException.
        boolean variableSet = true;
        // 23 is the binding id of quitJournalVM
        if (BR.QuitJournalVM == variableId) {
            setQuitJournalVM((com.wellevo.ui.quitjournal.QuitJournalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuitJournalVM(@Nullable com.wellevo.ui.quitjournal.QuitJournalViewModel QuitJournalVM) {
        // The field is written before the flag, so taps see the new model at once, even before a
        // rebind runs.
        this.mQuitJournalVM = QuitJournalVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.QuitJournalVM);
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
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.quitjournal.QuitJournalViewModel quitJournalVM = mQuitJournalVM;
        // Example: after construction the flags are 0x2, so the listeners are set. A later
        // setQuitJournalVM alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addJournal.setOnClickListener(mCallback5);
            this.tryAgain.setOnClickListener(mCallback3);
            this.tryAgainBtn.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on tryAgainBtn arrives as id 2 and calls tryAgain, the same as id 1.
        // Unknown ids fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // quitJournalVM != null
                boolean quitJournalVMJavaLangObjectNull = false;
                // quitJournalVM
                com.wellevo.ui.quitjournal.QuitJournalViewModel quitJournalVM = mQuitJournalVM;



                // With no model set, the tap is a no-op.
                quitJournalVMJavaLangObjectNull = (quitJournalVM) != (null);
                if (quitJournalVMJavaLangObjectNull) {




                    quitJournalVM.tryAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // quitJournalVM != null
                boolean quitJournalVMJavaLangObjectNull = false;
                // quitJournalVM
                com.wellevo.ui.quitjournal.QuitJournalViewModel quitJournalVM = mQuitJournalVM;



                quitJournalVMJavaLangObjectNull = (quitJournalVM) != (null);
                if (quitJournalVMJavaLangObjectNull) {




                    quitJournalVM.tryAgain();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // quitJournalVM != null
                boolean quitJournalVMJavaLangObjectNull = false;
                // quitJournalVM
                com.wellevo.ui.quitjournal.QuitJournalViewModel quitJournalVM = mQuitJournalVM;



                quitJournalVMJavaLangObjectNull = (quitJournalVM) != (null);
                if (quitJournalVMJavaLangObjectNull) {




                    // Id 3 comes from addJournal's listener.
                    quitJournalVM.addJournal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quitJournalVM
        flag 1 (0x2L): null
    flag mapping end*/
}
