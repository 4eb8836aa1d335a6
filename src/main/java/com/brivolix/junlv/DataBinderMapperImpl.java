/*
 * Turns an inflated layout's resource id and root-view tag into the matching generated binding
 * class, and translates between tag strings, layout ids and binding-variable names. A resource id
 * is first narrowed to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root tag is then
 * checked against the one tag that layout must carry before the binding is built. Layouts of other
 * modules are not handled here; collectDependencies supplies their mappers. The nested lookup
 * tables are static and filled once, in their class initializers.
 */
package com.brivolix.junlv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivolix.junlv.databinding.ActivityIndexBindingImpl;
import com.brivolix.junlv.databinding.ActivityLoveConnectingMapBindingImpl;
import com.brivolix.junlv.databinding.BizActivityBaseCommentBindingImpl;
import com.brivolix.junlv.databinding.BizActivityCaringHeroesBindingImpl;
import com.brivolix.junlv.databinding.BizActivityPolicyInterpretationBindingImpl;
import com.brivolix.junlv.databinding.BizActivityRedTourismBindingImpl;
import com.brivolix.junlv.databinding.BizFragmentPolicyInterpretationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYINDEX = 1;

  private static final int LAYOUT_ACTIVITYLOVECONNECTINGMAP = 2;

  private static final int LAYOUT_BIZACTIVITYBASECOMMENT = 3;

  private static final int LAYOUT_BIZACTIVITYCARINGHEROES = 4;

  private static final int LAYOUT_BIZACTIVITYPOLICYINTERPRETATION = 5;

  private static final int LAYOUT_BIZACTIVITYREDTOURISM = 6;

  private static final int LAYOUT_BIZFRAGMENTPOLICYINTERPRETATION = 7;

  /**
   * Maps R.layout ids to the local codes above; capacity 7 matches the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.activity_love_connecting_map, LAYOUT_ACTIVITYLOVECONNECTINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.biz_activity_base_comment, LAYOUT_BIZACTIVITYBASECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.biz_activity_caring_heroes, LAYOUT_BIZACTIVITYCARINGHEROES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.biz_activity_policy_interpretation, LAYOUT_BIZACTIVITYPOLICYINTERPRETATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.biz_activity_red_tourism, LAYOUT_BIZACTIVITYREDTOURISM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivolix.junlv.R.layout.biz_fragment_policy_interpretation, LAYOUT_BIZFRAGMENTPOLICYINTERPRETATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_index gives 1 and leads to the LAYOUT_ACTIVITYINDEX case, while
    // an id from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A matched layout whose root view has no tag is treated as an error, not as an unknown
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINDEX: {
          // Each layout accepts only its tag ending in _0; any other tag throws
          // IllegalArgumentException naming the received tag, so a layout id paired with the wrong
          // root view fails at once.
          if ("layout/activity_index_0".equals(tag)) {
            return new ActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVECONNECTINGMAP: {
          if ("layout/activity_love_connecting_map_0".equals(tag)) {
            return new ActivityLoveConnectingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_love_connecting_map is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZACTIVITYBASECOMMENT: {
          if ("layout/biz_activity_base_comment_0".equals(tag)) {
            return new BizActivityBaseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_base_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZACTIVITYCARINGHEROES: {
          if ("layout/biz_activity_caring_heroes_0".equals(tag)) {
            return new BizActivityCaringHeroesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_caring_heroes is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZACTIVITYPOLICYINTERPRETATION: {
          if ("layout/biz_activity_policy_interpretation_0".equals(tag)) {
            return new BizActivityPolicyInterpretationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_policy_interpretation is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZACTIVITYREDTOURISM: {
          if ("layout/biz_activity_red_tourism_0".equals(tag)) {
            return new BizActivityRedTourismBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_red_tourism is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZFRAGMENTPOLICYINTERPRETATION: {
          if ("layout/biz_fragment_policy_interpretation_0".equals(tag)) {
            return new BizFragmentPolicyInterpretationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_fragment_policy_interpretation is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of this module's seven layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, so the lookup below never indexes
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws for a layout of this
      // module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value returned for any tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/activity_index_0" yields
    // R.layout.activity_index, and the null test comes first so an absent key is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for absent keys, so any id outside 0 to 4 returns null; 4, for
    // example, gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 25 equals the number of mappers added below, each being another module's generated
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new android.slc.adapter.DataBinderMapperImpl());
    result.add(new android.slc.appbase.DataBinderMapperImpl());
    result.add(new android.slc.attachment.DataBinderMapperImpl());
    result.add(new android.slc.commonlibrary.DataBinderMapperImpl());
    result.add(new android.slc.core.DataBinderMapperImpl());
    result.add(new android.slc.corelifecycle.DataBinderMapperImpl());
    result.add(new android.slc.db.DataBinderMapperImpl());
    result.add(new android.slc.design.DataBinderMapperImpl());
    result.add(new android.slc.hutool.DataBinderMapperImpl());
    result.add(new android.slc.mg.DataBinderMapperImpl());
    result.add(new android.slc.ml.DataBinderMapperImpl());
    result.add(new android.slc.mp.DataBinderMapperImpl());
    result.add(new android.slc.network.DataBinderMapperImpl());
    result.add(new android.slc.or.DataBinderMapperImpl());
    result.add(new android.slc.pickerview.DataBinderMapperImpl());
    result.add(new android.slc.popup.DataBinderMapperImpl());
    result.add(new android.slc.rx.DataBinderMapperImpl());
    result.add(new android.slc.rxlifecycle.DataBinderMapperImpl());
    result.add(new android.slc.scancode.DataBinderMapperImpl());
    result.add(new android.slc.sticky.DataBinderMapperImpl());
    result.add(new android.slc.toolbar.DataBinderMapperImpl());
    result.add(new android.slc.widget.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.liulishuo.okdownload.fix.bug.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the binding-variable ids, keyed by the same numbers 0 to 4 that BR declares, so a
   * changed BR id must be changed here too.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "globalDataVm");
      sKeys.put(2, "hostActivity");
      sKeys.put(3, "ownerActivity");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId; as a nested holder class it is initialized on
   * first use, not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_index_0", com.brivolix.junlv.R.layout.activity_index);
      sKeys.put("layout/activity_love_connecting_map_0", com.brivolix.junlv.R.layout.activity_love_connecting_map);
      sKeys.put("layout/biz_activity_base_comment_0", com.brivolix.junlv.R.layout.biz_activity_base_comment);
      sKeys.put("layout/biz_activity_caring_heroes_0", com.brivolix.junlv.R.layout.biz_activity_caring_heroes);
      sKeys.put("layout/biz_activity_policy_interpretation_0", com.brivolix.junlv.R.layout.biz_activity_policy_interpretation);
      sKeys.put("layout/biz_activity_red_tourism_0", com.brivolix.junlv.R.layout.biz_activity_red_tourism);
      sKeys.put("layout/biz_fragment_policy_interpretation_0", com.brivolix.junlv.R.layout.biz_fragment_policy_interpretation);
    }
  }
}
