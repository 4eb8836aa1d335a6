/*
 * Connects the user module's ten data binding layouts to their binding classes, and lists the
 * mappers of the other modules whose layouts the binding library also handles. getDataBinder turns
 * a layout resource id into a private id from 1 to 10, checks that the root view carries the one
 * tag allowed for that layout, and builds the matching BindingImpl. getLayoutId goes the other
 * way, from a root tag to a layout resource id. convertBrIdToString turns a variable id back into
 * its name. Two nested classes hold the lookup tables, and each table is filled the first time its
 * class is used.
 */
package android.slc.user;

import android.slc.user.databinding.UserActivityDeptListBindingImpl;
import android.slc.user.databinding.UserActivityEditPassWordBindingImpl;
import android.slc.user.databinding.UserActivityLoginBindingImpl;
import android.slc.user.databinding.UserActivityUserInfoBindingImpl;
import android.slc.user.databinding.UserActivityUserListBindingImpl;
import android.slc.user.databinding.UserFragmentDeptListBindingImpl;
import android.slc.user.databinding.UserFragmentDeptUserListBindingImpl;
import android.slc.user.databinding.UserFragmentMyBindingImpl;
import android.slc.user.databinding.UserFragmentTreeListNavBindingImpl;
import android.slc.user.databinding.UserFragmentUserListBindingImpl;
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
  /**
   * Private ids start at 1 and not 0, because SparseIntArray.get returns 0 for a missing key; 0
   * therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_USERACTIVITYDEPTLIST = 1;

  private static final int LAYOUT_USERACTIVITYEDITPASSWORD = 2;

  private static final int LAYOUT_USERACTIVITYLOGIN = 3;

  private static final int LAYOUT_USERACTIVITYUSERINFO = 4;

  private static final int LAYOUT_USERACTIVITYUSERLIST = 5;

  private static final int LAYOUT_USERFRAGMENTDEPTLIST = 6;

  private static final int LAYOUT_USERFRAGMENTDEPTUSERLIST = 7;

  private static final int LAYOUT_USERFRAGMENTMY = 8;

  private static final int LAYOUT_USERFRAGMENTTREELISTNAV = 9;

  private static final int LAYOUT_USERFRAGMENTUSERLIST = 10;

  /**
   * Sized for its ten entries. Each R.layout id maps to one of the private ids above, and these
   * are the only keys the switch in getDataBinder can receive.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_dept_list, LAYOUT_USERACTIVITYDEPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_edit_pass_word, LAYOUT_USERACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_user_info, LAYOUT_USERACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_user_list, LAYOUT_USERACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_dept_list, LAYOUT_USERFRAGMENTDEPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_dept_user_list, LAYOUT_USERFRAGMENTDEPTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_my, LAYOUT_USERFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_tree_list_nav, LAYOUT_USERFRAGMENTTREELISTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user_list, LAYOUT_USERFRAGMENTUSERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from any other module is missing from the table, gives 0, skips the whole block
    // and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag picks which binding to build, so a known layout whose view has no tag is an
      // error and throws, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every private id from 1 to 10 has its own case, and each case either returns a binding or
      // throws. A known layout whose view carries any tag other than its one expected string, such
      // as another layout's tag, fails with IllegalArgumentException and names the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYDEPTLIST: {
          if("layout/user_activity_dept_list_0".equals(tag)) {
            return new UserActivityDeptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_dept_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDITPASSWORD: {
          if("layout/user_activity_edit_pass_word_0".equals(tag)) {
            return new UserActivityEditPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_edit_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSERINFO: {
          if("layout/user_activity_user_info_0".equals(tag)) {
            return new UserActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSERLIST: {
          if("layout/user_activity_user_list_0".equals(tag)) {
            return new UserActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTDEPTLIST: {
          if("layout/user_fragment_dept_list_0".equals(tag)) {
            return new UserFragmentDeptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_dept_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTDEPTUSERLIST: {
          if("layout/user_fragment_dept_user_list_0".equals(tag)) {
            return new UserFragmentDeptUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_dept_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMY: {
          if("layout/user_fragment_my_0".equals(tag)) {
            return new UserFragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTTREELISTNAV: {
          if("layout/user_fragment_tree_list_nav_0".equals(tag)) {
            return new UserFragmentTreeListNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_tree_list_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSERLIST: {
          if("layout/user_fragment_user_list_0".equals(tag)) {
            return new UserFragmentUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's ten, since every case of the
    // switch returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in this module's table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every layout id the array form builds no binding here. Its one possible side effect is
    // the exception above for an untagged first view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "not found" value that an unknown tag gives below.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/user_fragment_my_0" gives R.layout.user_fragment_my, while a tag missing
    // from the map gives null here and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 4 are known here. Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 25 equals the number of mappers added below, one per dependent module or library.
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
   * Reverse table for the BR constants in this package, ids 0 to 4. It must change whenever a
   * variable is added to BR, or the new id will resolve to null.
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
   * Its keys are exactly the tags that getDataBinder accepts. A new layout needs a private id, an
   * entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an entry here, or the two lookup
   * directions stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/user_activity_dept_list_0", R.layout.user_activity_dept_list);
      sKeys.put("layout/user_activity_edit_pass_word_0", R.layout.user_activity_edit_pass_word);
      sKeys.put("layout/user_activity_login_0", R.layout.user_activity_login);
      sKeys.put("layout/user_activity_user_info_0", R.layout.user_activity_user_info);
      sKeys.put("layout/user_activity_user_list_0", R.layout.user_activity_user_list);
      sKeys.put("layout/user_fragment_dept_list_0", R.layout.user_fragment_dept_list);
      sKeys.put("layout/user_fragment_dept_user_list_0", R.layout.user_fragment_dept_user_list);
      sKeys.put("layout/user_fragment_my_0", R.layout.user_fragment_my);
      sKeys.put("layout/user_fragment_tree_list_nav_0", R.layout.user_fragment_tree_list_nav);
      sKeys.put("layout/user_fragment_user_list_0", R.layout.user_fragment_user_list);
    }
  }
}
