/*
 * Base binding type for the community post list screen. It exposes thirteen views as final public
 * fields: the search views (searchLL, searchET, searchIV, crossSearch), postRecycler with
 * progressBar, the txtNoArticalFound and noInternetConnectionLayout layouts, noInternet, the two
 * retry views tryAgain and tryAgainBtn, the floating action button and mainLayout. The concrete
 * binding passes each view to the constructor, which assigns each one once. The
 * CommunityPostViewModel variable is stored separately and read through getCommunityPostVM. The
 * static inflate and bind methods create the binding for R.layout.fragment_post; the ones without
 * a component use DataBindingUtil's default.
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
import com.wellevo.ui.post.CommunityPostViewModel;

/**
 * Holds the views of fragment_post that its binding wires, and the CommunityPostViewModel
 * variable.
 * CommunityPostFragment reaches the search box, the list and its states through their ids.
 */
public abstract class FragmentPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crossSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final RecyclerView postRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final LinearLayout txtNoArticalFound;

  @Bindable
  protected CommunityPostViewModel mCommunityPostVM;

  protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossSearch, FloatingActionButton fab, RelativeLayout mainLayout,
      TextView noInternet, RelativeLayout noInternetConnectionLayout, RecyclerView postRecycler,
      ProgressBar progressBar, EditText searchET, ImageView searchIV, LinearLayout searchLL,
      ShadowLayout tryAgain, AppCompatButton tryAgainBtn, LinearLayout txtNoArticalFound) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.crossSearch = crossSearch;
    this.fab = fab;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.postRecycler = postRecycler;
    this.progressBar = progressBar;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.searchLL = searchLL;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.txtNoArticalFound = txtNoArticalFound;
  }

  public abstract void setCommunityPostVM(@Nullable CommunityPostViewModel communityPostVM);

  @Nullable
  public CommunityPostViewModel getCommunityPostVM() {
    return mCommunityPostVM;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_post and returns its binding; attachToRoot has
    // LayoutInflater's meaning with respect to root.
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the returned root to its
    // hierarchy.
    return ViewDataBinding.<FragmentPostBinding>inflateInternal(inflater, R.layout.fragment_post, null, false, component);
  }

  public static FragmentPostBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_post root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_post for the cast to hold.
    return (FragmentPostBinding)bind(component, view, R.layout.fragment_post);
  }
}
