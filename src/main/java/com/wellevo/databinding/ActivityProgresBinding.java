package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.R;
import com.wellevo.ui.recorededcravings.progress.ProgressViewModel;

/**
 * View references for activity_progres, plus the progress view model that the click handlers call.
 */
public abstract class ActivityProgresBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView noCard;

  @NonNull
  public final CardView yesCard;

  /**
   * The implementation reads this field only when a click arrives. It may be null until a caller
   * sets it, and clicks are ignored while it is null.
   */
  @Bindable
  protected ProgressViewModel mPreogressVM;

  /**
   * The views must be passed in the declared order. The subclass casts bindings slots 0, 5, 6, 4,
   * 3 and 2 to these positions.
   */
  protected ActivityProgresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySpashScreen, View appbarLayout, BottomNavigationView bottomNavigation,
      TextView btnCancel, CardView noCard, CardView yesCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.btnCancel = btnCancel;
    this.noCard = noCard;
    this.yesCard = yesCard;
  }

  /**
   * The implementation marks the binding dirty and notifies variable id 57 when this is called.
   */
  public abstract void setPreogressVM(@Nullable ProgressViewModel preogressVM);

  @Nullable
  public ProgressViewModel getPreogressVM() {
    return mPreogressVM;
  }

  /**
   * Inflates the {@link com.wellevo.R.layout#activity_progres activity_progres}
   * layout with the default {@code DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent   The parent view for the binding layout.
   * @return A newly-inflated {@link ActivityProgresBinding}.
   */
  @NonNull
  public static ActivityProgresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is not added to parent. Parent only supplies the layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater         The LayoutInflater used to inflate the binding layout.
   * @param parent           The parent view for the binding layout.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A newly-inflated {@link ActivityProgresBinding}.
   */
  @NonNull
  @Deprecated
  public static ActivityProgresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds only if activity_progres resolves to a binding of this class.
    return (ActivityProgresBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_progres, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the {@link com.wellevo.R.layout#activity_progres activity_progres}
   * layout without a parent, with the default {@code DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return A newly-inflated {@link ActivityProgresBinding}.
   */
  @NonNull
  public static ActivityProgresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater         The LayoutInflater used to inflate the binding layout.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A newly-inflated {@link ActivityProgresBinding}.
   */
  @NonNull
  @Deprecated
  public static ActivityProgresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the root
    // to a container.
    return (ActivityProgresBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_progres, null, false, bindingComponent);
  }

  /**
   * @param root The root view.
   * @return A {@link ActivityProgresBinding} bound to the given root View.
   */
  @NonNull
  public static ActivityProgresBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param root             The root view.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A {@link ActivityProgresBinding} bound to the given root View.
   */
  @NonNull
  @Deprecated
  public static ActivityProgresBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // root must come from activity_progres, and the layout id selects the binding class.
    return (ActivityProgresBinding)bind(bindingComponent, root, R.layout.activity_progres);
  }
}
