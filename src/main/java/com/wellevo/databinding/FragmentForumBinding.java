/*
 * Gives typed access to the eighteen views the forum layout exposes, plus static entry points that
 * inflate or bind fragment_forum. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The subclass built there casts each
 * located view and passes it through the protected constructor into a final field. The forum view
 * model reference is held in a protected field; the subclass setter writes it and the getter
 * returns it as is.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellevo.R;
import com.wellevo.ui.communityforum.CommunityForumViewModel;

public abstract class FragmentForumBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final ImageView crossSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final RecyclerView postRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final LinearLayout searchLL;

  /**
   * The subclass gives this layout its own click callback, separate from the one on tryAgainBtn.
   */
  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtNoArticalFound;

  /**
   * Null until the subclass setter runs. The subclass reads it again on every click.
   */
  @Bindable
  protected CommunityForumViewModel mCommunityForumVM;

  /**
   * Arguments come from the subclass in parameter order. Several share a type, such as the two
   * progress bars, the two RelativeLayouts and the three ImageViews, so a swapped argument would
   * compile but bind the wrong view to a field.
   */
  protected FragmentForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarLayout, ImageView crossSearch, FloatingActionButton fab, ImageView imageFilter,
      LinearLayout llFilter, RelativeLayout mainlayout, TextView noInternet,
      RelativeLayout noInternetConnectionLayout, RecyclerView postRecycler, ProgressBar progressBar,
      ProgressBar progressBar1, EditText searchET, ImageView searchIV, LinearLayout searchLL,
      ShadowLayout tryAgain, AppCompatButton tryAgainBtn, TextView txtFilter,
      TextView txtNoArticalFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.crossSearch = crossSearch;
    this.fab = fab;
    this.imageFilter = imageFilter;
    this.llFilter = llFilter;
    this.mainlayout = mainlayout;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.postRecycler = postRecycler;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.searchLL = searchLL;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.txtFilter = txtFilter;
    this.txtNoArticalFound = txtNoArticalFound;
  }

  /**
   * The subclass implementation stores the model, marks a dirty flag and notifies observers.
   */
  public abstract void setCommunityForumVM(@Nullable CommunityForumViewModel communityForumVM);

  @Nullable
  public CommunityForumViewModel getCommunityForumVM() {
    return mCommunityForumVM;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumBinding>inflateInternal(inflater, R.layout.fragment_forum, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentForumBinding>inflateInternal(inflater, R.layout.fragment_forum, null, false, component);
  }

  public static FragmentForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_forum, the layout id that picks the
    // binding class.
    return (FragmentForumBinding)bind(component, view, R.layout.fragment_forum);
  }
}
