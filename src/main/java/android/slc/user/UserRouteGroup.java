/*
 * Registers the login and user-info activity routes of the "user" group into the router's path
 * map. Each key equals the path stored in its RouteMeta.
 */
package android.slc.user;

import android.slc.user.ui.LoginActivity;
import android.slc.user.ui.UserInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter 路由组 "user"（没有注解处理器生成，手写）
 */
public class UserRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Both entries pass the same group and trailing arguments to RouteMeta.build and differ
        // only in class and path.
        atlas.put("/user/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login_activity", "user", -1, Integer.MIN_VALUE));
        atlas.put("/user/user_info_activity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/user_info_activity", "user", -1, Integer.MIN_VALUE));
    }
}
