/*
 * Turns inflated layouts of this module into their generated binding classes, and translates
 * between layout tags, layout resource ids and property ids. A resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small code from 1 to 8. The root view's tag must then equal that
 * layout's tag string before the matching BindingImpl is built. InnerLayoutIdLookup maps tags back
 * to resource ids, and InnerBrLookup maps BR numbers back to names. The tables are filled once in
 * static initializers, so the code table, the tag table and the switch must all list the same
 * eight layouts.
 */
package com.norlarex.chongbao;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.norlarex.chongbao.databinding.ActivityApplicantDetailInfoBindingImpl;
import com.norlarex.chongbao.databinding.ActivityAppliedAdoptionBindingImpl;
import com.norlarex.chongbao.databinding.ActivityApplyAdoptionBindingImpl;
import com.norlarex.chongbao.databinding.ActivityApplyAdoptionInfoSettingBindingImpl;
import com.norlarex.chongbao.databinding.DialogChangePhoneBindingImpl;
import com.norlarex.chongbao.databinding.DialogChoosePoiBindingImpl;
import com.norlarex.chongbao.databinding.ItemApplicantBindingImpl;
import com.norlarex.chongbao.databinding.StubItemAdoptionStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has
   * to mean the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYAPPLICANTDETAILINFO = 1;

  private static final int LAYOUT_ACTIVITYAPPLIEDADOPTION = 2;

  private static final int LAYOUT_ACTIVITYAPPLYADOPTION = 3;

  private static final int LAYOUT_ACTIVITYAPPLYADOPTIONINFOSETTING = 4;

  private static final int LAYOUT_DIALOGCHANGEPHONE = 5;

  private static final int LAYOUT_DIALOGCHOOSEPOI = 6;

  private static final int LAYOUT_ITEMAPPLICANT = 7;

  private static final int LAYOUT_STUBITEMADOPTIONSTATUS = 8;

  /**
   * Its initial capacity is 8, one slot for each layout put in by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applicant_detail_info, LAYOUT_ACTIVITYAPPLICANTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applied_adoption, LAYOUT_ACTIVITYAPPLIEDADOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_adoption, LAYOUT_ACTIVITYAPPLYADOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_adoption_info_setting, LAYOUT_ACTIVITYAPPLYADOPTIONINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_phone, LAYOUT_DIALOGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_poi, LAYOUT_DIALOGCHOOSEPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_applicant, LAYOUT_ITEMAPPLICANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stub_item_adoption_status, LAYOUT_STUBITEMADOPTIONSTATUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module misses here and yields 0, which skips everything below and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module must carry its tag on the root view; without one no binding class
      // can be chosen, so this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds the binding only if the tag is exactly "layout/<name>_0". Any other value
      // throws IllegalArgumentException with the received tag, so a tag for the wrong layout fails
      // loudly instead of being bound.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLICANTDETAILINFO: {
          if("layout/activity_applicant_detail_info_0".equals(tag)) {
            return new ActivityApplicantDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_applicant_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLIEDADOPTION: {
          if("layout/activity_applied_adoption_0".equals(tag)) {
            return new ActivityAppliedAdoptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_applied_adoption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYADOPTION: {
          if("layout/activity_apply_adoption_0".equals(tag)) {
            return new ActivityApplyAdoptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_adoption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYADOPTIONINFOSETTING: {
          if("layout/activity_apply_adoption_info_setting_0".equals(tag)) {
            return new ActivityApplyAdoptionInfoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_adoption_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPHONE: {
          if("layout/dialog_change_phone_0".equals(tag)) {
            return new DialogChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPOI: {
          if("layout/dialog_choose_poi_0".equals(tag)) {
            return new DialogChoosePoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLICANT: {
          if("layout/item_applicant_0".equals(tag)) {
            return new ItemApplicantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_applicant is invalid. Received: " + tag);
        }
        case  LAYOUT_STUBITEMADOPTIONSTATUS: {
          if("layout/stub_item_adoption_status_0".equals(tag)) {
            return new StubItemAdoptionStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stub_item_adoption_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked; every path through this method
    // ends in null or that exception.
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
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_applicant_0" gives R.layout.item_applicant, and a tag not in the
    // map gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // An id not put into InnerBrLookup gives null, since SparseArray.get returns null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new instances of two other mappers, and the capacity of
    // 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lordavo.baseui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested class, so its table is filled on the first call to convertBrIdToString. It holds the 24
   * ids from 0 to 23 in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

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
      sKeys.put(11, "code");
      sKeys.put(12, "activity");
      sKeys.put(13, "oldPhone");
      sKeys.put(14, "isCoolDown");
      sKeys.put(15, "infoBean");
      sKeys.put(16, "currentDistrict");
      sKeys.put(17, "getCodeText");
      sKeys.put(18, "aub");
      sKeys.put(19, "dialog");
      sKeys.put(20, "newPhone");
      sKeys.put(21, "isAgree");
      sKeys.put(22, "view");
      sKeys.put(23, "phone");
    }
  }

  /**
   * Nested class, so its map is filled on the first call to getLayoutId. Its keys are the same tag
   * strings the switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_applicant_detail_info_0", R.layout.activity_applicant_detail_info);
      sKeys.put("layout/activity_applied_adoption_0", R.layout.activity_applied_adoption);
      sKeys.put("layout/activity_apply_adoption_0", R.layout.activity_apply_adoption);
      sKeys.put("layout/activity_apply_adoption_info_setting_0", R.layout.activity_apply_adoption_info_setting);
      sKeys.put("layout/dialog_change_phone_0", R.layout.dialog_change_phone);
      sKeys.put("layout/dialog_choose_poi_0", R.layout.dialog_choose_poi);
      sKeys.put("layout/item_applicant_0", R.layout.item_applicant);
      sKeys.put("layout/stub_item_adoption_status_0", R.layout.stub_item_adoption_status);
    }
  }
}
