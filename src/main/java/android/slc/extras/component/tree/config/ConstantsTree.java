/*
 * String keys and a default id used to pass tree data, such as ids, names, lists, leaf ids and
 * selection results, between components.
 */
package android.slc.extras.component.tree.config;

public class ConstantsTree {
    public final static String KEY_TREE_ID = "treeId";
    public final static String KEY_TREE_LIST = "treeList";
    public final static String KEY_ITEM_CLICK_2_PATH = "itemClick2Path";
    public final static String KEY_LEAF_ID_LIST = "leafIdList";
    public final static String KEY_TREE_NAME = "treeName";
    public final static String VALUE_DEF_TREE_ID = "";
    public final static String KEY_DATA_BY_SELECT = "dataBySelect";
    public final static String KEY_DATA_BY_SELECT_NOT_PARENT = "dataBySelectNotParent";
}
