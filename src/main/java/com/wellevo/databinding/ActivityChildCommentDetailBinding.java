/*
 * Defines the abstract data binding for R.layout.activity_child_comment_detail. It exposes
 * thirteen final view references and one @Bindable DetailCommentViewModel slot. The views include
 * a RecyclerView, an EditText, an ImageView, a ProgressBar, several RelativeLayouts and TextViews,
 * a ShadowLayout and an AppCompatButton. The static inflate and bind overloads pass that layout id
 * to ViewDataBinding, with the default DataBindingComponent unless one is given. A subclass
 * supplies the views through the protected constructor and implements setChildCommentDetailVM.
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
import com.wellevo.R;
import com.wellevo.ui.communitydetailcomment.DetailCommentViewModel;

public abstract class ActivityChildCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final RecyclerView childCommentRecycle;

  @NonNull
  public final EditText editTextMsg;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout noInternetConnectionLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTypeMsg;

  /**
   * In ActivityChildCommentDetailBindingImpl, clicks on both tryAgain and tryAgainBtn lead to the
   * same tryAgain() call on the view model.
   */
  @NonNull
  public final ShadowLayout tryAgain;

  @NonNull
  public final AppCompatButton tryAgainBtn;

  @NonNull
  public final TextView txtNoArticalFound;

  /**
   * Null until setChildCommentDetailVM stores a model. BR.childCommentDetailVM is the id used to
   * signal changes to it.
   */
  @Bindable
  protected DetailCommentViewModel mChildCommentDetailVM;

  /**
   * The thirteen views arrive in the same alphabetical order as the fields, not in layout order.
   * Several share a type, such as the three RelativeLayouts and the TextViews, so a misordered
   * argument compiles and swaps the references silently.
   */
  protected ActivityChildCommentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appbarLayout, RecyclerView childCommentRecycle, EditText editTextMsg,
      ImageView imageSend, LinearLayout mainLayout, TextView noInternet,
      RelativeLayout noInternetConnectionLayout, ProgressBar progress, RelativeLayout rlBottom,
      RelativeLayout rlTypeMsg, ShadowLayout tryAgain, AppCompatButton tryAgainBtn,
      TextView txtNoArticalFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.childCommentRecycle = childCommentRecycle;
    this.editTextMsg = editTextMsg;
    this.imageSend = imageSend;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetConnectionLayout = noInternetConnectionLayout;
    this.progress = progress;
    this.rlBottom = rlBottom;
    this.rlTypeMsg = rlTypeMsg;
    this.tryAgain = tryAgain;
    this.tryAgainBtn = tryAgainBtn;
    this.txtNoArticalFound = txtNoArticalFound;
  }

  public abstract void setChildCommentDetailVM(@Nullable DetailCommentViewModel childCommentDetailVM);

  @Nullable
  public DetailCommentViewModel getChildCommentDetailVM() {
    return mChildCommentDetailVM;
  }

  /**
   * With attachToRoot false, root only lends layout params to the inflated tree. With true, the
   * tree is added to root.
   */
  @NonNull
  public static ActivityChildCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChildCommentDetailBinding>inflateInternal(inflater, R.layout.activity_child_comment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view carries no parent layout params.
   */
  @NonNull
  public static ActivityChildCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildCommentDetailBinding>inflateInternal(inflater, R.layout.activity_child_comment_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityChildCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning a binding for
   * R.layout.activity_child_comment_detail.
   */
  @Deprecated
  public static ActivityChildCommentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChildCommentDetailBinding)bind(component, view, R.layout.activity_child_comment_detail);
  }
}
