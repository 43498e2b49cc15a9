/*
 * Turns a layout resource id plus an inflated root view into the binding object for one of four
 * layouts. getDataBinder maps the R.layout id to a local code through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the view's tag equals the expected "layout/<name>_0" string before
 * constructing the matching binding class. getLayoutId runs the other way, from tag string to
 * R.layout id, while convertBrIdToString maps BR ids to variable names. All state is static lookup
 * tables filled once in static initializers.
 */
package com.lordavo.baseui;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lordavo.baseui.databinding.BaseuiDialogAlertImpBindingImpl;
import com.lordavo.baseui.databinding.BaseuiDialogBottomListImpBindingImpl;
import com.lordavo.baseui.databinding.BaseuiDialogBottomListItemImpBindingImpl;
import com.lordavo.baseui.databinding.BaseuiToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "layout not handled here".
   */
  private static final int LAYOUT_BASEUIDIALOGALERTIMP = 1;

  private static final int LAYOUT_BASEUIDIALOGBOTTOMLISTIMP = 2;

  private static final int LAYOUT_BASEUIDIALOGBOTTOMLISTITEMIMP = 3;

  private static final int LAYOUT_BASEUITOOLBAR = 4;

  /**
   * Sized for the four layouts registered in the static blocks below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lordavo.baseui.R.layout.baseui_dialog_alert_imp, LAYOUT_BASEUIDIALOGALERTIMP);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lordavo.baseui.R.layout.baseui_dialog_bottom_list_imp, LAYOUT_BASEUIDIALOGBOTTOMLISTIMP);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lordavo.baseui.R.layout.baseui_dialog_bottom_list_item_imp, LAYOUT_BASEUIDIALOGBOTTOMLISTITEMIMP);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lordavo.baseui.R.layout.baseui_toolbar, LAYOUT_BASEUITOOLBAR);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gets 0 here, skips the whole block and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException. A non-null tag that differs from the expected string
      // for the layout throws IllegalArgumentException in the matching case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEUIDIALOGALERTIMP: {
          if ("layout/baseui_dialog_alert_imp_0".equals(tag)) {
            return new BaseuiDialogAlertImpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baseui_dialog_alert_imp is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEUIDIALOGBOTTOMLISTIMP: {
          if ("layout/baseui_dialog_bottom_list_imp_0".equals(tag)) {
            return new BaseuiDialogBottomListImpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baseui_dialog_bottom_list_imp is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEUIDIALOGBOTTOMLISTITEMIMP: {
          if ("layout/baseui_dialog_bottom_list_item_imp_0".equals(tag)) {
            return new BaseuiDialogBottomListItemImpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baseui_dialog_bottom_list_item_imp is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEUITOOLBAR: {
          if ("layout/baseui_toolbar_0".equals(tag)) {
            return new BaseuiToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baseui_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout only views[0]'s tag is checked, and
    // the method returns null after that check passes.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the same "no layout"
    // value that getDataBinder treats as unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example BR.code, which is 11.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, holding one fresh instance of the data-binding library's
    // base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled only on first access, that is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tbo");
      sKeys.put(2, "posText");
      sKeys.put(3, "item");
      sKeys.put(4, "onTitleClick");
      sKeys.put(5, "btnNegativeClick");
      sKeys.put(6, "isCustomView");
      sKeys.put(7, "negative_text");
      sKeys.put(8, "negText");
      sKeys.put(9, "title");
      sKeys.put(10, "message");
    }
  }

  /**
   * Holds the same tag strings that getDataBinder checks, mapped back to their R.layout ids for
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/baseui_dialog_alert_imp_0", com.lordavo.baseui.R.layout.baseui_dialog_alert_imp);
      sKeys.put("layout/baseui_dialog_bottom_list_imp_0", com.lordavo.baseui.R.layout.baseui_dialog_bottom_list_imp);
      sKeys.put("layout/baseui_dialog_bottom_list_item_imp_0", com.lordavo.baseui.R.layout.baseui_dialog_bottom_list_item_imp);
      sKeys.put("layout/baseui_toolbar_0", com.lordavo.baseui.R.layout.baseui_toolbar);
    }
  }
}
