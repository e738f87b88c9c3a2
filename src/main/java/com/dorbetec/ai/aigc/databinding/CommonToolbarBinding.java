/*
 * A plain view binding, without data binding, for the toolbar layout. bind casts the given root to
 * Toolbar, finds the title TextView by id and wraps both. The inflate overloads inflate the layout
 * and then call bind, so both paths share the same checks.
 */
package com.dorbetec.ai.aigc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorbetec.ai.aigc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final TextView tvTitle;

  private CommonToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar commonToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the toolbar root rather than the
    // parent. It is added afterwards if asked, and with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as commonToolbar. A root that is not a Toolbar throws
      // ClassCastException here.
      Toolbar commonToolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonToolbarBinding((Toolbar) rootView, commonToolbar, tvTitle);
    }
    // Reached only when the title view is missing. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
