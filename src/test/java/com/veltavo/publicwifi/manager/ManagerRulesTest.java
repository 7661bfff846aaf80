/*
 * Fixture prepares fresh databases before each test, and each test adds its own zone rows with
 * Fixture.zone. The tests then query the shared HotspotDatabase singleton and the other managers,
 * and compare results as sets of hotspot ids so that order does not matter.
 * LanguageStrings.setLanguage changes what later queries return, so each test switches to English
 * only after its Korean checks.
 */
package com.veltavo.publicwifi.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.net.HttpResponse;
import com.veltavo.publicwifi.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagerRulesTest {
    private HotspotDatabase hotspots;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        hotspots = HotspotDatabase.getInstance();
    }

    /**
     * Reduces a result to its sorted, duplicate-free set of hotspot ids; an element that is not an
     * ApInfo makes the cast throw.
     */
    private static TreeSet<String> ids(List<?> found) {
        TreeSet<String> ids = new TreeSet<String>();
        for (Object ap : found) {
            ids.add(((ApInfo) ap).hotspotId);
        }
        return ids;
    }

    /**
     * Range codes, traced through the rows below: 1 keeps N400 and drops N900, so its radius lies
     * between 400 and 900 m. 2 adds N900 and CORNER but not N2500. 3 adds N2500 but not N14000. 0
     * returns all five, so it reaches at least 14 km.
     */
    @Test
    public void nearbySearchMapsRangeCodesToMetresAndKeepsToTheCircle() {
        Fixture.zone(Fixture.zones(), "N400", Fixture.north(400), Fixture.LNG, false, "가", "A", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "N900", Fixture.north(900), Fixture.LNG, false, "나", "B", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "N2500", Fixture.north(2500), Fixture.LNG, false, "다", "C", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "N14000", Fixture.north(14000), Fixture.LNG, false, "라", "D", "서울특별시|중구|Seoul|Jung-gu");
        // inside the 500 m search box, but 600 m away
        Fixture.zone(Fixture.zones(), "CORNER", Fixture.north(424), Fixture.LNG + 424 / 88200.0, false, "마", "E", "서울특별시|중구|Seoul|Jung-gu");

        // CORNER worked through: 424/88200 degrees of longitude is about 424 m east at this
        // latitude, so the point is 424 m north and 424 m east, about 600 m away. Code 1 must drop
        // it even though it lies inside the ±500 m box; code 2 keeps it.
        assertEquals(new TreeSet<>(List.of("N400")), ids(hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 1)));
        assertEquals(new TreeSet<>(List.of("N400", "N900", "CORNER")), ids(hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 2)));
        assertEquals(new TreeSet<>(List.of("N400", "N900", "N2500", "CORNER")), ids(hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 3)));
        assertEquals(5, hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 0).size());

        // distance comes back in whole metres from the search point, 400 for N400. Text fields
        // come back Base64 encoded, so the checks decode them.
        ApInfo near = (ApInfo) hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 1).get(0);
        assertEquals(400, near.distance);
        assertEquals("가", AppUtils.decodeBase64(near.namePlace));
        assertEquals("KT", AppUtils.decodeBase64(near.hotspotCode));
        assertEquals("no", near.securitySsid);
        // After the switch, the same row yields its English name and address. The language is
        // therefore read at query time, not fixed when the singleton was made.
        LanguageStrings.setLanguage(Fixture.context(), 1);
        near = (ApInfo) hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 1).get(0);
        assertEquals("A", AppUtils.decodeBase64(near.namePlace));
        assertEquals("Road N400", AppUtils.decodeBase64(near.addressNew));
    }

    /**
     * Thirty area searches on a second thread overlap thirty nearby searches on this one, all
     * against the same singleton. Every one of the sixty results must still hold exactly NEAR1 and
     * NEAR2, so neither query may disturb the other's state.
     */
    @Test
    public void searchesOnTwoThreadsAtOnceBothFinish() throws Exception {
        Fixture.twoNear();
        List<Object> found = Collections.synchronizedList(new ArrayList<Object>());
        Thread other = new Thread(() -> {
            for (int i = 0; i < 30; i++) {
                found.add(hotspots.searchHotspots("서울", null, null, null));
            }
        });
        other.start();
        for (int i = 0; i < 30; i++) {
            found.add(hotspots.findHotspotsNearby(Fixture.LAT, Fixture.LNG, 2));
        }
        other.join();
        for (Object result : found) {
            assertEquals(new TreeSet<>(List.of("NEAR1", "NEAR2")), ids((List<?>) result));
        }
    }

    /**
     * The city argument matches part of the stored city, so 서울 finds 서울특별시. A district narrows the
     * match, and the keyword matches part of the name, including its space. In English, an empty
     * city means no city filter, so Jung-gu finds both Seoul's and Busan's rows.
     */
    @Test
    public void areaSearchFiltersByCityDistrictAndKeywordInTheLanguage() {
        Fixture.zone(Fixture.zones(), "S1", 37.56, 126.99, false, "중구 도서관", "Jung-gu Library", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "S2", 37.51, 127.04, false, "강남 도서관", "Gangnam Library", "서울특별시|강남구|Seoul|Gangnam-gu");
        Fixture.zone(Fixture.zones(), "B1", 35.10, 129.03, false, "중구 공원", "Jung-gu Park", "부산광역시|중구|Busan|Jung-gu");

        assertEquals(new TreeSet<>(List.of("S1", "S2")), ids(hotspots.searchHotspots("서울", null, null, null)));
        // The row is changed directly in the file between two searches, and the next search
        // reports the new ZONE_DETAIL as addressDetail. Results are therefore not kept from one
        // call to the next.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Fixture.zones().getPath(), null, 0);
        db.execSQL("UPDATE TB_ZONE_INFO SET ZONE_DETAIL = ? WHERE ZONE_ID = ?", new Object[] {"3층 열람실", "S1"});
        db.close();
        ArrayList<?> found = hotspots.searchHotspots("서울", "중구", null, null);
        assertEquals(new TreeSet<>(List.of("S1")), ids(found));
        assertEquals("3층 열람실", AppUtils.decodeBase64(((ApInfo) found.get(0)).addressDetail));
        assertEquals(new TreeSet<>(List.of("S2")), ids(hotspots.searchHotspots("서울", null, null, "강남 도서")));
        assertEquals(new TreeSet<>(List.of("B1")), ids(hotspots.searchHotspots("부산", "중구", null, "공원")));
        // The district matches, but no Busan name holds 도서관, so the result is an empty list rather
        // than null.
        assertTrue(hotspots.searchHotspots("부산", "중구", null, "도서관").isEmpty());
        LanguageStrings.setLanguage(Fixture.context(), 1);
        assertEquals(new TreeSet<>(List.of("S1", "B1")), ids(hotspots.searchHotspots("", "Jung-gu", null, null)));
        assertEquals(new TreeSet<>(List.of("S2")), ids(hotspots.searchHotspots("Seoul", null, null, "Gangnam")));
    }

    /**
     * getDistrictNames puts the all row first, and getDistrict counts without it. Names index 2
     * (제주시) is district 1, which the test writes as 2 - 1. A region with no districts still gets
     * the all row.
     */
    @Test
    public void regionLabelsFollowTheLanguageAndDistrictsSkipTheAllRow() {
        RegionData korean = new RegionData(0);
        assertEquals("부산광역시", korean.getRegion(1).label);
        String[] districts = korean.getDistrictNames("city16");
        assertEquals(List.of("전체", "서귀포시", "제주시"), List.of(districts));
        assertEquals("제주시", korean.getDistrict("city16", 2 - 1).label);
        assertEquals(List.of("전체"), List.of(korean.getDistrictNames("city17")));

        RegionData english = new RegionData(1);
        assertEquals("Busan", english.getRegion(1).label);
        assertEquals("Jeju-si", english.getDistrict("city16", 1).label);
        assertEquals("All", english.getDistrictNames("city16")[0]);
    }

    /**
     * Traced through the steps: 2 on the Wi-Fi the fixture starts with, -1 with no network, -2 on
     * mobile data while 3G/4G use is not permitted, and 1 once AppSettings records that
     * permission.
     */
    @Test
    public void networkStateTellsWifiAllowedAndRefusedMobileAndNone() {
        WifiConnectionManager connection = WifiConnectionManager.getInstance(Fixture.context());
        assertEquals(2, connection.getNetworkState());
        Fixture.wifi(false);
        assertEquals(-1, connection.getNetworkState());
        Fixture.network(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(-2, connection.getNetworkState());
        AppSettings.setPermission3g4g(Fixture.context(), true);
        assertEquals(1, connection.getNetworkState());
    }

    /**
     * A download is offered only for a file name that is not already present and that stays inside
     * the external files folder. The offered path is that folder plus the name and .db.
     */
    @Test
    public void updateCheckOffersOnlyANewFileInsideTheFilesFolder() {
        Object[] offer = new Object[2];
        DownloadCallback callback = (needed, path, url, size, name) -> {
            offer[0] = needed;
            offer[1] = path;
        };
        HttpResponse response = new HttpResponse();
        response.success = true;
        response.rawJson = "{\"data\":[{\"file_name\":\"20991231000000\",\"download_url\":\"/db/20991231000000.db\",\"file_size\":\"8192\"}]}";
        new DownloadCheckListener(hotspots, callback).onResponse(response);
        assertEquals(true, offer[0]);
        assertEquals(new File(Fixture.context().getExternalFilesDir(null), "20991231000000.db").getPath(), offer[1]);

        // 20150409162530 is the name of the database the intro copies, so it is not offered again.
        response.rawJson = response.rawJson.replace("20991231000000", "20150409162530");
        new DownloadCheckListener(hotspots, callback).onResponse(response);
        assertEquals(false, offer[0]);
        // A name with parent steps would resolve outside the files folder, so it is refused.
        response.rawJson = response.rawJson.replace("20150409162530", "../../evil");
        new DownloadCheckListener(hotspots, callback).onResponse(response);
        assertEquals(false, offer[0]);
        // Clearing the slot first means a pass needs the callback to run with false; a listener
        // that skipped the call would leave null and fail.
        offer[0] = null;
        response.rawJson = "{\"data\":[]}";
        new DownloadCheckListener(hotspots, callback).onResponse(response);
        assertEquals(false, offer[0]);
        response.success = false;
        offer[0] = null;
        new DownloadCheckListener(hotspots, callback).onResponse(response);
        assertEquals(false, offer[0]);
    }

    /**
     * Duplicates are kept, newest first. Each stored entry keeps the id it had when added, even
     * though the same ApInfo is changed afterwards. Removal by id drops every copy.
     */
    @Test
    public void bookmarksKeepNewestFirstAndRemovalTakesEveryCopy() {
        ApInfo ap = new ApInfo();
        ap.hotspotId = "X1";
        ap.distance = 350;
        BookmarkManager.addBookmark(ap);
        BookmarkManager.addBookmark(ap);
        ap.hotspotId = "X2";
        BookmarkManager.addBookmark(ap);
        ArrayList<?> saved = BookmarkManager.getBookmarks();
        assertEquals(List.of("X2", "X1", "X1"), List.of(((ApInfo) saved.get(0)).hotspotId, ((ApInfo) saved.get(1)).hotspotId, ((ApInfo) saved.get(2)).hotspotId));
        assertEquals(350, ((ApInfo) saved.get(0)).distance);
        BookmarkManager.removeBookmark("X1");
        assertFalse(BookmarkManager.isBookmarked("X1"));
        assertTrue(BookmarkManager.isBookmarked("X2"));
        assertEquals(1, BookmarkManager.getBookmarks().size());
    }

    /**
     * Defaults: range code 1 is labelled 500m, map distance is 0 and there is no 3G/4G permission.
     * Code 3 reads 3km, and code 4 has no label.
     */
    @Test
    public void settingsDefaultsAndRangeLabels() {
        assertEquals(1, AppSettings.getMyDistance(Fixture.context()));
        assertEquals("500m", AppSettings.getMyDistanceLabel(Fixture.context()));
        AppSettings.setMyDistance(Fixture.context(), 3);
        assertEquals("3km", AppSettings.getMyDistanceLabel(Fixture.context()));
        AppSettings.setMyDistance(Fixture.context(), 4);
        assertNull(AppSettings.getMyDistanceLabel(Fixture.context()));
        assertEquals(0, AppSettings.getMapDistance(Fixture.context()));
        assertFalse(AppSettings.hasPermission3g4g(Fixture.context()));
    }
}
