/*
 * Declares the next and try-again button references and the ModeQuestionsViewModel slot of
 * activity_mod_question, plus static factories that produce a binding for it. inflate loads the
 * layout and bind maps one that is already inflated. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated forms that take one. A concrete subclass
 * passes both views in through the constructor and must implement setModeQuestionsVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.modpodquestions.ModeQuestionsViewModel;

/**
 * Holds the views of activity_mod_question that its binding wires, and the ModeQuestionsViewModel
 * variable.
 * ModeQuestionsActivity shows each question and reads the answer through their ids.
 */
public abstract class ActivityModQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * This is an AppCompatButton while btnNext is a TextView, so the subclass must cast each slot to
   * its own class.
   */
  @NonNull
  public final AppCompatButton tryAgainBtn;

  @Bindable
  protected ModeQuestionsViewModel mModeQuestionsVM;

  protected ActivityModQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, AppCompatButton tryAgainBtn) {
    // Both views are stored as given and in this order; _localFieldCount goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tryAgainBtn = tryAgainBtn;
  }

  public abstract void setModeQuestionsVM(@Nullable ModeQuestionsViewModel modeQuestionsVM);

  @Nullable
  public ModeQuestionsViewModel getModeQuestionsVM() {
    return mModeQuestionsVM;
  }

  @NonNull
  public static ActivityModQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityModQuestionBinding>inflateInternal(inflater, R.layout.activity_mod_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityModQuestionBinding>inflateInternal(inflater, R.layout.activity_mod_question, null, false, component);
  }

  public static ActivityModQuestionBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_mod_question for the cast to hold.
    return (ActivityModQuestionBinding)bind(component, view, R.layout.activity_mod_question);
  }
}
