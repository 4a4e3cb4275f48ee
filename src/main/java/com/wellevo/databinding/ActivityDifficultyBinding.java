/*
 * Declares the difficulty screen's binding: the two buttons its implementation wires, a slot for
 * the DifficultyViewModel, and static methods that inflate or bind activity_difficulty and return
 * the binding. The overloads that take no component pass DataBindingUtil's default component to
 * the overloads that do.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.recorededcravings.difficulty.DifficultyViewModel;

/**
 * Holds the views of activity_difficulty that its binding wires, and the DifficultyViewModel
 * variable.
 * DifficultyActivity reads the picker through its id.
 */
public abstract class ActivityDifficultyBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the implementation passes bindings[2] here.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Assigned once in the constructor; the implementation passes bindings[1] here.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * Written only by the subclass setter. It stays null until setDifficultyVM or setVariable is
   * called, which is why the getter is Nullable.
   */
  @Bindable
  protected DifficultyViewModel mDifficultyVM;

  /**
   * The parameter order must match the implementation's super call. _localFieldCount goes straight
   * to ViewDataBinding, and the implementation passes 0.
   */
  protected ActivityDifficultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
  }

  public abstract void setDifficultyVM(@Nullable DifficultyViewModel difficultyVM);

  @Nullable
  public DifficultyViewModel getDifficultyVM() {
    return mDifficultyVM;
  }

  @NonNull
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent as well.
    return ViewDataBinding.<ActivityDifficultyBinding>inflateInternal(inflater, R.layout.activity_difficulty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the caller must add the
    // returned root to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDifficultyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDifficultyBinding>inflateInternal(inflater, R.layout.activity_difficulty, null, false, component);
  }

  /**
   * Wraps a root view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityDifficultyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDifficultyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_difficulty for the cast to hold.
    return (ActivityDifficultyBinding)bind(component, view, R.layout.activity_difficulty);
  }
}
