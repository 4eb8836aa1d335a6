/*
 * Sets up AMap location and converts AMap positions into plain Android values. init records
 * privacy consent with the AMap client. The conversion helpers produce WGS-84 Location objects or
 * parse a comma-separated coordinate pair.
 */
package android.slc.amaputils;

import android.content.Context;
import android.location.Location;
import android.slc.commonlibrary.subutil.CoordinateUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

public class AMapLocationUtils {

    /**
     * 需要首先初始化
     *
     * @param context context并如：getApplicationContext()
     */
    public static void init(Context context) {
        /**
         * 参数1：Context
         * 参数2：影响isHasShow()方法的返回值。含义参考isHasShow方法， 一般情况下为true
         * 参数3：影响isHasContains方法返回值。含义参考isHasContains方法,一般情况下为false
         */
        AMapLocationClient.updatePrivacyShow(context, true, true);
        /**
         * context - 上下文
         * isAgree - true : 已经获得用户隐私授权 ， false : 没有获得授权，该接口不会搜集任何数据
         */
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    public static Location aMapLocationToLocation(AMapLocation aMapLocation) {
        // The copy keeps the fix's other fields. Longitude and latitude are then overwritten with
        // the GCJ-02 to WGS-84 result, where index 0 is longitude and index 1 is latitude.
        Location location = new Location(aMapLocation);
        final double[] doubles = CoordinateUtils.gcj02ToWGS84(aMapLocation.getLongitude(), aMapLocation.getLatitude());
        location.setLongitude(doubles[0]);
        location.setLatitude(doubles[1]);
        return location;
    }

    public static double[] locationStr2Location(String locationStr) {
        // Only the first two comma-separated parts are read. A string without a comma throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] temp = locationStr.split(",");
        return new double[]{Double.parseDouble(temp[0]), Double.parseDouble(temp[1])};
    }
}
