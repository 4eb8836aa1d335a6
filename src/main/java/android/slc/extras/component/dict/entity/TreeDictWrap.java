/*
 * Holds a list of tree-dictionary entries together with an array of their labels. The array is
 * rebuilt each time the list is set, so index i of the array labels entry i of the list, which
 * suits pickers that show strings and map a chosen index back to an entry.
 */
package android.slc.extras.component.dict.entity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class TreeDictWrap {
    private List<? extends ITreeDict<?>> sysDictList;
    private String[] dictLabelArray;




    public TreeDictWrap() {
    }




    public TreeDictWrap(List<? extends ITreeDict<?>> sysDictList) {
        setSysDictList(sysDictList);
    }


    public List<? extends ITreeDict<?>> getSysDictList() {
        return sysDictList;
    }


    /**
     * Rebuilding here keeps the label array in step with the list, until setDictLabelArray
     * replaces it.
     */
    public void setSysDictList(List<? extends ITreeDict<?>> sysDictList) {
        this.sysDictList = sysDictList;
        dictLabelArray = dictList2LabelArray(sysDictList);
    }


    public String[] getDictLabelArray() {
        return dictLabelArray;
    }


    public void setDictLabelArray(String[] dictLabelArray) {
        this.dictLabelArray = dictLabelArray;
    }




    /**
     * A null or empty list gives an empty array, never null.
     */
    public static <T extends ITreeDict<?>> String[] dictList2LabelArray(List<T> dictList) {
        if (CollectionUtils.isEmpty(dictList)) {
            return new String[0];
        }
        String[] dictLabelArray = new String[dictList.size()];
        // A null or empty label becomes a single space, so every slot holds a string. For example,
        // labels "A" and null give the array "A", " ".
        CollectionUtils.forAllDo(dictList, (i, dict) -> dictLabelArray[i] = StringUtils.isEmpty(dict.getTdDictLabel()) ? " " : dict.getTdDictLabel());
        return dictLabelArray;
    }
}
