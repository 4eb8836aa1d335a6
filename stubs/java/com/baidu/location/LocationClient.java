// Stand-in for Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location): not served by any registry here; only the members this app calls.
package com.baidu.location;

/** Holds the location options; nothing in the app starts this client. */
public class LocationClient {
    private LocationClientOption option;

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }
}
