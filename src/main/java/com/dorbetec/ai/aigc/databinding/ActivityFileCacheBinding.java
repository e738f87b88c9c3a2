/*
 * Binds the activity_file_cache layout, exposing its RecyclerView and SwipeRefreshLayout so an
 * activity can fill the list and react to pull-to-refresh. The inflate methods without a component
 * delegate to their deprecated counterparts with DataBindingUtil.getDefaultComponent(), and those
 * call ViewDataBinding.inflateInternal. bind works the same way on an existing view.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetec.ai.aigc.R;

public abstract class ActivityFileCacheBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The constructor only stores references; setting an adapter or a refresh listener is up to the
   * code that holds the binding.
   */
  protected ActivityFileCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityFileCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null when attachToRoot is false; it is forwarded unchanged together with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileCacheBinding>inflateInternal(inflater, R.layout.activity_file_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileCacheBinding>inflateInternal(inflater, R.layout.activity_file_cache, null, false, component);
  }

  public static ActivityFileCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this layout's binding for an already inflated view, cast down from the general
    // ViewDataBinding result.
    return (ActivityFileCacheBinding)bind(component, view, R.layout.activity_file_cache);
  }
}
