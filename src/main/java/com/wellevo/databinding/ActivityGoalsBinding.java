/*
 * Gives typed access to the views of the activity_goals layout, along with a bindable
 * SavingGoalsViewModel. The views include a RecyclerView inside its own layout, a progress bar,
 * separate layouts for the no-record and no-internet states, a retry ShadowLayout with a button
 * inside it, a floating add button and bottom navigation. Callers get an instance through an
 * inflate overload or through bind. Those calls resolve to the concrete subclass, which receives
 * the views in constructor order. The model is set through the abstract setter, so the subclass
 * can flag the change and request a rebind; the getter returns whatever was last set, possibly
 * null.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.ShadowLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellevo.R;
import com.wellevo.ui.savinggoals.SavingGoalsViewModel;

public abstract class ActivityGoalsBinding extends ViewDataBinding {
  @NonNull
  public final TextView achievedBy;

  /**
   * Floating action button whose clicks the subclass routes to the model's addGoals.
   */
  @NonNull
  public final FloatingActionButton addGoals;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView ivNoEcords;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final RelativeLayout noRecordFound;

  /**
   * Bound here only as a view reference; nothing in the binding sets its visibility, so showing or
   * hiding it is left to the code holding the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  @NonNull
  public final TextView savingGoals;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Both tryAgain and tryAgainBtn get click listeners in the subclass, and both lead to the same
   * tryAgain call on the model.
   */
  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final TextView tvCompletion;

  /**
   * Read by the subclass at click time; it stays null until setSavingGoalsVM runs.
   */
  @Bindable
  protected SavingGoalsViewModel mSavingGoalsVM;

  /**
   * The parameter order must match the casts in the subclass constructor; for example mainView
   * arrives from slot 0 and tryAgain from slot 2.
   */
  protected ActivityGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView achievedBy, FloatingActionButton addGoals, View appbarLayout,
      BottomNavigationView bottomNavigation, ImageView ivNoEcords, RelativeLayout mainView,
      TextView noInternet, RelativeLayout noInternetConnectionLayout,
      RelativeLayout noRecordFound, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout recyclerViewLayout, TextView savingGoals, LinearLayout topLayout,
      ShadowLayout tryAgain, AppCompatButton tryAgainBtn, TextView tvCompletion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievedBy = achievedBy;
    this.addGoals = addGoals;
    this.appbarLayout = appbarLayout;
    this.bottomNavigation = bottomNavigation;
    this.ivNoEcords = ivNoEcords;
    this.mainView = mainView;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.savingGoals = savingGoals;
    this.topLayout = topLayout;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.tvCompletion = tvCompletion;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null makes every
   * bound click a no-op.
   */
  public abstract void setSavingGoalsVM(@Nullable SavingGoalsViewModel savingGoalsVM);

  @Nullable
  public SavingGoalsViewModel getSavingGoalsVM() {
    return mSavingGoalsVM;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_goals through the library, which picks the binding class registered
   * for that layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalsBinding>inflateInternal(inflater, R.layout.activity_goals, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less overload, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalsBinding>inflateInternal(inflater, R.layout.activity_goals, null, false, component);
  }

  /**
   * The view must come from activity_goals; the library compares the layout id it is given before
   * returning a binding.
   */
  public static ActivityGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns an existing binding found on the view's root tag, or creates one; the cast narrows the
   * library's base return type.
   */
  @Deprecated
  public static ActivityGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoalsBinding)bind(component, view, R.layout.activity_goals);
  }
}
