/*
 * Wraps the user endpoints in RxJava chains that end with the shared scheduler transformer. Login
 * reshapes its response into a user entity and stores the returned token in ApiConfig. Single-user
 * and list fetches are saved locally through UserDaoServiceRepository map steps, and the paged
 * variants turn lists into PageModel results.
 */
package android.slc.extras.user.repository.remote;

import android.slc.adapter.PageModel;
import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.appbase.api.slc.config.ApiConfig;
import android.slc.appbase.repository.remote.PageTransformUtils;
import android.slc.extras.user.entity.LoginResult;
import android.slc.extras.user.entity.UserInfo;
import android.slc.extras.user.repository.local.UserDaoServiceRepository;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class UserServiceRepository {
    public static Observable<SlcEntity<UserInfo>> login(String username, String password) {
        return SlcNu.getInstance().create(UserService.class)
                .login(SlcParam.newBuilder().put("username", username).put("password", password).build())
                .map(res -> {
                    LoginResult data = res.getData();
                    //把数据转换成用户
                    SlcEntity<UserInfo> result = new SlcEntity<>();
                    result.setCode(res.getCode());
                    result.setMsg(res.getMsg());
                    //登录失败时没有数据
                    if (data != null) {
                        //token值
                        ApiConfig.getInstance().setToken(data.getToken());
                        result.setData(data.getUser());
                    }
                    return result;
                })
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


    public static Observable<SlcEntity<UserInfo>> getUserById(Long userId) {
        return SlcNu.getInstance().create(UserService.class)
                .getUserById(userId)
                .map(UserDaoServiceRepository.saveUserMap())
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


    public static Observable<SlcEntity<List<UserInfo>>> list(long deptId) {
        return SlcNu.getInstance().create(UserService.class)
                .list(SlcParam.newBuilder().put("deptId", deptId).build())
                .map(UserDaoServiceRepository.saveUserListMap())
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


    public static Observable<SlcEntity<PageModel<UserInfo>>> page(long deptId, int pageNum) {
        // The page size comes from the global ApiConfig, so every page request asks for the same
        // size.
        return SlcNu.getInstance().create(UserService.class)
                .list(SlcParam.newBuilder().put("deptId", deptId)
                        .put("pageNum", pageNum)
                        .put("pageSize", ApiConfig.getInstance().getPageSize())
                        .build())
                .map(UserDaoServiceRepository.saveUserListMap())
                .map(PageTransformUtils.list2PageModelMap())
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


    public static Observable<SlcEntity<PageModel<UserInfo>>> listByIds(List<String> ids) {
        return SlcNu.getInstance().create(UserService.class)
                .listByIds(ids)
                .map(PageTransformUtils.list2PageModelMap())
                //使用compose结合SlcRxJavaUtils.applyOoAndroidSchedulers()完成线程切换
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers());
    }


}
