/*
 * Turns lists of CsDictData entries into display labels: either every label in list order, or the
 * label of the entry with a given value.
 */
package android.slc.appdb.utils;

import android.slc.appdb.sys.entity.CsDictData;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Filter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DictUtils {

    public static List<String> dictDataList2LabelList(List<CsDictData> dataList) {
        List<String> labelList = new ArrayList<>();

        CollectionUtils.forAllDo(dataList, new CollectionUtils.Closure<CsDictData>() {
            @Override
            public void execute(int i, CsDictData dictData) {
                labelList.add(dictData.getDictLabel());
            }
        });

        return labelList;
    }

    public static String getLabelByValue(List<CsDictData> dataList, String dictValue) {
        // StringUtils.equals treats two nulls as equal, so a null dictValue matches the first
        // entry whose value is null. Only the first match is used.
        CsDictData target = CollectionUtil.findOne(dataList, new Filter<CsDictData>() {
            @Override
            public boolean accept(CsDictData t) {
                return StringUtils.equals(t.getDictValue(),dictValue);
            }
        });
        if (target != null) {
            return  target.getDictLabel();
        }
        // No matching entry yields null.
        return null;
    }

}
