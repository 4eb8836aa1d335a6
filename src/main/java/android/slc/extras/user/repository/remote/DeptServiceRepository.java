/*
 * Wraps the department endpoints in RxJava chains that use the shared scheduler transformer, and
 * builds mapping functions that flatten a combined department-and-user response into one display
 * list. Every data2ListGroup overload passes into the two-argument form. With no argument the
 * users stay plain, the boolean decides whether users are wrapped in SelectBox, and a selected
 * list always turns wrapping on. In the flattened list, departments come first and users follow.
 */
package android.slc.extras.user.repository.remote;

import android.slc.adapter.SelectBox;
import android.slc.adapter.PageModel;
import android.slc.adapter.SelectUtils;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.repository.remote.PageTransformUtils;
import android.slc.appbase.repository.remote.SelectTransformUtils;
import android.slc.extras.user.entity.DeptAndUser;
import android.slc.extras.user.entity.SysDept;
import android.slc.extras.user.entity.UserInfo;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeptServiceRepository {

    public static Observable<SlcEntity<List<SysDept>>> list(long parentId) {
        return SlcNu.getInstance().create(DeptService.class)
                .list(SlcParam.newBuilder().put("parentId", parentId).build())
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


    public static Observable<SlcEntity<PageModel<SysDept>>> page(long parentId, int pageNum) {
        return SlcNu.getInstance().create(DeptService.class)
                .list(SlcParam.newBuilder().put("parentId", parentId).build())
                .map(PageTransformUtils.list2PageModelMap())
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


    public static Observable<SlcEntity<SysDept>> getInfo(long deptId) {
        return SlcNu.getInstance().create(DeptService.class).getInfo(deptId)
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }

    /**
     * 用于数据的分组
     *
     */
    public static Function<SlcEntity<DeptAndUser>, SlcEntity<List<Serializable>>> data2ListGroup() {
        return DeptServiceRepository.data2ListGroup(false);
    }


    /**
     * 用于数据的分组
     */
    public static Function<SlcEntity<DeptAndUser>, SlcEntity<List<Serializable>>> data2ListGroup(boolean withSelect) {

        return DeptServiceRepository.data2ListGroup(withSelect, null);

    }

    /**
     * 用于数据的分组
     */
    public static Function<SlcEntity<DeptAndUser>, SlcEntity<List<Serializable>>> data2ListGroup(List<UserInfo> selectedList) {

        // Users are wrapped in SelectBox, the ones in selectedList checked.
        return DeptServiceRepository.data2ListGroup(true, selectedList);

    }

    /**
     * 用于数据的分组
     */
    public static Function<SlcEntity<DeptAndUser>, SlcEntity<List<Serializable>>> data2ListGroup(boolean withSelect, List<UserInfo> selectedList) {

        // A new entity is returned instead of the input because the data type changes from
        // DeptAndUser to a list, and the code and message are copied so callers still see the
        // server's status.
        return res -> {
            //把结果使用新的对象返回
            SlcEntity<List<Serializable>> result = new SlcEntity<>();
            //设置服务器返回值
            result.setCode(res.getCode());
            result.setMsg(res.getMsg());
            // On failure the result carries only the code and message, and no data is set.
            if (res.isSuccess()) {
                //请求成功了才进行组装
                ArrayList<Serializable> list = new ArrayList<>();
                // Departments are added first, so with 2 departments and 3 users, indexes 0 and 1
                // hold departments and indexes 2 to 4 hold users.
                list.addAll(res.getData().getNodeDeptList());

                if (withSelect) {
                    // Each user is wrapped as unselected before fillSelect applies selectedList,
                    // which is null when this path is reached through the boolean-only overload.
                    List<SelectBox<UserInfo>> userInfoList = SelectTransformUtils.itemTransitionSelectBox(res.getData().getUserList(), false);
                    //选中设置
                    SelectUtils.fillSelect(selectedList, userInfoList);
                    list.addAll(userInfoList);
                } else {
                    // Without selection, a null or empty user list adds nothing.
                    if (CollectionUtils.isNotEmpty(res.getData().getUserList())) {
                        list.addAll(res.getData().getUserList());
                    }
                }
                result.setData(list);
            }
            return result;
        };
    }
}
