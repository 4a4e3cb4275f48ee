/*
 * Fills the parent's view fields from the inflated tree and routes taps on the drawer rows to the
 * DrawerViewModel. The constructor has mapBindings collect 53 views into an array, passes them to
 * the parent by slot, then builds fourteen click listeners numbered 1 to 14 and forces a first
 * bind. executeBindings attaches those listeners only while the invalidate-all bit 0x2 is pending.
 * Each tap returns through _internalCallbackOnClick, which reads mDrawerVM at that moment.
 * mDirtyFlags is the shared state, read and written under synchronized(this) by the setter,
 * invalidateAll and executeBindings.
 */
package com.wellevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevo.BR;
import com.wellevo.R;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots 15 through 52 for the views found by id; slots 0 to 14
     * hold the fifteen views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor reads, e.g. frameLayout at
        // 15 is cast from bindings[15]; renumbering one side alone hands the parent the wrong view
        // or throws ClassCastException.
        sViewsWithIds.put(R.id.frameLayout, 15);
        sViewsWithIds.put(R.id.headerRl, 16);
        sViewsWithIds.put(R.id.frame_profile_pic, 17);
        sViewsWithIds.put(R.id.imgRL, 18);
        sViewsWithIds.put(R.id.userIV, 19);
        sViewsWithIds.put(R.id.userNameTV, 20);
        sViewsWithIds.put(R.id.communityAppearance, 21);
        sViewsWithIds.put(R.id.sign_in, 22);
        sViewsWithIds.put(R.id.selectManageIV, 23);
        sViewsWithIds.put(R.id.shareIV, 24);
        sViewsWithIds.put(R.id.selectNotificationIV, 25);
        sViewsWithIds.put(R.id.notificationIV, 26);
        sViewsWithIds.put(R.id.selectUserBlockIV, 27);
        sViewsWithIds.put(R.id.userBlockIV, 28);
        sViewsWithIds.put(R.id.rlResetStats, 29);
        sViewsWithIds.put(R.id.imageResetStats, 30);
        sViewsWithIds.put(R.id.resetStats, 31);
        sViewsWithIds.put(R.id.resetStatsTV, 32);
        sViewsWithIds.put(R.id.selectDeleteAccount, 33);
        sViewsWithIds.put(R.id.imageDeleteAccount, 34);
        sViewsWithIds.put(R.id.selectPrivacyPolicy, 35);
        sViewsWithIds.put(R.id.imagePrivacyPolicy, 36);
        sViewsWithIds.put(R.id.selectContactUs, 37);
        sViewsWithIds.put(R.id.imageContactUs, 38);
        sViewsWithIds.put(R.id.rateImage, 39);
        sViewsWithIds.put(R.id.rateImageOther, 40);
        sViewsWithIds.put(R.id.selectFAQ, 41);
        sViewsWithIds.put(R.id.imageFAQ, 42);
        sViewsWithIds.put(R.id.selectImageNews, 43);
        sViewsWithIds.put(R.id.imageNews, 44);
        sViewsWithIds.put(R.id.selectImageRecommendation, 45);
        sViewsWithIds.put(R.id.imageRecommendation, 46);
        sViewsWithIds.put(R.id.imageTermCondition, 47);
        sViewsWithIds.put(R.id.imgtermsCon, 48);
        sViewsWithIds.put(R.id.bottomLayout, 49);
        sViewsWithIds.put(R.id.selectLogoutIV, 50);
        sViewsWithIds.put(R.id.logoutIV, 51);
        sViewsWithIds.put(R.id.bottomTXT, 52);
    }
    /**
     * One listener per clickable view, each carrying the source id that _internalCallbackOnClick
     * switches on; the field suffix minus 54 gives that id, e.g. mCallback59 carries 5 and
     * mCallback68 carries 14.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback67;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback62;
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback68;
    @NonNull
    private final android.view.View.OnClickListener mCallback63;
    @NonNull
    private final android.view.View.OnClickListener mCallback57;
    @NonNull
    private final android.view.View.OnClickListener mCallback65;
    @NonNull
    private final android.view.View.OnClickListener mCallback64;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    @NonNull
    private final android.view.View.OnClickListener mCallback66;
    @NonNull
    private final android.view.View.OnClickListener mCallback61;

    /**
     * 53 is the array size, one more than the highest slot 52 in sViewsWithIds, so every index the
     * private constructor reads exists.
     */
    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the exact parameter order of the parent constructor;
     * if the layout puts a different widget at a slot, the cast fails at runtime.
     */
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags of the fifteen views at slots 0 to 14, the ones not listed in
        // sViewsWithIds; setRootTag then associates the root view with this binding.
        this.drawerLayout.setTag(null);
        this.imgEditImage.setTag(null);
        this.rlContactUs.setTag(null);
        this.rlDeleteAccount.setTag(null);
        this.rlFAQ.setTag(null);
        this.rlLogout.setTag(null);
        this.rlManageQuestion.setTag(null);
        this.rlNews.setTag(null);
        this.rlNotification.setTag(null);
        this.rlPrivacyPolicy.setTag(null);
        this.rlRateApplication.setTag(null);
        this.rlRecommendation.setTag(null);
        this.rlTermsCondition.setTag(null);
        this.rlUserBlock.setTag(null);
        this.signInView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.wellevo.generated.callback.OnClickListener(this, 5);
        // Each listener is given this object as its Listener, plus the fixed id that
        // _internalCallbackOnClick switches on, so one switch serves all fourteen rows.
        mCallback67 = new com.wellevo.generated.callback.OnClickListener(this, 13);
        mCallback55 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.wellevo.generated.callback.OnClickListener(this, 8);
        mCallback56 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.wellevo.generated.callback.OnClickListener(this, 14);
        mCallback63 = new com.wellevo.generated.callback.OnClickListener(this, 9);
        mCallback57 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        mCallback65 = new com.wellevo.generated.callback.OnClickListener(this, 11);
        mCallback64 = new com.wellevo.generated.callback.OnClickListener(this, 10);
        mCallback60 = new com.wellevo.generated.callback.OnClickListener(this, 6);
        mCallback58 = new com.wellevo.generated.callback.OnClickListener(this, 4);
        mCallback66 = new com.wellevo.generated.callback.OnClickListener(this, 12);
        mCallback61 = new com.wellevo.generated.callback.OnClickListener(this, 7);
        // Must run after the listeners are built, because the rebind it schedules attaches them in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so the field's initial all-ones value becomes exactly
     * 0x2 during construction; requestRebind then schedules executeBindings.
     */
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
            // Any set bit counts as pending: 0x1 for a new view model, 0x2 for a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the binding variable id of drawerVM
        if (BR.drawerVM == variableId) {
            // A non-null object that is not a DrawerViewModel, passed under this id, throws
            // ClassCastException at the cast.
            setDrawerVM((com.wellevo.ui.drawer.DrawerViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerVM(@Nullable com.wellevo.ui.drawer.DrawerViewModel DrawerVM) {
        // Stored before the flag is raised, so any rebind the flag triggers sees the new model.
        this.mDrawerVM = DrawerVM;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings acts only on 0x2, so a new
            // model does not re-attach listeners; the handlers read mDrawerVM at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that drawerVM changed, then schedules a rebind.
        notifyPropertyChanged(BR.drawerVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is ever observed, so no field change can require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set by another thread after this point
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
        // Listeners are attached only on a full rebind: after construction the flags are 0x2, so
        // all fourteen are set, while a later setDrawerVM leaves only 0x1 and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Wires each view to a listener id, e.g. imgEditImage gets id 1 (editProfile) and
            // rlLogout gets id 14 (logout); to retarget a row, change the listener here as well as
            // the case it reaches.
            this.imgEditImage.setOnClickListener(mCallback55);
            this.rlContactUs.setOnClickListener(mCallback62);
            this.rlDeleteAccount.setOnClickListener(mCallback60);
            this.rlFAQ.setOnClickListener(mCallback64);
            this.rlLogout.setOnClickListener(mCallback68);
            this.rlManageQuestion.setOnClickListener(mCallback57);
            this.rlNews.setOnClickListener(mCallback65);
            this.rlNotification.setOnClickListener(mCallback58);
            this.rlPrivacyPolicy.setOnClickListener(mCallback61);
            this.rlRateApplication.setOnClickListener(mCallback63);
            this.rlRecommendation.setOnClickListener(mCallback66);
            this.rlTermsCondition.setOnClickListener(mCallback67);
            this.rlUserBlock.setOnClickListener(mCallback59);
            this.signInView.setOnClickListener(mCallback56);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id, and the tapped view callbackArg_0 is not
        // forwarded to the model; an id outside 1 to 14 matches no case and does nothing.
        switch(sourceId) {
            // Id 5 comes from rlUserBlock.
            case 5: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                // Reading mDrawerVM once into a local means the null check and the call see the
                // same object even if setDrawerVM runs in between; a null model makes the tap a
                // no-op.
                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.userBlock();
                }
                break;
            }
            // Id 13 comes from rlTermsCondition.
            case 13: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.termsConditions();
                }
                break;
            }
            // Id 1 comes from imgEditImage, the one listener not on a RelativeLayout or the
            // sign-in view.
            case 1: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.editProfile();
                }
                break;
            }
            // Id 8 comes from rlContactUs.
            case 8: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.contactUS();
                }
                break;
            }
            // Id 2 comes from signInView.
            case 2: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.signInView();
                }
                break;
            }
            // Id 14 comes from rlLogout, e.g. a tap there with a model set ends in
            // drawerVM.logout().
            case 14: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.logout();
                }
                break;
            }
            // Id 9 comes from rlRateApplication.
            case 9: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.rateApplication();
                }
                break;
            }
            // Id 3 comes from rlManageQuestion.
            case 3: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.manageQuestions();
                }
                break;
            }
            // Id 11 comes from rlNews.
            case 11: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.news();
                }
                break;
            }
            // Id 10 comes from rlFAQ.
            case 10: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.faq();
                }
                break;
            }
            // Id 4 comes from rlNotification.
            case 4: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.notification();
                }
                break;
            }
            // Id 12 comes from rlRecommendation.
            case 12: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.recommendation();
                }
                break;
            }
            // Id 6 comes from rlDeleteAccount.
            case 6: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.deleteAccount();
                }
                break;
            }
            // Id 7 comes from rlPrivacyPolicy, the last of the fourteen ids handled here.
            case 7: {
                // localize variables for thread safety
                com.wellevo.ui.drawer.DrawerViewModel drawerVM = mDrawerVM;
                // drawerVM != null
                boolean drawerVMJavaLangObjectNull = false;



                drawerVMJavaLangObjectNull = (drawerVM) != (null);
                if (drawerVMJavaLangObjectNull) {




                    drawerVM.privacyPolicy();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
