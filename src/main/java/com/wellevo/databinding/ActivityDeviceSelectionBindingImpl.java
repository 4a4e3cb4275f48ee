/*
 * Connects the device-selection screen's three clickable views to whichever
 * DeviceSelectionViewModel is currently set. The constructor maps the inflated views and builds
 * one click listener per source id. It then calls invalidateAll, which marks flag 0x2 and
 * schedules a pass in which executeBindings attaches the listeners. Setting the view model only
 * marks flag 0x1, because _internalCallbackOnClick reads the stored view model at the moment of
 * each click. The setters and executeBindings change the dirty flags under the instance lock.
 */
package com.wellevo.databinding;

import com.wellevo.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_device_selection to DeviceSelectionViewModel: each bound view's click is
 * forwarded to the view model through a generated OnClickListener (1 modSystem, 2 podSystem, 3
 * next).
 */
public class ActivityDeviceSelectionBindingImpl extends ActivityDeviceSelectionBinding implements com.wellevo.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings has no included layouts and no id-only views to map;
     * it collects only the tagged views.
     */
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
    private final android.view.View.OnClickListener mCallback212;
    /**
     * Each listener pairs this binding with a fixed source id, and that id is how a click is
     * routed back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback214;

    public ActivityDeviceSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested because the constructor below reads indices 0 to 3: the root
        // LinearLayout at 0, two RelativeLayouts at 1 and 2, and a TextView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The views' tags are cleared once mapBindings has used them to place each view in the
        // array.
        this.btnNext.setTag(null);
        this.rlModSystem.setTag(null);
        this.rlPodSystem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback212 = new com.wellevo.generated.callback.OnClickListener(this, 1);
        mCallback213 = new com.wellevo.generated.callback.OnClickListener(this, 2);
        mCallback214 = new com.wellevo.generated.callback.OnClickListener(this, 3);
        // Called last so that the listeners already exist when the scheduled pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value instead of ORing it in, so a full invalidation drops any
                // pending 0x1. Flag 0x2 alone is enough, since executeBindings attaches the
                // listeners on it and the view model is read only when a click happens.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings; it does not run it inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than BR.DeviceSelectionVM returns false and changes nothing. A
        // value of the wrong type for that id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.DeviceSelectionVM == variableId) {
            setDeviceSelectionVM((com.wellevo.ui.deviceselection.DeviceSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSelectionVM(@Nullable com.wellevo.ui.deviceselection.DeviceSelectionViewModel DeviceSelectionVM) {
        // The field is written before the flag is raised, so a click after this point sees the new
        // view model. Null is accepted and makes later clicks do nothing.
        this.mDeviceSelectionVM = DeviceSelectionVM;
        synchronized(this) {
            // The flag is ORed in so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed, using the same BR id that
        // setVariable matches.
        notifyPropertyChanged(BR.DeviceSelectionVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero local fields, so there is no
        // observed field whose change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass leaves its flag for the next pass. For example, after only setDeviceSelectionVM
            // the copy is 0x1; 0x1 & 0x2 is 0, and the listeners stay as they are.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback214);
            this.rlModSystem.setOnClickListener(mCallback212);
            this.rlPodSystem.setOnClickListener(mCallback213);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // deviceSelectionVM
        com.wellevo.ui.deviceselection.DeviceSelectionViewModel deviceSelectionVM = mDeviceSelectionVM;
        // deviceSelectionVM != null
        boolean deviceSelectionVMJavaLangObjectNull = false;

        // Each source id is the one given to its OnClickListener in the constructor.
        switch(sourceId) {
            // Source 1 belongs to mCallback212, which executeBindings attaches to rlModSystem.
            case 1: {
                // deviceSelectionVM != null
                deviceSelectionVMJavaLangObjectNull = (deviceSelectionVM) != (null);
                // A null view model turns the click into a no-op. The test uses the local copy, so
                // a concurrent setter cannot change the value between the test and the call.
                if (deviceSelectionVMJavaLangObjectNull) {



                    deviceSelectionVM.modSystem();
                }
                break;
            }
            // Source 2 belongs to mCallback213, which is attached to rlPodSystem.
            case 2: {
                // deviceSelectionVM != null
                deviceSelectionVMJavaLangObjectNull = (deviceSelectionVM) != (null);
                if (deviceSelectionVMJavaLangObjectNull) {



                    deviceSelectionVM.podSystem();
                }
                break;
            }
            // Source 3 belongs to mCallback214, which is attached to btnNext. An id outside 1 to 3
            // matches no case and does nothing.
            case 3: {
                // deviceSelectionVM != null
                deviceSelectionVMJavaLangObjectNull = (deviceSelectionVM) != (null);
                if (deviceSelectionVMJavaLangObjectNull) {



                    deviceSelectionVM.next();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceSelectionVM
        flag 1 (0x2L): null
    flag mapping end*/
}
