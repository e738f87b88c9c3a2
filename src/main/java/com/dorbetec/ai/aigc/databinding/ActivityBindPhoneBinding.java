/*
 * Gives typed access to the five views of the activity_bind_phone layout (three EditText inputs, a
 * send-code TextView and an ImageView) and the static factories that produce it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_bind_phone, and each
 * bind overload ends in ViewDataBinding.bind with that same id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come
 * from a concrete subclass that the data binding runtime pairs with this layout.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbetec.ai.aigc.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindPhoneSendCode;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText imageCode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView sendImageCode;

  /**
   * Only a subclass calls this, passing views it has already found under _root; each field is then
   * fixed for the life of the binding.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindPhoneSendCode, EditText code, EditText imageCode, EditText phone,
      ImageView sendImageCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneSendCode = bindPhoneSendCode;
    this.code = code;
    this.imageCode = imageCode;
    this.phone = phone;
    this.sendImageCode = sendImageCode;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form never attaches anything: the parent is null and attachToRoot is false, so the
    // caller must add getRoot() to a window or parent itself.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
