/*
 * Maps layout resource ids and layout tags to the binding classes of this module's five data-bound
 * layouts. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup. All tables are filled in static initialisers and are only read afterwards.
 * collectDependencies hands the library's base adapters mapper to the caller so lookups can reach
 * it too.
 */
package com.dorbetec.ai.aigc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorbetec.ai.aigc.databinding.ActivityChooseFileBindingImpl;
import com.dorbetec.ai.aigc.databinding.ActivityLoginBindingImpl;
import com.dorbetec.ai.aigc.databinding.ActivityPrivateBindingImpl;
import com.dorbetec.ai.aigc.databinding.ActivityX5WebviewBindingImpl;
import com.dorbetec.ai.aigc.databinding.PopupAdBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 5, never 0, because SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEFILE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYPRIVATE = 3;

  private static final int LAYOUT_ACTIVITYX5WEBVIEW = 4;

  private static final int LAYOUT_POPUPAD = 5;

  /**
   * Keyed by R.layout id and valued by the local constant. The capacity of 5 matches the five
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // A layout put here without a matching case in getDataBinder's switch would fall through to
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbetec.ai.aigc.R.layout.activity_choose_file, LAYOUT_ACTIVITYCHOOSEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbetec.ai.aigc.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbetec.ai.aigc.R.layout.activity_private, LAYOUT_ACTIVITYPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbetec.ai.aigc.R.layout.activity_x5_webview, LAYOUT_ACTIVITYX5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbetec.ai.aigc.R.layout.popup_ad, LAYOUT_POPUPAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here. The method then skips the tag check and returns null,
    // telling the caller this mapper has no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so a known layout with an
      // untagged root fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEFILE: {
          // The tag must match exactly. A tag naming another layout or variant throws rather than
          // building the wrong binding class.
          if ("layout/activity_choose_file_0".equals(tag)) {
            return new ActivityChooseFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATE: {
          if ("layout/activity_private_0".equals(tag)) {
            return new ActivityPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYX5WEBVIEW: {
          if ("layout/activity_x5_webview_0".equals(tag)) {
            return new ActivityX5WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_x5_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAD: {
          if ("layout/popup_ad_0".equals(tag)) {
            return new PopupAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layouts, since every case above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts whose root is several views. A null or empty array gives null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so a known layout with a tag still ends in null. None of the five
      // layouts is bound in the multi-view form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not found" value the lookup tables use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id except 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder classes keep these tables out of the outer class's static initialiser. Java builds
   * each one only when getLayoutId or convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is the inverse of the tag check in getDataBinder: each tag string here is the one
   * getDataBinder accepts for the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_choose_file_0", com.dorbetec.ai.aigc.R.layout.activity_choose_file);
      sKeys.put("layout/activity_login_0", com.dorbetec.ai.aigc.R.layout.activity_login);
      sKeys.put("layout/activity_private_0", com.dorbetec.ai.aigc.R.layout.activity_private);
      sKeys.put("layout/activity_x5_webview_0", com.dorbetec.ai.aigc.R.layout.activity_x5_webview);
      sKeys.put("layout/popup_ad_0", com.dorbetec.ai.aigc.R.layout.popup_ad);
    }
  }
}
