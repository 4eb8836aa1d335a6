/*
 * Resolves data binding objects for this module's one layout: a layout resource id is first mapped
 * to a local constant, and the view's tag is then checked before a binding is built. getLayoutId
 * and convertBrIdToString answer the reverse lookups, from tag string and from variable id,
 * through static tables in nested classes that the JVM initializes on first use.
 * collectDependencies returns the mappers of the other modules, so a lookup that gives null or 0
 * here can be tried against them.
 */
package android.slc.appbase;

import android.slc.appbase.databinding.AppViewCommonShelfBindingImpl;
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
 * GENERATED
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id for the one layout. It must stay above 0, because getDataBinder treats 0 as a layout
   * that this mapper does not own.
   */
  private static final int LAYOUT_APPVIEWCOMMONSHELF = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_common_shelf, LAYOUT_APPVIEWCOMMONSHELF);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from any other module skips
    // the block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so it fails at once rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPVIEWCOMMONSHELF: {
          // The tag must equal this exact string. Any other value throws IllegalArgumentException,
          // and the message includes the tag that was received.
          if ("layout/app_view_common_shelf_0".equals(tag)) {
            return new AppViewCommonShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_common_shelf is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout this overload only checks that the first view has a tag and then
    // returns null, because no case here builds a binding from several views.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since the table holds only the "_all" entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new android.slc.adapter.DataBinderMapperImpl());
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

  private static class InnerLayoutIdLookup {
    /**
     * Maps the layout tag string back to its layout resource id, which is the inverse of the check
     * in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/app_view_common_shelf_0", R.layout.app_view_common_shelf);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
