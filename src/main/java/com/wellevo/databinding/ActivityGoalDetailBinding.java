/*
 * Gives typed access to the views of the activity_goal_detail layout, along with the
 * GoalDetailsViewModel that the layout reads. The final fields hold the layout's text views, the
 * circular progress bar and the two linear layouts. Callers obtain an instance either from an
 * inflate method, which inflates R.layout.activity_goal_detail, or from bind, which attaches to a
 * view tree already inflated from that layout. Both paths hand back the concrete subclass that the
 * data binding library builds. Assigning the model goes through the abstract setter so that the
 * subclass can mark itself dirty and schedule a rebind.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsViewModel;

public abstract class ActivityGoalDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView achievedDate;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnAdjustDetail;

  @NonNull
  public final TextView btnDeleteGoal;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView createdGoalDate;

  @NonNull
  public final TextView linkUrl;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView podsDetail;

  @NonNull
  public final TextView savingFor;

  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final TextView whatSaving;

  /**
   * Holds the model that the click callbacks read; it stays null until a model is set, and
   * getGoalDetailVM returns it as is.
   */
  @Bindable
  protected GoalDetailsViewModel mGoalDetailVM;

  /**
   * Receives the views in this exact parameter order from the subclass constructor, which casts
   * them out of its mapped slot array; _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected ActivityGoalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView achievedDate, TextView amount, View appbarLayout, LinearLayout bottomView,
      TextView btnAdjustDetail, TextView btnDeleteGoal, ProgressBar circularProgressbar,
      TextView createdGoalDate, TextView linkUrl, TextView percent, TextView podsDetail,
      TextView savingFor, LinearLayout topLL, TextView whatSaving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievedDate = achievedDate;
    this.amount = amount;
    this.appbarLayout = appbarLayout;
    this.bottomView = bottomView;
    this.btnAdjustDetail = btnAdjustDetail;
    this.btnDeleteGoal = btnDeleteGoal;
    this.circularProgressbar = circularProgressbar;
    this.createdGoalDate = createdGoalDate;
    this.linkUrl = linkUrl;
    this.percent = percent;
    this.podsDetail = podsDetail;
    this.savingFor = savingFor;
    this.topLL = topLL;
    this.whatSaving = whatSaving;
  }

  /**
   * Implementations must store the model and request a rebind; null is accepted and leaves the
   * click handlers doing nothing.
   */
  public abstract void setGoalDetailVM(@Nullable GoalDetailsViewModel goalDetailVM);

  @Nullable
  public GoalDetailsViewModel getGoalDetailVM() {
    return mGoalDetailVM;
  }

  /**
   * Passing a parent with attachToRoot false lets the parent supply layout params without the new
   * view being added to it.
   */
  @NonNull
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes inflation through the given binding component, or through none when it is null; the
   * other inflate overloads call this with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalDetailBinding>inflateInternal(inflater, R.layout.activity_goal_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalDetailBinding>inflateInternal(inflater, R.layout.activity_goal_detail, null, false, component);
  }

  /**
   * Works only on a view inflated from activity_goal_detail, because bind checks the layout id it
   * is given against the view.
   */
  public static ActivityGoalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding stored on the view's root tag when one exists, otherwise builds one; the
   * cast is needed because the library method returns the base type.
   */
  @Deprecated
  public static ActivityGoalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoalDetailBinding)bind(component, view, R.layout.activity_goal_detail);
  }
}
