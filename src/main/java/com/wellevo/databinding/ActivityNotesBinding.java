/*
 * Gives activity_notes a typed binding that holds the submit and cancel buttons and a
 * NotesViewModel. Each inflate and bind overload reaches ViewDataBinding with
 * R.layout.activity_notes, and the overloads without a component fill in DataBindingUtil's default
 * one. The implementation supplies both buttons through the constructor and sends their clicks to
 * whichever model was last passed to setNotesVM; before any model is set, getNotesVM returns null
 * and clicks are ignored.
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
import com.wellevo.ui.recorededcravings.addnote.NotesViewModel;

/**
 * Holds the views of activity_notes that its binding wires, and the NotesViewModel variable.
 * NotesActivity reads the note through its id.
 */
public abstract class ActivityNotesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  /**
   * Its clicks go to btnSubmitClick in the implementation, while btnCancel's go to btnCancelClick.
   */
  @NonNull
  public final TextView btnSubmit;

  @Bindable
  protected NotesViewModel mNotesVM;

  /**
   * The parameter order is btnCancel then btnSubmit, fed from array indices 2 and 1, so the order
   * here and the casts in the implementation must stay aligned.
   */
  protected ActivityNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  public abstract void setNotesVM(@Nullable NotesViewModel notesVM);

  @Nullable
  public NotesViewModel getNotesVM() {
    return mNotesVM;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component from DataBindingUtil.setDefaultComponent, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true, returning the binding tied
    // to this layout id.
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attachment leaves the tree detached until the caller places getRoot().
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, null, false, component);
  }

  public static ActivityNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_notes for the cast to hold.
    return (ActivityNotesBinding)bind(component, view, R.layout.activity_notes);
  }
}
