/*
 * Shows a map of relay points that another screen passes in as a serializable list under the
 * "loveRelayListBean" extra. The map exists only after both location permissions are granted;
 * until then mapView and aMap stay null, which is why every lifecycle forwarder checks mapView.
 * Location fixes from a service stream are saved to the global location holder and fed to
 * onLocationChanged. The first successful fix centres the map, sets the toolbar title to the city
 * and adds one marker per relay point. Tapping a marker both shows an info window and opens a
 * bottom dialog with the point's name, address and a navigation row that launches a geo: intent.
 */
package com.brivolix.junlv.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.slc.amaputils.AMapLocationByService;
import android.slc.appbase.vm.AppBaseViewModel;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.popup.SlcPopup2;
import android.slc.rx.SimpleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.LoveRelayListBean;
import com.brivolix.junlv.databinding.ActivityLoveConnectingMapBinding;
import com.brivolix.junlv.reconstitution.ui.AppMvvmBaseMyToolBarActivity;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;

import java.util.List;

public class LoveConnectingMapActivity extends AppMvvmBaseMyToolBarActivity<ActivityLoveConnectingMapBinding, AppBaseViewModel>
    implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener{
    /**
     * Null until initMap runs, which happens only after the permission check succeeds.
     */
    private AMap aMap;
    private MapView mapView;
    /**
     * The bottom sheet for the most recently tapped marker; at most one is kept, and the previous
     * one is dismissed before a new one is built.
     */
    private Dialog bottomDialog1;
    /**
     * The last tapped marker, remembered so that a tap on empty map can hide its info window.
     */
    private Marker clickMaker;
    /**
     * Set by the map through activate and cleared by deactivate; passing a fix to it moves the
     * map's own location layer.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener =
            null;
    /**
     * Lets the map setup, title and markers run once for the first successful fix; later fixes
     * only pass through onLocationChanged.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Collects the position of every marker added.
     */
    LatLngBounds.Builder boundsBuilder =new LatLngBounds.Builder();
    /**
     * Created on the first info window request and reused for every later marker.
     */
    View infoWindow = null;

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Skipped when permission was refused, because the map was never created.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public Object setContentView() {
        return R.layout.activity_love_connecting_map;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        // Applies the gray display setting to the whole window before any content appears.
        GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());

        // 申请定位权限
        CompositeMultiplePermissionsListener compositeMultiplePermissionsListener = new CompositeMultiplePermissionsListener(
                new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        super.onPermissionsChecked(report);

                        // Both the fine and coarse permissions must be granted; if either is
                        // refused, the map is never set up on this visit.
                        if (report.areAllPermissionsGranted()) {
                            initMap(savedInstanceState);
                        } else {
                            // The button sends the user to this app's system settings page so the
                            // permissions can be granted by hand.
                            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
                                }
                            };

                            // Not cancelable, so the user can only leave it through the settings
                            // button.
                            Dialog dialog = new AlertDialog.Builder(LoveConnectingMapActivity.this)
                                    .setMessage(R.string.label_permission_base_setting_hint)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.action_i_know, onClickListener).create();
                            SlcPopup2.createAlertDialogOperate().show(dialog);
                        }
                    }
                });

        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(compositeMultiplePermissionsListener).check();
    }

    private void initMap(Bundle savedInstanceState)
    {
        mapView = (MapView) findViewById(R.id.map);
        // Must be called with the saved state before getMap, or the map has no state to return.
        mapView.onCreate(savedInstanceState);// 必须调用，创建地图
        aMap = mapView.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        // Registering this activity as the location source makes the map call activate, which
        // supplies onLocationChangedListener.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(true); // 显示默认的定位按钮
        mUiSettings.setZoomControlsEnabled(false);// 缩放按钮
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.setOnMarkerClickListener(this);                           //标记的点击事件的监听与实现
        aMap.setInfoWindowAdapter(this);                               //标记出现的窗体监听与实现
        aMap.setOnMapClickListener(this);


        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // The built-in location dot is hidden and its circle made transparent, so only the relay
        // markers are visible.
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style


        // Fixes come from the app's location service rather than the map, and the subscription
        // ends with the view model's lifecycle.
        AMapLocationByService.startSignIn()
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .to(viewModel.bindToLifecycle())
                .subscribe(new SimpleObserver<AMapLocation>() {
                   @Override
                    public void onNext(AMapLocation aMapLocation) {
                        super.onNext(aMapLocation);
                        // Each fix is also stored globally so other screens can read the latest
                        // location.
                        GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(aMapLocation);
                        onLocationChanged(aMapLocation);
                    }
                });

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Keeps the map's callback so onLocationChanged can push fixes to the map's location
        // layer.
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
    public void onLocationChanged(AMapLocation location) {
        // Fixes with an error code are logged and shown as a toast; they never set isFirstLoc to
        // false, so the next good fix still runs the setup.
        if (location == null) {
            return;
        }

        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (isFirstLoc) {
                //设置缩放级别
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                //将地图移动到定位点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                //点击定位按钮 能够将地图的中心移动到定位点
                onLocationChangedListener.onLocationChanged(location);


                String country = location.getCountry();//国家名称
                String province = location.getProvince();//省份名称
                String city = location.getCity();//城市名称
                String cityCode = location.getProvince();//省份名称

                String adCode = location.getDistrict();//区县名称
                String street = location.getStreet();//街道信息
                String streetNum = location.getStreetNum();//街道门牌号信息


                // For example, a fix whose city is "Hangzhou" makes the toolbar read "Hangzhou".
                customizeToolBarVd.setTitle(location.getCity());


                isFirstLoc = false;


                // The extra may be missing or empty, in which case no markers are added.
                List<LoveRelayListBean> loveRelayListBeanList = (List<LoveRelayListBean>) getIntent().getSerializableExtra("loveRelayListBean");
                if (CollectionUtils.isNotEmpty(loveRelayListBeanList))
                {
                    for (int i = 0; i < loveRelayListBeanList.size(); i++)
                    {
                            // Each bean becomes one non-draggable marker: its position name is the
                            // marker title and its formatted address is the snippet, which
                            // getInfoWindow later shows in the bottom dialog.
                            LatLng latLng = new LatLng(loveRelayListBeanList.get(i).getLatitude(), loveRelayListBeanList.get(i).getLongitude());
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_mini_label));
                            markerOptions.position(latLng);
                            markerOptions.title(loveRelayListBeanList.get(i).getPositionName()).snippet(loveRelayListBeanList.get(i).getFormattedaddress());
                            markerOptions.draggable(false);
            aMap.addMarker(markerOptions);

            //收集标记点的经纬度范围
            boundsBuilder.include(latLng);
                    }

                }
            }
        } else {
            Log.e("AmapError", "location Error, ErrCode:"
                    + location.getErrorCode() + ", errInfo:"
                    + location.getErrorInfo());
            // The message is a fixed "location failed" text; the error code and details go only to
            // the log.
            Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // mapView is created only after permission, so these forwarders do nothing while the map
        // does not exist.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Dismissing here keeps a dialog from outliving the activity's window.
        if (bottomDialog1 != null && bottomDialog1.isShowing()) {
            bottomDialog1.dismiss();
        }
    }


    @Override
    public View getInfoContents(Marker arg0) {
        // Always null; every marker's window comes from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.zdyview, null);
        }

        View view = View.inflate(this, R.layout.dialog_iocate_information, null);

        GrayManager.getInstance().setLayerGrayType(view);

        TextView tv_detail_adress = (TextView) view.findViewById(R.id.tv_detail_adress);
        TextView tv_positionName = (TextView) view.findViewById(R.id.tv_positionName);
        LinearLayout ll_dh = (LinearLayout) view.findViewById(R.id.ll_dh);

        // A marker without a title or snippet leaves the layout's default text in place.
        if (!TextUtils.isEmpty(marker.getTitle()))
        {
            tv_positionName.setText(marker.getTitle());
        }

        if (!TextUtils.isEmpty(marker.getSnippet()))
        {
            tv_detail_adress.setText(marker.getSnippet());
        }

        ll_dh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The intent uses the marker's own position, e.g. latitude 30.25 and longitude
                    // 120.15 give "geo:30.25,120.15". If no installed app can handle it,
                    // startActivity throws and the toast asks the user to install a map app.
                    Uri mUri = Uri.parse("geo:" + marker.getPosition().latitude + "," + marker.getPosition().longitude);
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(mIntent);
                }catch (Exception e)
                {
                    Toast.makeText(LoveConnectingMapActivity.this,"请安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Only one sheet is kept: tapping a second marker closes the first before the new one
        // opens.
        if (bottomDialog1 != null && bottomDialog1.isShowing()) {
            bottomDialog1.dismiss();
        }
        // The dialog style is looked up by its name "dialog_bottom_full" at run time.
        bottomDialog1 = new Dialog(LoveConnectingMapActivity.this, MResource.getIdByName(LoveConnectingMapActivity.this, "style", "dialog_bottom_full"));
        bottomDialog1.setCanceledOnTouchOutside(true);
        bottomDialog1.setCancelable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        Window window = bottomDialog1.getWindow();
        // The sheet sits at the bottom, fills the screen width and is as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation); //添加动画
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog1.show();

        return infoWindow;
    }

    @Override
    public void onMapClick(LatLng arg0) {
        // Hides only the map's info window; the bottom dialog stays until it is dismissed or
        // cancelled by an outside touch.
        if (clickMaker != null && clickMaker.isInfoWindowShown()) {
            clickMaker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Showing the info window here triggers getInfoWindow, which opens the bottom dialog.
        clickMaker = arg0;
        clickMaker.showInfoWindow();

        // Returning true consumes the tap, so the map's default marker handling does not also run.
        return true;
    }
}
