/*
 * Declares the view references of the activity_finish_exercise_timer layout and the
 * FinishExerciseViewModel slot that the concrete subclass fills in. The protected constructor
 * receives each view already resolved and stores it in a public final field, so callers reach
 * views without lookups. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). setFinishExerciseVM is abstract, and the
 * implementation in this document stores the model, marks it dirty and requests a rebind.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseViewModel;
import com.wellevo.utils.ExhelingRippleBackground;
import com.wellevo.utils.RippleBackground;

public abstract class ActivityFinishExerciseTimerBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final RelativeLayout appbarRL;

  @NonNull
  public final RippleBackground blink;

  @NonNull
  public final ExhelingRippleBackground blink2;

  @NonNull
  public final TextView breathTheshape;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnNextDisabled;

  @NonNull
  public final TextView circleExhaling;

  @NonNull
  public final TextView circleExhaling1;

  @NonNull
  public final TextView circleInhaling;

  @NonNull
  public final TextView circleInhaling1;

  @NonNull
  public final TextView ivPause;

  @NonNull
  public final TextView ivReload;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout playPauseLL;

  @NonNull
  public final RelativeLayout rippleLL;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final RelativeLayout topRL;

  @NonNull
  public final TextView tvTimer;

  /**
   * Written only through the subclass setter, and null until a model is set. getFinishExerciseVM
   * returns it unchanged.
   */
  @Bindable
  protected FinishExerciseViewModel mFinishExerciseVM;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are positional, so a caller must
   * pass them in exactly this order, including the RippleBackground, ExhelingRippleBackground and
   * NestedScrollView arguments. Nothing is checked for null here.
   */
  protected ActivityFinishExerciseTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appbarLayout, RelativeLayout appbarRL, RippleBackground blink,
      ExhelingRippleBackground blink2, TextView breathTheshape, TextView btnNext,
      TextView btnNextDisabled, TextView circleExhaling, TextView circleExhaling1,
      TextView circleInhaling, TextView circleInhaling1, TextView ivPause, TextView ivReload,
      LinearLayout llBottom, RelativeLayout mainLayout, LinearLayout playPauseLL,
      RelativeLayout rippleLL, NestedScrollView scrollView, TextView textView,
      RelativeLayout timerLayout, RelativeLayout topRL, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.appbarRL = appbarRL;
    this.blink = blink;
    this.blink2 = blink2;
    this.breathTheshape = breathTheshape;
    this.btnNext = btnNext;
    this.btnNextDisabled = btnNextDisabled;
    this.circleExhaling = circleExhaling;
    this.circleExhaling1 = circleExhaling1;
    this.circleInhaling = circleInhaling;
    this.circleInhaling1 = circleInhaling1;
    this.ivPause = ivPause;
    this.ivReload = ivReload;
    this.llBottom = llBottom;
    this.mainLayout = mainLayout;
    this.playPauseLL = playPauseLL;
    this.rippleLL = rippleLL;
    this.scrollView = scrollView;
    this.textView = textView;
    this.timerLayout = timerLayout;
    this.topRL = topRL;
    this.tvTimer = tvTimer;
  }

  /**
   * The shown implementation stores the model, sets dirty bit 0x1, notifies BR.FinishExerciseVM
   * and requests a rebind.
   */
  public abstract void setFinishExerciseVM(@Nullable FinishExerciseViewModel finishExerciseVM);

  @Nullable
  public FinishExerciseViewModel getFinishExerciseVM() {
    return mFinishExerciseVM;
  }

  /**
   * Delegates to the four-argument overload with the default component. root and attachToRoot
   * follow LayoutInflater rules: with attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityFinishExerciseTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishExerciseTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinishExerciseTimerBinding>inflateInternal(inflater, R.layout.activity_finish_exercise_timer, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the layout's root view is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityFinishExerciseTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishExerciseTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinishExerciseTimerBinding>inflateInternal(inflater, R.layout.activity_finish_exercise_timer, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The layout id is passed
   * along with the view so the binding for this layout is created.
   */
  public static ActivityFinishExerciseTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishExerciseTimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for activity_finish_exercise_timer being of this
    // type.
    return (ActivityFinishExerciseTimerBinding)bind(component, view, R.layout.activity_finish_exercise_timer);
  }
}
