// Stand-in for AMap location SDK (com.amap.api:location): positioning is a device and Gaode service, not available here; only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** SignIn asks for a single fix. */
    public enum AMapLocationPurpose {SignIn}

    private boolean onceLocation;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        if (purpose == AMapLocationPurpose.SignIn) onceLocation = true;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** Time between fixes when not onceLocation. */
    public long getInterval() {
        return 2000;
    }
}
