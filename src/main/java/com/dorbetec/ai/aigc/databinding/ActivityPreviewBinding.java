/*
 * Holds the eleven views of the activity_preview layout: an AppCompatEditText for input, a preview
 * Button, a download TextView, and eight TextViews named tv1, tv11 and so on up to tv4 and tv44.
 * The class is abstract and declares only fields and static factories. inflate builds the tree
 * from R.layout.activity_preview and bind wraps an existing one. Both go through ViewDataBinding
 * and fall back to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView download;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final Button preview;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv44;

  /**
   * With eleven positional view parameters, nine of them TextViews, a swapped pair such as tv1 and
   * tv11 still compiles, so this order must stay aligned with the subclass that calls the
   * constructor.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView download, AppCompatEditText editText, Button preview, TextView tv1, TextView tv11,
      TextView tv2, TextView tv22, TextView tv3, TextView tv33, TextView tv4, TextView tv44) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.editText = editText;
    this.preview = preview;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv33 = tv33;
    this.tv4 = tv4;
    this.tv44 = tv44;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding type always inflates activity_preview whatever
    // root the caller supplies; root only affects layout params and attachment.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
