/*
 * Checks that the love-relay map marks each point passed in its launch intent and that the point's
 * info sheet starts navigation. No backend is used. Location permissions and map privacy consent
 * are granted first, and the amap.latitude and amap.longitude system properties are set before the
 * activity starts. The test polls the map's markers for the point's title, opens that marker's
 * info window, and reads the address and the geo intent from the sheet.
 */
package com.brivolix.junlv.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.LoveConnectingMapActivity;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.bean.LoveRelayListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoveConnectingMapTest {
  @Test public void marksThePointsItIsGivenAndNavigates() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    // Privacy consent is recorded on the location client before the activity is built.
    AMapLocationClient.updatePrivacyShow(app, true, true);
    AMapLocationClient.updatePrivacyAgree(app, true);
    System.setProperty("amap.latitude", "39.9087");
    System.setProperty("amap.longitude", "116.3975");
    LoveRelayListBean point = new LoveRelayListBean();
    point.positionName = "东城区爱心驿站";
    point.formattedaddress = "北京市东城区东长安街2号";
    point.latitude = 39.91;
    point.longitude = 116.41;
    ArrayList<LoveRelayListBean> points = new ArrayList<>(List.of(point));
    Activity map = Robolectric.buildActivity(LoveConnectingMapActivity.class, new Intent().putExtra("loveRelayListBean", points)).setup().get();
    MapView mapView = map.findViewById(R.id.map);
    List<Marker> marked = new ArrayList<>();
    // Markers appear only after the map loads, so each poll rebuilds the match list until a marker
    // with the point's name exists.
    assertTrue(AppRunner.idleUntil(() -> {
      marked.clear();
      for (Marker m : mapView.getMap().getMapScreenMarkers()) if ("东城区爱心驿站".equals(m.getTitle())) marked.add(m);
      return !marked.isEmpty();
    }, 10_000));
    marked.get(0).showInfoWindow();
    // Showing the info window opens a dialog, and the latest dialog is the sheet read below.
    assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 3_000));
    android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(Session.texts(sheet).contains("北京市东城区东长安街2号"));
    sheet.findViewById(R.id.ll_dh).performClick();
    Intent geo = shadowOf(map).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, geo.getAction());
    // The geo URI holds the point's own coordinates, not the position set in the system
    // properties.
    assertEquals("geo:39.91,116.41", geo.getDataString());
  }
}
