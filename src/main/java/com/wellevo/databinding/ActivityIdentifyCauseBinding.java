/*
 * Gives typed access to the views of the activity_identify_cause layout: a RelativeLayout, the app
 * bar view, bottom navigation, a bottom LinearLayout, cancel and next text views, and the causeEt
 * EditText. It also holds a bindable IdentifyCauseViewModel. Instances come from an inflate
 * overload, which inflates R.layout.activity_identify_cause, or from bind on a view already
 * inflated from it. In both cases the data binding library supplies the concrete subclass. The
 * model is set through the abstract setter and read back through the getter, which returns null
 * until a model has been set.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseViewModel;

public abstract class ActivityIdentifyCauseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNext;

  /**
   * EditText that holds the cause typed by the user; the binding only exposes it and does not read
   * its text.
   */
  @NonNull
  public final EditText causeEt;

  /**
   * Remains null until setIdentifyCauseVM is called by the subclass implementation.
   */
  @Bindable
  protected IdentifyCauseViewModel mIdentifyCauseVM;

  /**
   * The subclass passes the views in this exact order after casting them from its mapped slots.
   */
  protected ActivityIdentifyCauseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      BottomNavigationView bottomNavigation, LinearLayout bottomView, TextView btnCancel,
      TextView btnNext, EditText causeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.bottomView = bottomView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.causeEt = causeEt;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind; null is an allowed
   * value.
   */
  public abstract void setIdentifyCauseVM(@Nullable IdentifyCauseViewModel identifyCauseVM);

  @Nullable
  public IdentifyCauseViewModel getIdentifyCauseVM() {
    return mIdentifyCauseVM;
  }

  @NonNull
  public static ActivityIdentifyCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component; with attachToRoot false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifyCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this inflation.
    return ViewDataBinding.<ActivityIdentifyCauseBinding>inflateInternal(inflater, R.layout.activity_identify_cause, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentifyCauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so no layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifyCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentifyCauseBinding>inflateInternal(inflater, R.layout.activity_identify_cause, null, false, component);
  }

  /**
   * Valid only for views from activity_identify_cause, since the library checks the layout id.
   */
  public static ActivityIdentifyCauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentifyCauseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the root if there is one; the cast narrows the library's
    // return type.
    return (ActivityIdentifyCauseBinding)bind(component, view, R.layout.activity_identify_cause);
  }
}
