// Stand-in for AMap location SDK (com.amap.api:location): positioning is a device and Gaode service, not available here; only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
