/*
 * Concrete binding for the custom-notification layout. It resolves the views by position, wires
 * ten click listeners to the view model, and tracks pending work in a two-bit dirty mask. The
 * constructor maps the layout into a 37-slot array and passes the slots to the parent constructor.
 * It then clears the marker tags, creates one OnClickListener per numbered source and calls
 * invalidateAll. The next binding pass attaches those listeners. Each click comes back through
 * _internalCallbackOnClick with its source number, and that method reads the current view model
 * and calls the matching action. Because the model is read at click time, it can be set or
 * replaced after the listeners are attached.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;
import com.wellevo.generated.callback.OnClickListener;
import com.wellevo.ui.custom_notification.CustomNotificationNavigator;
import com.wellevo.ui.custom_notification.CustomNotificationViewModel;

/**
 * Implementing Listener lets each OnClickListener built with this and a number call back into
 * _internalCallbackOnClick with that number.
 */
public class ActivityCustomNotificationsBindingImpl extends ActivityCustomNotificationsBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 12 to 36 are views found by id. Slots 0
     * to 11 are views the layout tags for binding, so they do not appear here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.bottom_navigation maps to slot 36, the highest slot, which is why
        // mapBindings is asked for 37 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.innerView, 14);
        sViewsWithIds.put(R.id.cardView, 15);
        sViewsWithIds.put(R.id.dateTV, 16);
        sViewsWithIds.put(R.id.remind_me, 17);
        sViewsWithIds.put(R.id.tell_me, 18);
        sViewsWithIds.put(R.id.remind_me_nikotin, 19);
        sViewsWithIds.put(R.id.weekly_cardView, 20);
        sViewsWithIds.put(R.id.weekly_remind_me, 21);
        sViewsWithIds.put(R.id.weekly_tell_me, 22);
        sViewsWithIds.put(R.id.weekly_remind_me_nikotin, 23);
        sViewsWithIds.put(R.id.custom_notification_cardView, 24);
        sViewsWithIds.put(R.id.etDescriptionNot, 25);
        sViewsWithIds.put(R.id.select_txt, 26);
        sViewsWithIds.put(R.id.ivDate, 27);
        sViewsWithIds.put(R.id.tvDate, 28);
        sViewsWithIds.put(R.id.ivDown, 29);
        sViewsWithIds.put(R.id.daysRecycler, 30);
        sViewsWithIds.put(R.id.customNotificationRecylerView, 31);
        sViewsWithIds.put(R.id.rlListNot, 32);
        sViewsWithIds.put(R.id.recyclerViewNot, 33);
        sViewsWithIds.put(R.id.progressBar, 34);
        sViewsWithIds.put(R.id.txtNoArticalFound, 35);
        sViewsWithIds.put(R.id.bottom_navigation, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback143;
    /**
     * Each field holds a listener whose source number is fixed in the constructor. The field
     * suffixes do not equal those numbers: mCallback135 carries 1 and mCallback144 carries 10.
     */
    private final View.OnClickListener mCallback138;
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback141;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback137;
    private final View.OnClickListener mCallback135;

    /**
     * 37 is the slot count: tagged views 0 to 11 plus id-mapped views up to slot 36.
     */
    public ActivityCustomNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The positional casts must agree with sViewsWithIds and with the layout's tags. A mismatch
     * throws ClassCastException or stores the wrong view in a public field.
     */
    private ActivityCustomNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the marker tags that mapBindings used to locate slots 0 to 11.
        this.mainView.setTag(null);
        // This RelativeLayout has no public field; it is kept only so its marker tag can be
        // cleared.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.meridies.setTag(null);
        this.nicotineDailySwitch.setTag(null);
        this.nicotineWeeklySwitch.setTag(null);
        this.repeatWeekly.setTag(null);
        this.rlSelectDate.setTag(null);
        this.saveDailySwitch.setTag(null);
        this.saveWeeklySwitch.setTag(null);
        this.tvSave.setTag(null);
        this.vapeDailySwitch.setTag(null);
        this.vapeWeeklySwitch.setTag(null);
        // Records this binding on the root view, so a later lookup on the same root can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback143 = new OnClickListener(this, 9);
        mCallback138 = new OnClickListener(this, 4);
        mCallback136 = new OnClickListener(this, 2);
        mCallback141 = new OnClickListener(this, 7);
        mCallback140 = new OnClickListener(this, 6);
        mCallback142 = new OnClickListener(this, 8);
        mCallback139 = new OnClickListener(this, 5);
        mCallback144 = new OnClickListener(this, 10);
        mCallback137 = new OnClickListener(this, 3);
        mCallback135 = new OnClickListener(this, 1);
        // Schedules the first binding pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x2, the flag for bindings that depend on no variable. The listener
     * wiring in executeBindings runs only when this bit is set, so this call is what attaches the
     * listeners. Because the mask is assigned rather than ORed, a pending 0x1 bit is dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true while any flag is set; it turns false once executeBindings clears the mask.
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

    /**
     * Returns false for any id other than BR.customNotiVM, telling the caller the variable is not
     * declared on this layout. A value of the wrong type for that id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the generated variable id of customNotiVM
        if (BR.customNotiVM == variableId) {
            setCustomNotiVM((com.wellevo.ui.custom_notification.CustomNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks flag 0x1 and requests a rebind. That rebind does not reattach the
     * listeners, since that needs 0x2, but every click reads mCustomNotiVM directly, so the new
     * model takes effect immediately.
     */
    public void setCustomNotiVM(@Nullable com.wellevo.ui.custom_notification.CustomNotificationViewModel CustomNotiVM) {
        this.mCustomNotiVM = CustomNotiVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that customNotiVM changed.
        notifyPropertyChanged(BR.customNotiVM);
        super.requestRebind();
    }

    /**
     * The base class watches no observable fields here (count 0), so no field change ever
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared under the same lock, so a flag set while bindings run stays
        // set and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.custom_notification.CustomNotificationViewModel customNotiVM = mCustomNotiVM;

        // Runs only when the 0x2 bit is set, that is, after construction or invalidateAll. Setting
        // only the view model (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.meridies.setOnClickListener(mCallback142);
            this.nicotineDailySwitch.setOnClickListener(mCallback137);
            this.nicotineWeeklySwitch.setOnClickListener(mCallback140);
            this.repeatWeekly.setOnClickListener(mCallback143);
            this.rlSelectDate.setOnClickListener(mCallback141);
            this.saveDailySwitch.setOnClickListener(mCallback136);
            this.saveWeeklySwitch.setOnClickListener(mCallback139);
            this.tvSave.setOnClickListener(mCallback144);
            this.vapeDailySwitch.setOnClickListener(mCallback135);
            this.vapeWeeklySwitch.setOnClickListener(mCallback138);
        }
    }

    /**
     * Dispatches on the number given at construction. Sources 1 to 6 are the daily and weekly
     * switches, 7 is rlSelectDate, 8 is meridies, 9 is repeatWeekly and 10 is tvSave. Every case
     * re-reads mCustomNotiVM and does nothing when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.vape_daily_switch();
                }
                break;
            }
            case 2: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.save_daily_switch();
                }
                break;
            }
            case 3: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.nicotine_daily_switch();
                }
                break;
            }
            case 4: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.vape_weekly_switch();
                }
                break;
            }
            case 5: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.save_weekly_switch();
                }
                break;
            }
            case 6: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.nicotine_weekly_switch();
                }
                break;
            }
            // Source 7, rlSelectDate, goes through the view model's navigator rather than the
            // model itself, and also does nothing when getNavigator returns null.
            case 7: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    CustomNotificationNavigator navigator = customNotiVM.getNavigator();
                    if (navigator != null) {
                        navigator.clickTimePicker();
                    }
                }
                break;
            }
            // Source 8, meridies, calls clickTimePicker on the view model directly, not on its
            // navigator as source 7 does.
            case 8: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.clickTimePicker();
                }
                break;
            }
            case 9: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.repeatWeekly();
                }
                break;
            }
            case 10: {
                CustomNotificationViewModel customNotiVM = mCustomNotiVM;
                if (customNotiVM != null) {
                    customNotiVM.save();
                }
                break;
            }
            // Any other source number is ignored.
            default:
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customNotiVM
        flag 1 (0x2L): null
    flag mapping end*/
}
