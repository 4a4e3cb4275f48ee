package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellevo.R;
import com.wellevo.ui.productdetail.ProductDetailsViewModel;

/**
 * Typed view references for activity_product_details, plus the product details view model. A
 * subclass decides what setting the model does.
 */
public abstract class ActivityProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * appBarLayout and appbarLayout are separate fields that differ only in case. The constructor
   * takes them in that order, so swapping the arguments stores each view in the other field.
   */
  @NonNull
  public final View appbarLayout;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView buttonVisit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected ProductDetailsViewModel mProductDetailsVM;

  /**
   * The view arguments must arrive in the declared order, because the subclass casts each slot to
   * the type expected at that position. _localFieldCount is the number of observable fields this
   * binding tracks.
   */
  protected ActivityProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View appbarLayout, ImageView brandImage, TextView brandName,
      TextView buttonVisit, CardView cardView, CollapsingToolbarLayout collapsingToolbar,
      TextView description, ImageView expandedImage, CoordinatorLayout mainLayout,
      TextView productDescription, TextView productName, TextView productPrice,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarLayout = appbarLayout;
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.buttonVisit = buttonVisit;
    this.cardView = cardView;
    this.collapsingToolbar = collapsingToolbar;
    this.description = description;
    this.expandedImage = expandedImage;
    this.mainLayout = mainLayout;
    this.productDescription = productDescription;
    this.productName = productName;
    this.productPrice = productPrice;
    this.scrollView = scrollView;
  }

  /**
   * Whether setting the model marks the binding dirty or notifies observers is left to the
   * implementation.
   */
  public abstract void setProductDetailsVM(@Nullable ProductDetailsViewModel productDetailsVM);

  @Nullable
  public ProductDetailsViewModel getProductDetailsVM() {
    return mProductDetailsVM;
  }

  /**
   * Inflates the {@link com.wellevo.R.layout#activity_product_details activity_product_details}
   * layout with the default {@code DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent   The parent view for the binding layout.
   * @return A newly-inflated {@link ActivityProductDetailsBinding}.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached, and parent only supplies its
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater         The LayoutInflater used to inflate the binding layout.
   * @param parent           The parent view for the binding layout.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A newly-inflated {@link ActivityProductDetailsBinding}.
   */
  @NonNull
  @Deprecated
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds only if this layout resource resolves to a binding of this class.
    return (ActivityProductDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_details, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the {@link com.wellevo.R.layout#activity_product_details activity_product_details}
   * layout without a parent, with the default {@code DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return A newly-inflated {@link ActivityProductDetailsBinding}.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater         The LayoutInflater used to inflate the binding layout.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A newly-inflated {@link ActivityProductDetailsBinding}.
   */
  @NonNull
  @Deprecated
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes have no parent to apply to. The caller must
    // set layout params when adding the root.
    return (ActivityProductDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_details, null, false, bindingComponent);
  }

  /**
   * @param root The root view.
   * @return A {@link ActivityProductDetailsBinding} bound to the given root View.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param root             The root view.
   * @param bindingComponent The DataBindingComponent to use with the binding.
   * @return A {@link ActivityProductDetailsBinding} bound to the given root View.
   */
  @NonNull
  @Deprecated
  public static ActivityProductDetailsBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The root must already be inflated from activity_product_details. The layout id selects which
    // binding class wraps it.
    return (ActivityProductDetailsBinding)bind(bindingComponent, root, R.layout.activity_product_details);
  }
}
