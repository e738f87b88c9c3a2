/*
 * An abstract binding for the popup ad layout, holding its single web view. The inflate and bind
 * helpers pass R.layout.popup_ad to ViewDataBinding. The result is the PopupAdBindingImpl that the
 * mapper builds once the root tag matches "layout/popup_ad_0".
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbetec.ai.aigc.R;
import com.tencent.smtt.sdk.WebView;

public abstract class PopupAdBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * The subclass supplies the found web view and the local field count, which goes unchanged to
   * ViewDataBinding.
   */
  protected PopupAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAdBinding>inflateInternal(inflater, R.layout.popup_ad, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the root in XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAdBinding>inflateInternal(inflater, R.layout.popup_ad, null, false, component);
  }

  /**
   * A missing root tag throws RuntimeException, and a tag other than "layout/popup_ad_0" throws
   * IllegalArgumentException.
   */
  public static PopupAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupAdBinding)bind(component, view, R.layout.popup_ad);
  }
}
