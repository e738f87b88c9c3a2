/*
 * Wraps one inflated activity_file_cache_item view, with direct fields for its icon and its title,
 * description and operate texts, so code that fills an entry need not search the tree by id.
 * Instances come from inflate, which builds a fresh copy of R.layout.activity_file_cache_item, or
 * from bind on a view already inflated from it. Every path goes through ViewDataBinding with
 * either a given or the default binding component.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public abstract class ActivityFileCacheItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive positionally as icon, tvDesc, tvOperate, tvTitle, and three of them share the
   * TextView type, so a caller that swaps two text arguments still compiles but fills the wrong
   * fields.
   */
  protected ActivityFileCacheItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView tvDesc, TextView tvOperate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvDesc = tvDesc;
    this.tvOperate = tvOperate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFileCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileCacheItemBinding>inflateInternal(inflater, R.layout.activity_file_cache_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent gives the root no parent-derived layout params; for entries
    // placed in a list, the three-argument form with the parent and attachToRoot false keeps them.
    return ViewDataBinding.<ActivityFileCacheItemBinding>inflateInternal(inflater, R.layout.activity_file_cache_item, null, false, component);
  }

  public static ActivityFileCacheItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileCacheItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileCacheItemBinding)bind(component, view, R.layout.activity_file_cache_item);
  }
}
