/*
 * An abstract data binding base for the login layout. It exposes the layout's id-bearing views as
 * final fields and offers static ways to inflate the layout or bind an existing view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_login. bind goes through
 * ViewDataBinding.bind, which asks the registered mapper for the concrete ActivityLoginBindingImpl
 * by layout id and root tag. That subclass fills every field through the protected constructor.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorbetec.ai.aigc.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final EditText accountLoginImageCode;

  @NonNull
  public final ImageView accountLoginSendImageCode;

  @NonNull
  public final MaterialCheckBox agree;

  @NonNull
  public final TextView change;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText imageCode;

  @NonNull
  public final LinearLayout llAccountLoginCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final LinearLayout loginAccount;

  @NonNull
  public final LinearLayout loginPhone;

  @NonNull
  public final TextView mode;

  /**
   * password is the one text field typed as the material TextInputEditText. The other inputs are
   * plain EditText.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final ImageView sendImageCode;

  @NonNull
  public final TextView service;

  /**
   * The view arguments follow the alphabetical order of the field names, from account to service,
   * so a subclass call must pass them in that order. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, EditText accountLoginImageCode, ImageView accountLoginSendImageCode, MaterialCheckBox agree, TextView change, EditText code, EditText imageCode, LinearLayout llAccountLoginCode, LinearLayout llCode, TextView login, LinearLayout loginAccount, LinearLayout loginPhone, TextView mode, TextInputEditText password, EditText phone, TextView privacy, TextView sendCode, ImageView sendImageCode, TextView service) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLoginImageCode = accountLoginImageCode;
    this.accountLoginSendImageCode = accountLoginSendImageCode;
    this.agree = agree;
    this.change = change;
    this.code = code;
    this.imageCode = imageCode;
    this.llAccountLoginCode = llAccountLoginCode;
    this.llCode = llCode;
    this.login = login;
    this.loginAccount = loginAccount;
    this.loginPhone = loginPhone;
    this.mode = mode;
    this.password = password;
    this.phone = phone;
    this.privacy = privacy;
    this.sendCode = sendCode;
    this.sendImageCode = sendImageCode;
    this.service = service;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.activity_login. root and attachToRoot act as they do for
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout params written on the root in XML are not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds a view that is already inflated. Through the mapper, a root without a tag throws
   * RuntimeException and a root with another layout's tag throws IllegalArgumentException.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityLoginBindingImpl for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
