/*
 * Tests the nearby map screen in MainActivity against a fixture with two hotspots near the start
 * point and one 20 km north. The fragment keeps markers in markerById, keyed by marker id, with
 * markerIdByStation and stationByMarkerId linking hotspots to markers; open waits until exactly
 * the two near markers exist. The tests then tap markers and buttons, move the camera, report
 * through a local HotspotServer and rebuild the view, checking the panel, markers, toasts and
 * status text each time.
 */
package com.veltavo.publicwifi.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.android.gms.maps.model.Marker;
import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.MainActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.map.ApInfo;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.HotspotServer;

@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {
    /**
     * Root folder for the stub report server.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;
    private NearbyMapFragment map;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        AppSettings.setGuideViewShown(Fixture.context(), true);
        Fixture.twoNear();
        // 20 km north lies outside the starting search range, so FAR1 is loaded only after the
        // camera moves there.
        Fixture.zone(Fixture.zones(), "FAR1", Fixture.north(20000), Fixture.LNG, false, "북한산", "Bukhansan", "경기도|고양시|Gyeonggi-do|Goyang-si");
    }

    private void open() throws Exception {
        main = Fixture.main().get();
        map = (NearbyMapFragment) main.getSupportFragmentManager().findFragmentByTag("NearbyMapFragment");
        Fixture.waitFor(() -> map.markerById.size() == 2);
    }

    /**
     * Goes from station id to marker id, then to the marker itself.
     */
    private Marker marker(String station) {
        return (Marker) map.markerById.get(map.markerIdByStation.get(station));
    }

    private String text(int id) {
        return ((android.widget.TextView) map.getView().findViewById(id)).getText().toString();
    }

    /**
     * With both providers off, the map fragment waits on the consent dialog. The positive button
     * opens location settings, and the negative one still leads on to the map.
     */
    @Test
    public void withLocationOffItAsksAndEitherAnswerLeadsOn() throws Exception {
        LocationManager locations = (LocationManager) Fixture.context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main = Fixture.main().get();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NearbyMapFragment"));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(LanguageStrings.locationConsentMessages[0], shadowOf(ask).getMessage().toString());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle(10);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // The same dialog is answered a second time; after this answer and a pause, the map
        // fragment is added.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Fixture.idle(10);
        Fixture.idle(2000);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("NearbyMapFragment"));
    }

    /**
     * FAR1 stays out of the first load. A marker tap fills the panel with the name, the carrier
     * code in lower case, the address and a distance of 50m. The security text shows for NEAR1 and
     * turns invisible for NEAR2. A tap on the blank map clears the selection and brings back the
     * first panel.
     */
    @Test
    public void mapShowsHotspotsInRangeAndATapFillsTheDetailPanel() throws Exception {
        open();
        assertNull(map.markerIdByStation.get("FAR1"));
        assertEquals("시청 광장", marker("NEAR1").getTitle());
        assertTrue(map.circle1km.isVisible());

        map.markerClickListener.onMarkerClick(marker("NEAR1"));
        assertEquals("시청 광장", text(R.id.txtDsc01));
        assertEquals("kt", text(R.id.txtDsc02));
        assertEquals("서울특별시 중구 도로 NEAR1", text(R.id.txtAddr1));
        assertEquals("50m", text(R.id.txtMeter));
        assertEquals(View.VISIBLE, map.securityText.getVisibility());
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.layoutDragBottomSub02).getVisibility());

        map.markerClickListener.onMarkerClick(marker("NEAR2"));
        assertEquals("덕수궁", text(R.id.txtDsc01));
        assertEquals(View.INVISIBLE, map.securityText.getVisibility());
        assertEquals("NEAR2", map.selectedAp.hotspotId);

        // the fragment manager wraps the blank map view in a frame
        ((android.view.ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.frg_map_map).getView()).getChildAt(0).performClick();
        assertNull(map.selectedAp);
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.layoutDragBottomSub01).getVisibility());
    }

    /**
     * Zoom moves one level per click: plus takes 14 to 15, and six minus clicks take it to 9,
     * where markers and the 100 m circle are hidden. The location button returns to zoom 14 at the
     * start point.
     */
    @Test
    public void zoomRecenterRefreshAndCameraMoves() throws Exception {
        open();
        map.plusButton.performClick();
        Fixture.idle(10);
        assertEquals(15f, map.googleMap.getCameraPosition().zoom, 0f);
        for (int i = 0; i < 6; i++) {
            map.minusButton.performClick();
            Fixture.idle(10);
        }
        assertEquals(9f, map.zoomLevel, 0f);
        assertFalse(marker("NEAR1").isVisible());
        assertFalse(map.circle100m.isVisible());

        map.locationButton.performClick();
        Fixture.idle(10);
        assertEquals(14f, map.googleMap.getCameraPosition().zoom, 0f);
        assertEquals(Fixture.LAT, map.googleMap.getCameraPosition().target.latitude, 1e-9);
        assertTrue(marker("NEAR1").isVisible());

        // a move of 15 km or more searches again around the new centre
        map.moveCamera(Fixture.north(20000), Fixture.LNG);
        Fixture.waitFor(() -> map.markerIdByStation.containsKey("FAR1"));
        // Only FAR1 is left, so the new search replaces the old markers instead of adding to them.
        assertEquals(1, map.markerById.size());

        map.moveCamera(Fixture.LAT, Fixture.LNG);
        Fixture.idle(10);
        // Refresh reloads the two near markers and shows the retrieving toast.
        map.refreshButton.performClick();
        Fixture.waitFor(() -> map.markerById.size() == 2);
        assertEquals(LanguageStrings.mapRetrievingMessages[0], ShadowToast.getTextOfLatestToast());
    }

    /**
     * Bookmarking acts only on a selected hotspot and toggles on each press. The report dialog
     * treats its checkboxes as a single choice: with Wi-Fi off it toasts and stays open, and with
     * Wi-Fi on it posts to the stub server and closes. The extra-address line shows the first
     * entry and a count of the others.
     */
    @Test
    public void bookmarkReportAndMoreActOnTheSelectedHotspot() throws Exception {
        // Stub server on port 80. It is stopped in finally, so a failed check does not leave the
        // port held for later tests.
        HotspotServer server = new HotspotServer(folder.getRoot(), 80);
        try {
            open();
            // Nothing is selected yet, so this press must not bookmark anything.
            map.bookmarkButton.performClick();
            assertFalse(BookmarkManager.isBookmarked("NEAR1"));
            map.markerClickListener.onMarkerClick(marker("NEAR1"));
            map.bookmarkButton.performClick();
            assertTrue(map.bookmarkButton.isSelected());
            assertTrue(BookmarkManager.isBookmarked("NEAR1"));
            map.bookmarkButton.performClick();
            assertFalse(BookmarkManager.isBookmarked("NEAR1"));

            map.sendMsgButton.performClick();
            ((CheckBox) Fixture.dialog().findViewById(R.id.check02)).performClick();
            assertFalse(((CheckBox) Fixture.dialog().findViewById(R.id.check01)).isChecked());
            Fixture.wifi(false);
            Fixture.click(R.id.btnOk);
            assertEquals(LanguageStrings.networkNotConnectedMessages[0], ShadowToast.getTextOfLatestToast());
            Fixture.wifi(true);
            Fixture.click(R.id.btnOk);
            Fixture.waitFor(() -> !server.reports.isEmpty() && !Fixture.dialog().isShowing());
            Map<String, String> report = server.reports.get(0);
            assertEquals("NEAR1", report.get("hotspot_id"));
            // check02 is sent as badcase 1, and Korean as ko.
            assertEquals("1", report.get("badcase"));
            assertEquals("ko", report.get("language"));
            assertEquals(LanguageStrings.reportSuccessMessages[0], ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }

        assertEquals(View.GONE, map.getView().findViewById(R.id.viewDetail).getVisibility());
        map.selectedAp.addressOld = com.veltavo.publicwifi.util.AppUtils.encodeBase64("1번 출구|2번 출구|3번 출구");
        map.showApDetail(map.selectedAp, "50m");
        // Three entries give the first one plus 외 2건, which counts the other two.
        assertEquals("1번 출구  외 2건", text(R.id.txtDetail));
        map.moreButton.performClick();
        assertEquals(3, ((ListView) Fixture.dialog().findViewById(R.id.listView)).getAdapter().getCount());

        // extra addresses that are all placeholders leave nothing to show
        ApInfo near2 = (ApInfo) map.stationByMarkerId.get(marker("NEAR2").getId());
        // near2 is the object the fragment keeps for that marker, so the change reaches the next
        // tap.
        near2.addressOld = com.veltavo.publicwifi.util.AppUtils.encodeBase64("NONE|NONE");
        map.markerClickListener.onMarkerClick(marker("NEAR2"));
        assertEquals("NEAR2", map.selectedAp.hotspotId);
        assertEquals(View.GONE, map.getView().findViewById(R.id.viewDetail).getVisibility());
    }

    /**
     * Detaching and attaching rebuilds the fragment view. The status line must still update after
     * that, within about 1.1 s of Wi-Fi going off.
     */
    @Test
    public void statusKeepsRefreshingAfterTheMapViewIsBuiltAgain() throws Exception {
        open();
        main.getSupportFragmentManager().beginTransaction().detach(map).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().beginTransaction().attach(map).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        // the refresh chains started before the detach have run out by now
        Fixture.idle(2000);
        Fixture.wifi(false);
        Fixture.idle(1100);
        assertEquals(LanguageStrings.networkNotConnectedMessages[0], text(R.id.txtState));
    }
}
