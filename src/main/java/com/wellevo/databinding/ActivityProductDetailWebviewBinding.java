/*
 * Declares the typed views and the view-model slot of the activity_product_detail_webview layout,
 * plus the static factories that inflate or bind it. Overloads without a component forward using
 * DataBindingUtil's default component. The component-taking ones pass
 * R.layout.activity_product_detail_webview to ViewDataBinding, which returns the concrete
 * subclass. Subclasses hand the four resolved views to the constructor and implement
 * setProductDetailWebViewVM; the getter only returns mProductDetailWebViewVM.
 */
package com.wellevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellevo.R;
import com.wellevo.ui.productdetailwebview.ProductDetailWebViewViewModel;

public abstract class ActivityProductDetailWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySpashScreen;

  @NonNull
  public final View appbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Null until a subclass setter stores a view model.
   */
  @Bindable
  protected ProductDetailWebViewViewModel mProductDetailWebViewVM;

  /**
   * The views must be supplied in this parameter order, and each lands in a final field for the
   * binding's lifetime.
   */
  protected ActivityProductDetailWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpashScreen, View appbarLayout,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpashScreen = activitySpashScreen;
    this.appbarLayout = appbarLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setProductDetailWebViewVM(
      @Nullable ProductDetailWebViewViewModel productDetailWebViewVM);

  @Nullable
  public ProductDetailWebViewViewModel getProductDetailWebViewVM() {
    return mProductDetailWebViewVM;
  }

  @NonNull
  public static ActivityProductDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the layout id decides which
    // concrete binding is built.
    return ViewDataBinding.<ActivityProductDetailWebviewBinding>inflateInternal(inflater, R.layout.activity_product_detail_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityProductDetailWebviewBinding>inflateInternal(inflater, R.layout.activity_product_detail_webview, null, false, component);
  }

  public static ActivityProductDetailWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a fresh one.
    return (ActivityProductDetailWebviewBinding)bind(component, view, R.layout.activity_product_detail_webview);
  }
}
