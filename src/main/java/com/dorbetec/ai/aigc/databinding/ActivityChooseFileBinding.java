/*
 * Holds the views of the activity_choose_file layout (a LinearLayout and two TextViews for
 * progress and a file name) for code that shows a file and its progress. Callers get an instance
 * through the inflate overloads, which create a new view tree from R.layout.activity_choose_file,
 * or through bind, which wraps a tree already inflated from it. Either path goes through
 * ViewDataBinding to reach a concrete subclass.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public abstract class ActivityChooseFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDownLoad;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView tvFileName;

  /**
   * The three views are stored in final fields, so a binding can never be pointed at views from a
   * tree other than the root handed to the superclass.
   */
  protected ActivityChooseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDownLoad, TextView progress, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDownLoad = llDownLoad;
    this.progress = progress;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseFileBinding>inflateInternal(inflater, R.layout.activity_choose_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseFileBinding>inflateInternal(inflater, R.layout.activity_choose_file, null, false, component);
  }

  public static ActivityChooseFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_choose_file tree; the cast assumes the
    // binding returned for that layout is of this type.
    return (ActivityChooseFileBinding)bind(component, view, R.layout.activity_choose_file);
  }
}
