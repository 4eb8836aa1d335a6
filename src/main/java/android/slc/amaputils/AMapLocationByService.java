/*
 * Wraps a single AMap location fix as an RxJava Observable.
 */
package android.slc.amaputils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * 高德定位服务
 */
public class AMapLocationByService {

    /**
     * 签到定位（单次）：成功时发出定位结果并结束，失败时以错误码与错误信息结束；取消订阅即停止定位。
     * 定位客户端在主线程创建（回调在主线程）
     */
    public static Observable<AMapLocation> startSignIn() {
        // Nothing starts until subscription, and each subscriber gets its own client.
        return Observable.<AMapLocation>create(emitter -> {
            AMapLocationClient client = new AMapLocationClient(Utils.getApp());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // 签到场景：单次、高精度
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            client.setLocationOption(option);
            // Success emits the fix, then completes. Any other error code, or a null location,
            // fails with an IllegalStateException whose message is code:info. tryOnError drops the
            // error if the subscriber has already disposed.
            client.setLocationListener(location -> {
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    emitter.onNext(location);
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(new IllegalStateException(location == null ? "location is null"
                            : location.getErrorCode() + ":" + location.getErrorInfo()));
                }
            });
            // RxJava runs this on dispose and after completion or error, so the client is
            // destroyed once a result is delivered or the subscriber leaves.
            emitter.setCancellable(client::onDestroy);
            client.startLocation();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
