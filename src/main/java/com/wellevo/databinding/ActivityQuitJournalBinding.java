package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.wellevo.ui.quitjournal.QuitJournalViewModel;

/**
 * View references for activity_quit_journal. The list, the empty-record view, the no-connection
 * view with its retry controls, and the progress bar are separate views.
 */
public abstract class ActivityQuitJournalBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addJournal;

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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  /**
   * Only a subclass sets this field. getQuitJournalVM returns null until a model is set.
   */
  @Bindable
  protected QuitJournalViewModel mQuitJournalVM;

  /**
   * The view arguments must arrive in the declared order, since the subclass casts each bindings
   * slot to the type at that position. Several parameters share the types RelativeLayout and
   * TextView, so a swap would compile without error.
   */
  protected ActivityQuitJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addJournal, View appbarLayout, BottomNavigationView bottomNavigation,
      ImageView ivNoEcords, RelativeLayout mainView, TextView noInternet,
      RelativeLayout noInternetConnectionLayout, RelativeLayout noRecordFound, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout recyclerViewLayout, ShadowLayout tryAgain,
      AppCompatButton tryAgainBtn) {
    // Must run first so the base class owns the root and field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addJournal = addJournal;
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
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
  }

  /**
   * Whether setting the model refreshes views or notifies observers is decided by the
   * implementation.
   */
  public abstract void setQuitJournalVM(@Nullable QuitJournalViewModel quitJournalVM);

  @Nullable
  public QuitJournalViewModel getQuitJournalVM() {
    return mQuitJournalVM;
  }

  /**
   * Inflates the {@link com.wellevo.R.layout#activity_quit_journal activity_quit_journal}
   * layout with the default {@code DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent   The parent view for the binding layout.
   * @return A newly-inflated {@link ActivityQuitJournalBinding}.
   */
  @NonNull
  public static ActivityQuitJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached, and parent only supplies its
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater         The LayoutInflater used to inflate the binding layout.
   * @param parent           The parent view for the binding layout.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A newly-inflated {@link ActivityQuitJournalBinding}.
   */
  @NonNull
  @Deprecated
  public static ActivityQuitJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast holds only if activity_quit_journal resolves to a binding of this class.
    return (ActivityQuitJournalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quit_journal, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the {@link com.wellevo.R.layout#activity_quit_journal activity_quit_journal}
   * layout without a parent, with the default {@code DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return A newly-inflated {@link ActivityQuitJournalBinding}.
   */
  @NonNull
  public static ActivityQuitJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater         The LayoutInflater used to inflate the binding layout.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A newly-inflated {@link ActivityQuitJournalBinding}.
   */
  @NonNull
  @Deprecated
  public static ActivityQuitJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the root
    // to a container.
    return (ActivityQuitJournalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quit_journal, null, false, bindingComponent);
  }

  /**
   * @param root The root view.
   * @return A {@link ActivityQuitJournalBinding} bound to the given root View.
   */
  @NonNull
  public static ActivityQuitJournalBinding bind(@NonNull View root) {
    // Uses the default component. root must be the top view inflated from activity_quit_journal.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param root             The root view.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A {@link ActivityQuitJournalBinding} bound to the given root View.
   */
  @NonNull
  @Deprecated
  public static ActivityQuitJournalBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class wraps root, so a root from another layout does not
    // yield this binding.
    return (ActivityQuitJournalBinding)bind(bindingComponent, root, R.layout.activity_quit_journal);
  }
}
