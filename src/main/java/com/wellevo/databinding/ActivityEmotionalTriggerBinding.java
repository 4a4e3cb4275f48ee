/*
 * Declares the emotional-trigger screen's binding: the Cancel and Next buttons its implementation
 * wires, a slot for the EmotionalTriggerViewModel, and static methods that inflate or bind
 * activity_emotional_trigger. Each overload without a component forwards DataBindingUtil's default
 * component to the overload that takes one.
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
import com.wellevo.ui.recorededcravings.emotionaltrigger.EmotionalTriggerViewModel;

/**
 * Holds the views of activity_emotional_trigger that its binding wires, and the
 * EmotionalTriggerViewModel variable.
 * EmotionalTriggerActivity reads the feeling text through its id.
 */
public abstract class ActivityEmotionalTriggerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from bindings[2] of the implementation.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Set once by the constructor from bindings[1] of the implementation.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * Only the implementation's setter writes this field; until then the getter returns null.
   */
  @Bindable
  protected EmotionalTriggerViewModel mEmotionalTriggerVM;

  /**
   * The parameter order must match the implementation's super call. The implementation passes 0
   * for _localFieldCount, so no fields are observed.
   */
  protected ActivityEmotionalTriggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
  }

  public abstract void setEmotionalTriggerVM(@Nullable EmotionalTriggerViewModel emotionalTriggerVM);

  @Nullable
  public EmotionalTriggerViewModel getEmotionalTriggerVM() {
    return mEmotionalTriggerVM;
  }

  @NonNull
  public static ActivityEmotionalTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmotionalTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to the supplied parent.
    return ViewDataBinding.<ActivityEmotionalTriggerBinding>inflateInternal(inflater, R.layout.activity_emotional_trigger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmotionalTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for adding the returned
    // root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmotionalTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmotionalTriggerBinding>inflateInternal(inflater, R.layout.activity_emotional_trigger, null, false, component);
  }

  /**
   * Binds a root that is already inflated, using the default component, rather than inflating
   * anew.
   */
  public static ActivityEmotionalTriggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmotionalTriggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_emotional_trigger for the cast to hold.
    return (ActivityEmotionalTriggerBinding)bind(component, view, R.layout.activity_emotional_trigger);
  }
}
