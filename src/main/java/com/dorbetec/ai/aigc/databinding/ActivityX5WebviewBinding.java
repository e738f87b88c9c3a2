/*
 * An abstract binding for the web view layout. It exposes only webView publicly, while the
 * included toolbar is kept privately in ActivityX5WebviewBindingImpl. The inflate and bind helpers
 * all use R.layout.activity_x5_webview and return the subclass that the mapper builds for it.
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

public abstract class ActivityX5WebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * webView arrives as slot 2 of the view bindings the subclass maps, cast to the imported WebView
   * class.
   */
  protected ActivityX5WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityX5WebviewBinding>inflateInternal(inflater, R.layout.activity_x5_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityX5WebviewBinding>inflateInternal(inflater, R.layout.activity_x5_webview, null, false, component);
  }

  /**
   * The view must carry the tag "layout/activity_x5_webview_0". The mapper throws on a missing or
   * different tag.
   */
  public static ActivityX5WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX5WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityX5WebviewBinding)bind(component, view, R.layout.activity_x5_webview);
  }
}
