/*
 * Binds the activity_model_search_content layout, whose single named view is the title TextView.
 * Static inflate overloads create the view tree from R.layout.activity_model_search_content, and
 * bind overloads attach to an existing tree. The variants without a component supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityModelSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * title is assigned once and is non-null by contract, so callers may set its text without a null
   * check.
   */
  protected ActivityModelSearchContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ActivityModelSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelSearchContentBinding>inflateInternal(inflater, R.layout.activity_model_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModelSearchContentBinding>inflateInternal(inflater, R.layout.activity_model_search_content, null, false, component);
  }

  public static ActivityModelSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelSearchContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component may be null; the view must have been inflated from activity_model_search_content
    // so that the lookup by layout id matches.
    return (ActivityModelSearchContentBinding)bind(component, view, R.layout.activity_model_search_content);
  }
}
