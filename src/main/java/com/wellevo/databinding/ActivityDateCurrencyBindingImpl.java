/*
 * Concrete binding for activity_date_currency: it locates the layout's views, wires seven click
 * listeners and routes each click to DateCurrencyViewModel. The constructor maps the inflated
 * hierarchy into a 13-slot array and hands the slots to the parent constructor. It then calls
 * invalidateAll, which sets dirty bit 0x2 and schedules executeBindings. executeBindings clears
 * the flags under the instance lock and attaches the listeners when bit 0x2 was set. Each listener
 * carries a numeric id and calls back into _internalCallbackOnClick, which reads the model field
 * at click time rather than at bind time.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityDateCurrencyBindingImpl extends ActivityDateCurrencyBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here by android:id get fixed slots 8 to 12 in the bindings array; slots 0
        // to 7 hold the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 8);
        sViewsWithIds.put(R.id.mainlayout, 9);
        sViewsWithIds.put(R.id.dateTimeTVLayout, 10);
        sViewsWithIds.put(R.id.currencyTV, 11);
        sViewsWithIds.put(R.id.currencySpinner, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback97;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDateCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: eight tagged views plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDateCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, e.g. slot 7 becomes btnNext,
        // slot 1 becomes dateTimeRL and slot 0 becomes the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The binding tags have already been read by mapBindings, so they are cleared from the
        // views.
        this.btnNext.setTag(null);
        this.currencyTVLayout.setTag(null);
        this.dateTimeRL.setTag(null);
        this.dateTimeTV.setTag(null);
        this.dropdown.setTag(null);
        this.dropdown2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCurrency.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback102 = new com.wellevo.generated.callback.OnClickListener(this, 7);
        mCallback98 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback100 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        mCallback99 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback101 = new com.wellevo.generated.callback.OnClickListener(this, 6);
        mCallback96 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback97 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value and any pending
                // 0x1 bit; executeBindings tests only 0x2.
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
        // Only the DateCurrencyVM id is accepted. Any other id returns false without touching
        // state. A non-null value of another type throws ClassCastException at the cast.
        if (BR.DateCurrencyVM == variableId) {
            setDateCurrencyVM((com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDateCurrencyVM(@Nullable com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel DateCurrencyVM) {
        this.mDateCurrencyVM = DateCurrencyVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.DateCurrencyVM, then schedules executeBindings.
        // Because that method acts only on bit 0x2, setting the model alone attaches no listeners.
        notifyPropertyChanged(BR.DateCurrencyVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;

        // Bit 0x2 comes only from invalidateAll, which the constructor calls. The listeners need
        // no model, because it is read on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            // Routing: btnNext uses id 7 (next). dateTimeRL, dateTimeTV and dropdown use ids 1 to
            // 3 (selectDate). rlCurrency, currencyTVLayout and dropdown2 use ids 4 to 6
            // (selectCurrency).
            this.btnNext.setOnClickListener(mCallback102);
            this.currencyTVLayout.setOnClickListener(mCallback100);
            this.dateTimeRL.setOnClickListener(mCallback96);
            this.dateTimeTV.setOnClickListener(mCallback97);
            this.dropdown.setOnClickListener(mCallback98);
            this.dropdown2.setOnClickListener(mCallback101);
            this.rlCurrency.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Every case drops the click
        // while no model is set, and an id outside 1 to 7 does nothing.
        switch(sourceId) {
            // Ids 1, 2 and 3 come from dateTimeRL, dateTimeTV and dropdown, so tapping the date
            // row, its text or its arrow all start date selection.
            case 1: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.selectDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.selectDate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.selectDate();
                }
                break;
            }
            // Ids 4, 5 and 6 come from rlCurrency, currencyTVLayout and dropdown2, all leading to
            // currency selection.
            case 4: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.selectCurrency();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.selectCurrency();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.selectCurrency();
                }
                break;
            }
            // Id 7 comes from btnNext.
            case 7: {
                // localize variables for thread safety
                // dateCurrencyVM
                com.wellevo.ui.datecurrencyselection.DateCurrencyViewModel dateCurrencyVM = mDateCurrencyVM;
                // dateCurrencyVM != null
                boolean dateCurrencyVMJavaLangObjectNull = false;



                dateCurrencyVMJavaLangObjectNull = (dateCurrencyVM) != (null);
                if (dateCurrencyVMJavaLangObjectNull) {



                    dateCurrencyVM.next();
                }
                break;
            }
        }
    }
}
