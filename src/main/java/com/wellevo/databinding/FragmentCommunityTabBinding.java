/*
 * Declares typed handles for the views of the community tab layout, plus static entry points that
 * inflate or bind fragment_community_tab into this binding type. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass built
 * there passes each located view through the protected constructor into a final field. The
 * community view model reference sits in a protected field; the subclass decides what setting it
 * does, and the getter returns the last value stored.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellevo.R;
import com.wellevo.ui.community.CommunityMainViewModel;

/**
 * Holds one final field per exposed view, so callers reach views without findViewById. Each field
 * is filled once in the constructor and never reassigned.
 */
public abstract class FragmentCommunityTabBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final TextView chatMembers;

  @NonNull
  public final FrameLayout frameTrophy;

  @NonNull
  public final LinearLayout ivBlock;

  @NonNull
  public final LinearLayout ivMenu;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RecyclerView trophyRecycler;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNoArticalFound;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Last model given to the subclass setter. It is null until a model is set, and the getter below
   * returns it unchanged.
   */
  @Bindable
  protected CommunityMainViewModel mCommunityMainVM;

  /**
   * Views arrive already located and cast by the subclass, in parameter order. Several arguments
   * share a type, such as lineView and lineView2 or the two progress bars. Swapping two of them
   * would still compile but would point the fields at the wrong views.
   */
  protected FragmentCommunityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appbarLayout, TextView chatMembers, FrameLayout frameTrophy, LinearLayout ivBlock,
      LinearLayout ivMenu, View lineView, View lineView2, ProgressBar progressBar,
      ProgressBar progressBar1, RelativeLayout rlHeader, TabLayout tabs,
      RecyclerView trophyRecycler, TextView txtHeader, TextView txtNoArticalFound,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.chatMembers = chatMembers;
    this.frameTrophy = frameTrophy;
    this.ivBlock = ivBlock;
    this.ivMenu = ivMenu;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.rlHeader = rlHeader;
    this.tabs = tabs;
    this.trophyRecycler = trophyRecycler;
    this.txtHeader = txtHeader;
    this.txtNoArticalFound = txtNoArticalFound;
    this.viewPager = viewPager;
  }

  /**
   * Left to the subclass, which decides whether storing the model also marks the binding dirty or
   * schedules a rebind.
   */
  public abstract void setCommunityMainVM(@Nullable CommunityMainViewModel communityMainVM);

  @Nullable
  public CommunityMainViewModel getCommunityMainVM() {
    return mCommunityMainVM;
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
    // root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_community_tab and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentCommunityTabBinding>inflateInternal(inflater, R.layout.fragment_community_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<FragmentCommunityTabBinding>inflateInternal(inflater, R.layout.fragment_community_tab, null, false, component);
  }

  public static FragmentCommunityTabBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_community_tab, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_community_tab, because that layout id
    // selects which binding class is built.
    return (FragmentCommunityTabBinding)bind(component, view, R.layout.fragment_community_tab);
  }
}
