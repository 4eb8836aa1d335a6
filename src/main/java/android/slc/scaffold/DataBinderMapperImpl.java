/*
 * Answers data binding lookups for this module and lists the mappers of the other modules. Its own
 * layout tables are empty, so neither getDataBinder overload ever builds a binding and getLayoutId
 * gives 0 for any tag. Only convertBrIdToString returns real values: the five names matching the
 * BR ids 0 to 4. collectDependencies builds a fresh list of new mapper instances, one for each
 * listed package, on every call.
 */
package android.slc.scaffold;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup is an empty SparseIntArray, so get returns its default 0 and the tag check below
    // is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every layout id, because no layout maps to a binding here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
    // A null tag gives 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null and 0 is returned; unboxing only happens for a non-null
    // value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 4 gives "vm", while an id outside 0 to 4 gives null, which is SparseArray's
    // default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 29 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    result.add(new android.slc.adapter.DataBinderMapperImpl());
    result.add(new android.slc.appbase.DataBinderMapperImpl());
    result.add(new android.slc.attachment.DataBinderMapperImpl());
    result.add(new android.slc.commonlibrary.DataBinderMapperImpl());
    result.add(new android.slc.core.DataBinderMapperImpl());
    result.add(new android.slc.corelifecycle.DataBinderMapperImpl());
    result.add(new android.slc.db.DataBinderMapperImpl());
    result.add(new android.slc.design.DataBinderMapperImpl());
    result.add(new android.slc.hutool.DataBinderMapperImpl());
    result.add(new android.slc.main_biz.DataBinderMapperImpl());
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
    result.add(new android.slc.sys.DataBinderMapperImpl());
    result.add(new android.slc.toolbar.DataBinderMapperImpl());
    result.add(new android.slc.user.DataBinderMapperImpl());
    result.add(new android.slc.widget.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.liulishuo.okdownload.fix.bug.DataBinderMapperImpl());
    result.add(new com.brivolix.junlv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names indexed by the BR ids, in the same 0 to 4 order. The holder class fills them the first
   * time sKeys is used.
   */
  private  static class InnerBrLookup {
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
   * An empty tag-to-layout table; getLayoutId depends on lookups here giving null.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Empty, so both getDataBinder overloads read 0 for any layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

}
