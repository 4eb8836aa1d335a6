/*
 * Checks that the love-relay map screen marks service points near a fixed position. setUp starts
 * the stub backend and a session, and grants both location permissions. It also records the
 * location SDK's privacy consent and sets fixed coordinates through the amap.latitude and
 * amap.longitude system properties. The test collects the titled markers, compares them in order,
 * then opens the first marker's info window.
 */
package com.brivolix.junlv.help;

import static com.brivolix.junlv.AppRunner.idleUntil;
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
import com.brivolix.junlv.activity.ConnectingWithLoveActivity;
import com.brivolix.junlv.Session;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class LoveRelayTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    // Both privacy calls run in setUp, before the activity is built, so they come before any use
    // of the location client.
    AMapLocationClient.updatePrivacyShow(app, true, true);
    AMapLocationClient.updatePrivacyAgree(app, true);
    System.setProperty("amap.latitude", "39.9087");
    System.setProperty("amap.longitude", "116.3975");
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  @Test
  public void mapMarksTheLoveRelayPointsNearTheFix() {
    Activity a = Robolectric.buildActivity(ConnectingWithLoveActivity.class, new Intent().putExtra("titleLabel", "爱心相接")).setup().get();
    MapView map = a.findViewById(R.id.mapMapView);
    List<Marker> markers = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    // Markers are collected again on every poll, and any without a title are skipped. Polling
    // stops once three titled markers are found; the equality check below does the real assertion.
    idleUntil(() -> {
      markers.clear();
      titles.clear();
      for (Marker m : map.getMap().getMapScreenMarkers()) if (m.getTitle() != null) { markers.add(m); titles.add(m.getTitle()); }
      return titles.size() >= 3;
    }, 10_000);
    // Order counts: the titles must match this list in the order the map returns its markers.
    assertEquals(List.of("东城区爱心驿站", "朝阳区退役军人服务站", "海淀区爱心驿站"), titles);
    markers.get(0).showInfoWindow();
    // Opening the first marker's info window must show its address somewhere inside the map view.
    assertTrue(idleUntil(() -> Session.texts(map).contains("北京市东城区东长安街2号"), 3_000));
  }
}
