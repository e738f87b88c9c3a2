/*
 * Binds the activity_model_search_head layout and exposes its one named view, title. Instances are
 * created through the static inflate and bind overloads. These differ from the search-content
 * binding only in the layout id they pass to ViewDataBinding.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public abstract class ActivityModelSearchHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * title is set once from the view the subclass found and stays valid as long as the inflated
   * tree it belongs to.
   */
  protected ActivityModelSearchHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ActivityModelSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once; false only uses root to shape layout
    // params, and root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelSearchHeadBinding>inflateInternal(inflater, R.layout.activity_model_search_head, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the parent and the attach flag are fixed here, to null and false, so the returned tree
    // is always detached.
    return ViewDataBinding.<ActivityModelSearchHeadBinding>inflateInternal(inflater, R.layout.activity_model_search_head, null, false, component);
  }

  public static ActivityModelSearchHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelSearchHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModelSearchHeadBinding)bind(component, view, R.layout.activity_model_search_head);
  }
}
