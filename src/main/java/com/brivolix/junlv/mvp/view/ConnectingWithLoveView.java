/*
 * Shows an AMap 2D map around the user and marks the relay points that the presenter returns for
 * the first good location fix. setRootView binds the views and then asks for coarse and fine
 * location permission. Once permission is granted, initData sets up the map and subscribes to a
 * location stream. That happens in the permission callback or in a later onResume, whichever first
 * finds aMap still null. The first fix with error code 0 centres the camera and asks the presenter
 * for the list, which comes back through getLoveRelayList as markers that carry their bean as JSON
 * in the snippet. The host must forward onResume, onPause, onSaveInstanceState and onDestroy to
 * this view so they reach the MapView.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.slc.amaputils.AMapLocationByService;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.popup.SlcPopup2;
import android.slc.rx.SimpleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.LoveRelayListBean;
import com.brivolix.junlv.bean.LoveRelayListOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.ConnectingWithLoveContract;
import com.brivolix.junlv.mvp.presenter.ConnectingWithLovePresenter;
import com.brivolix.junlv.reconstitution.config.ProjectOldSpWrapper;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class ConnectingWithLoveView extends BaseView implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, ConnectingWithLoveContract.View {
    private MapView mapView;
    private AMap aMap;
    /**
     * Set by the map through activate and cleared by deactivate. onLocationChanged calls it on the
     * first fix without a null check, so activate must have run before that fix arrives.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener = null;
    /**
     * Guards the one-time camera move and list request. It turns false after the first fix with
     * error code 0, so later good fixes change nothing here.
     */
    private boolean isFirstLoc = true;
    /**
     * Collects the position of every marker added by getLoveRelayList, across all calls.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    private View mView;
    private ImageView ivShowPublicize;
    private ViewGroup slPublicize;
    private FrameLayout flClose;
    /**
     * Replaced by each non-empty list that getLoveRelayList accepts.
     */
    private ArrayList<LoveRelayListBean> mLoveRelayListBean = new ArrayList<LoveRelayListBean>();
    private ConnectingWithLovePresenter mPresenter;
    /**
     * Handed to MapView.onCreate in initView so the map can restore its saved state.
     */
    private final Bundle savedInstanceState;
    private final Activity mActivity;

    /**
     * The activity is kept for the Dexter permission request. Dialogs, toasts and resources use
     * mContext from the base class.
     */
    public ConnectingWithLoveView(Context context, Bundle savedInstanceState, Activity activity) {
        super(context);
        this.savedInstanceState = savedInstanceState;
        mActivity = activity;
    }

    public void setPresenter(ConnectingWithLovePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        // initView must run before the permission check, because initData, which the grant can
        // trigger, needs mapView.
        initView();
        Dexter.withActivity(mActivity)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new CompositeMultiplePermissionsListener(new BaseMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                super.onPermissionsChecked(report);
                // The aMap null check keeps initData from running twice when onResume has already
                // set up the map.
                if (report.areAllPermissionsGranted()) {
                    if (aMap == null) initData();
                } else {
                    // On denial, a dialog that can't be dismissed offers only one button, which
                    // opens this app's page in system settings; onResume then sets up the map if
                    // the user grants access there.
                    SlcPopup2.createAlertDialogOperate().show(new AlertDialog.Builder(mContext)
                                    .setMessage(R.string.label_permission_base_setting_hint)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.action_i_know,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
                                                }
                                            })
                                    .create()
                    );
                }
            }
        })).check();
    }
    private void initView() {
        // The map view is found by its resource name at runtime, so the layout id must stay
        // "mapMapView". onCreate is forwarded here with the saved state before any other map call.
        mapView = (MapView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "mapMapView"));
        mapView.onCreate(savedInstanceState);
        slPublicize = mView.findViewById(R.id.sl_publicize);
        ivShowPublicize = mView.findViewById(R.id.iv_show_publicize);
        ivShowPublicize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPublicize();
            }
        });
        flClose = mView.findViewById(R.id.fl_close);
        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePublicize();
            }
        });
        // After the first time this screen is shown, the panel starts hidden above its place. post
        // waits for layout so that getMeasuredHeight is no longer 0. The flag is then set to true,
        // so only the very first showing leaves the panel in view.
        if (ProjectOldSpWrapper.getDbSp().getBoolean("secondShowPublicize")) {
            slPublicize.post(new Runnable() {
                @Override
                public void run() {
                    slPublicize.setTranslationY(-slPublicize.getMeasuredHeight());
                }
            });
        }
        ProjectOldSpWrapper.getDbSp().putValue("secondShowPublicize", true);

    }

    private void showPublicize() {
        slPublicize.setVisibility(View.VISIBLE);
        // Slides the panel from one full height above back to 0. It reads the measured height at
        // click time.
        ObjectAnimator.ofFloat(slPublicize, "translationY", -slPublicize.getMeasuredHeight(), 0).start();
    }

    private void closePublicize() {
        slPublicize.setVisibility(View.VISIBLE);
        // Slides the panel up by its own height. Visibility stays VISIBLE, so the panel is moved
        // out of view rather than hidden.
        ObjectAnimator.ofFloat(slPublicize, "translationY", 0, -slPublicize.getMeasuredHeight()).start();
    }

    private void initData() {
        // Assigning aMap first makes it the marker that onResume and the permission callback
        // check, so setup happens once.
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        aMap.setLocationSource(this);// 设置定位监听
        settings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        settings.setZoomControlsEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);
        // The accuracy circle gets zero width and transparent colours, and showMyLocation is
        // turned off.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        // Fixes come from this service stream rather than from activate. Each value is stored in
        // the global location holder and then handled exactly as a map-delivered fix would be.
        AMapLocationByService.startSignIn()
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .subscribe(new SimpleObserver<AMapLocation>() {
                    @Override
                    public void onNext(AMapLocation value) {
                        super.onNext(value);
                        GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(value);
                        ConnectingWithLoveView.this.onLocationChanged(value);
                    }
                });
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onResume() {
        mapView.onResume();
        // Also covers permission granted later from the settings page: both permissions granted
        // and no map yet means setup runs now.
        if (aMap == null && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initData();
        }
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored. A non-zero error code logs the code and info and shows a long
        // "定位失败" toast on every such fix, not just the first.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (isFirstLoc) {
                    // Zooms to level 10 first, then centres on the fix, as two separate camera
                    // moves.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    onLocationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    aMapLocation.getCountry();
                    aMapLocation.getProvince();
                    aMapLocation.getCity();
                    aMapLocation.getProvince();
                    aMapLocation.getDistrict();
                    aMapLocation.getStreet();
                    // Cleared before the request, so a second good fix can't send another list
                    // request.
                    isFirstLoc = false;
                    // Asks for relay points near this fix; the answer arrives asynchronously in
                    // getLoveRelayList.
                    mPresenter.getLoveRelayList(new LoveRelayListOnBean(1, aMapLocation.getLatitude(), aMapLocation.getLongitude(), 1000));
                }
            } else {
                String errText = "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo();
                Log.e("AmapError", errText);
                Toast.makeText(mContext.getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow builds the whole popup, so no separate contents view is supplied.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for each popup. The snippet must be the LoveRelayListBean JSON
        // that getLoveRelayList writes. The coordinates show as "lat,lon", for example 30.5 and
        // 114.3 give "30.5,114.3". Tapping the popup hides it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.biz_item_love_window_info, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        LoveRelayListBean bean = GsonUtils.fromJson(marker.getSnippet(), LoveRelayListBean.class);
        tvName.setText(bean.getPositionName());
        TextView tvLatitudeLongitude = view.findViewById(R.id.tv_latitude_longitude);
        tvLatitudeLongitude.setText(bean.getLatitude() + "," + bean.getLongitude());
        TextView tvStreet = view.findViewById(R.id.tv_street);
        tvStreet.setText(bean.getFormattedaddress());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marker.hideInfoWindow();
            }
        });
        return view;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 弹出infoWindow
        marker.showInfoWindow();
        // Returning true consumes the click, so only the popup opens and the map's default marker
        // handling is skipped.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Only stores the listener; this class starts no location requests itself.
        onLocationChangedListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        onLocationChangedListener = null;
    }

    @Override
    public void getLoveRelayList(ArrayList<LoveRelayListBean> list) {
        // Ignored when the map isn't set up yet or the list is null or empty. Earlier markers are
        // never removed, so each call adds more on top.
        if (aMap != null) {
            if (list != null && list.size() > 0) {
                mLoveRelayListBean = list;
                for (int i = 0; i < list.size(); i++) {
                    LoveRelayListBean bean = list.get(i);
                    LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                    MarkerOptions options = new MarkerOptions();
                    options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_mini_label));
                    options.position(latLng);
                    options.title(list.get(i).getPositionName());
                    // The whole bean is stored as JSON so getInfoWindow can rebuild it from the
                    // marker alone.
                    options.snippet(GsonUtils.toJson(bean));
                    options.draggable(false);
                    aMap.addMarker(options);
                    boundsBuilder.include(latLng);
                }
            }
        }
    }
}
