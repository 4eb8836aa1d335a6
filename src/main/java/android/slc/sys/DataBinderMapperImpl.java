/*
 * Data-binding mapper for four activity layouts: a layout resource id becomes a small local
 * number, the root tag is checked, and the matching binding class is built; it also maps tags back
 * to layout ids, names binding ids, and lists the appbase and base adapters mappers as
 * dependencies.
 */
package android.slc.sys;

import android.slc.sys.databinding.SysActivityAboutWeBindingImpl;
import android.slc.sys.databinding.SysActivityApiConfigBindingImpl;
import android.slc.sys.databinding.SysActivitySettingBindingImpl;
import android.slc.sys.databinding.SysActivityWecomeBindingImpl;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GENERATED. Maps this module's layouts to their binding classes; the root view's tag must be
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for missing keys, so 0 marks a
   * layout from another module.
   */
  private static final int LAYOUT_SYSACTIVITYABOUTWE = 1;

  private static final int LAYOUT_SYSACTIVITYAPICONFIG = 2;

  private static final int LAYOUT_SYSACTIVITYSETTING = 3;

  private static final int LAYOUT_SYSACTIVITYWECOME = 4;

  /**
   * Maps R.layout ids to the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sys_activity_about_we, LAYOUT_SYSACTIVITYABOUTWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sys_activity_api_config, LAYOUT_SYSACTIVITYAPICONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sys_activity_setting, LAYOUT_SYSACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sys_activity_wecome, LAYOUT_SYSACTIVITYWECOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id not in the table gives 0, skips all checks and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no root tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SYSACTIVITYABOUTWE: {
          // Only the _0 tag is accepted for each layout; any other tag throws with the value
          // received.
          if ("layout/sys_activity_about_we_0".equals(tag)) {
            return new SysActivityAboutWeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sys_activity_about_we is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSACTIVITYAPICONFIG: {
          if ("layout/sys_activity_api_config_0".equals(tag)) {
            return new SysActivityApiConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sys_activity_api_config is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSACTIVITYSETTING: {
          if ("layout/sys_activity_setting_0".equals(tag)) {
            return new SysActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sys_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSACTIVITYWECOME: {
          if ("layout/sys_activity_wecome_0".equals(tag)) {
            return new SysActivityWecomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sys_activity_wecome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that this path returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the table.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: a tag string to its R.layout id, 0 if unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names exist only for ids 0, 2 and 4; BR's ids 1 and 3 give null here.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The appbase mapper comes first, then the base adapters mapper.
    result.add(new android.slc.appbase.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "hostActivity");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/sys_activity_about_we_0", R.layout.sys_activity_about_we);
      sKeys.put("layout/sys_activity_api_config_0", R.layout.sys_activity_api_config);
      sKeys.put("layout/sys_activity_setting_0", R.layout.sys_activity_setting);
      sKeys.put("layout/sys_activity_wecome_0", R.layout.sys_activity_wecome);
    }
  }
}
