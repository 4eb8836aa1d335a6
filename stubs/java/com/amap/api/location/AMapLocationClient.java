// Stand-in for AMap location SDK (com.amap.api:location): positioning is a device and Gaode service, not available here; only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the position set in system properties (amap.latitude, amap.longitude, amap.country,
 * amap.province, amap.city, amap.district, amap.street, amap.streetNum; defaults: Tian'anmen,
 * Beijing) to the listener on the main looper: once, or every interval ms until onDestroy.
 */
public class AMapLocationClient {
    private static volatile boolean privacyShown, privacyContained, privacyAgreed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable locate = this::locate;

    /** @throws Exception unless updatePrivacyShow(…, true, true) and updatePrivacyAgree(…, true) were called before, as the SDK requires */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyContained || !privacyAgreed) {
            throw new Exception("AMap privacy compliance: call updatePrivacyShow and updatePrivacyAgree first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void onDestroy() {
        handler.removeCallbacks(locate);
        listener = null;
    }

    private void locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "39.908692")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "116.397477")));
        location.setTime(System.currentTimeMillis());
        location.setCountry(System.getProperty("amap.country", "中国"));
        location.setProvince(System.getProperty("amap.province", "北京市"));
        location.setCity(System.getProperty("amap.city", "北京市"));
        location.setDistrict(System.getProperty("amap.district", "东城区"));
        location.setStreet(System.getProperty("amap.street", "东长安街"));
        location.setStreetNum(System.getProperty("amap.streetNum", ""));
        if (!option.isOnceLocation()) handler.postDelayed(locate, option.getInterval());
        if (listener != null) listener.onLocationChanged(location);
    }
}
