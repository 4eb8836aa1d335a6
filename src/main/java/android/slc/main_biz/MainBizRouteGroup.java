/*
 * Registers one ARouter route: the path /main_biz/main_activity opens MainActivity, filed under
 * the group main_biz that matches the path's first segment.
 */
package android.slc.main_biz;

import android.slc.main_biz.ui.main.MainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter 路由组 "main_biz"（没有注解处理器生成，手写）
 */
public class MainBizRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The last two numbers fill RouteMeta's priority and extra arguments.
        atlas.put("/main_biz/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main_biz/main_activity", "main_biz", -1, Integer.MIN_VALUE));
    }
}
