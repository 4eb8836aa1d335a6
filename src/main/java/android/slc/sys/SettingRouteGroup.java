/*
 * Registers the three activity routes of the "setting" group into the router's path map. Each
 * entry is keyed by the same path string it stores in its RouteMeta, and each names "setting" as
 * its group.
 */
package android.slc.sys;

import android.slc.sys.ui.ApiConfigActivity;
import android.slc.sys.ui.SettingActivity;
import android.slc.sys.ui.UpDataActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter 路由组 "setting"（没有注解处理器生成，手写）
 */
public class SettingRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // atlas is keyed by path, so adding a fourth route with an existing path would replace
        // that entry rather than add one.
        atlas.put("/setting/setting_activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/setting_activity", "setting", -1, Integer.MIN_VALUE));
        atlas.put("/setting/api_config_activity", RouteMeta.build(RouteType.ACTIVITY, ApiConfigActivity.class, "/setting/api_config_activity", "setting", -1, Integer.MIN_VALUE));
        atlas.put("/setting/up_data_activity", RouteMeta.build(RouteType.ACTIVITY, UpDataActivity.class, "/setting/up_data_activity", "setting", -1, Integer.MIN_VALUE));
    }
}
