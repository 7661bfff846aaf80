/*
 * Sets up the app and Robolectric's device shadows in a known state, and drives the main looper
 * for the tests. reset or databases runs in each test's setUp before any activity is built. zone
 * then writes extra hotspot rows straight into the copied database with SQLite. main, idle and
 * waitFor run an activity together with its posted and background work. The dialog helpers always
 * act on the newest dialog Robolectric has recorded.
 */
package com.veltavo.publicwifi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.veltavo.publicwifi.adapter.NearbyApAdapter;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.DatabaseManager;
import com.veltavo.publicwifi.manager.HotspotDatabase;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;
import com.veltavo.publicwifi.map.MarkerIcons;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device state the tests start from: the app's singletons cleared (they outlive a test),
 * both databases in place, Wi-Fi connected, a position in Seoul and a chosen language.
 */
public final class Fixture {
    /**
     * The position every test starts from. north measures its offsets from LAT.
     */
    public static final double LAT = 37.5665;
    public static final double LNG = 126.9780;

    private Fixture() {
    }

    public static android.app.Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A negative language stores nothing, which is how IntroFlowTest starts a first run.
     */
    public static void reset(int language) throws Exception {
        BookmarkManager.reset();
        // Static fields outlive a test in the same JVM, so each one is set back to null here.
        clear(HotspotDatabase.class, "instance");
        clear(WifiConnectionManager.class, "instance");
        clear(MarkerIcons.class, "instance");
        clear(NearbyApAdapter.class, "cachedList");
        if (language >= 0) {
            LanguageStrings.setLanguage(context(), language);
        }
        wifi(true);
        location(LAT, LNG);
    }

    /** What IntroInitTask does: both databases copied from the assets. */
    public static void databases() throws Exception {
        // Resets with language 0 before copying, so the tests that use this start in Korean.
        reset(0);
        DatabaseManager.createInstance(context()).init();
        HotspotDatabase.getOrCreate(context()).init();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // getDeclaredField finds the field whatever its access, and setAccessible lets set write
        // it. The null target works because the fields are static.
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void wifi(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared first, so when connected is false no network is left
        // active, because network only sets one when it is connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Mobile is always reported as disconnected here. A test that needs mobile calls network
        // itself afterwards.
        network(ConnectivityManager.TYPE_MOBILE, false);
        network(ConnectivityManager.TYPE_WIFI, connected);
    }

    /** A Wi-Fi or mobile network; a connected one becomes the active network. */
    public static void network(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // DetailedState.valueOf works because CONNECTED and DISCONNECTED have constants of the
        // same name. The network is marked available in both cases.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
        // Writes WIFI or MOBILE into the type name by reflection, for code that reads getTypeName.
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        shadowOf(manager).setNetworkInfo(type, info);
        if (connected) {
            shadowOf(manager).setActiveNetworkInfo(info);
        }
    }

    public static void location(double latitude, double longitude) {
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The hotspot database that IntroInitTask copies. */
    public static File zones() {
        // The copy sits under getExternalFilesDir(null), and zone writes its rows into this file.
        return new File(context().getExternalFilesDir(null), "20150409162530.db");
    }

    /** A hotspot row in TB_ZONE_INFO; area is cityKo|districtKo|cityEn|districtEn. */
    public static void zone(File file, String id, double latitude, double longitude, boolean secured, String nameKo, String nameEn, String area) {
        // split takes a regular expression, so the bar is escaped. An area with fewer than four
        // parts throws ArrayIndexOutOfBoundsException below.
        String[] place = area.split("\\|");
        ContentValues row = new ContentValues();
        row.put("ZONE_ID", id);
        row.put("ZONE_LICENSE", "KT");
        row.put("ZONE_MAIN_CLASS", "ETC");
        // Coordinates are stored as text, the same form ApInfo keeps them in.
        row.put("ZONE_LATITUDE", String.valueOf(latitude));
        row.put("ZONE_LONGITUDE", String.valueOf(longitude));
        // Security is stored as Y or N.
        row.put("ZONE_AP_SECURITY_YN", secured ? "Y" : "N");
        row.put("ZONE_SIDO_KO", place[0]);
        row.put("ZONE_SIGUNGU_KO", place[1]);
        // Each address carries the row's id, so no two rows share an address.
        row.put("ZONE_NEW_ADDR_KO", "도로 " + id);
        row.put("ZONE_NAME_KO", nameKo);
        row.put("ZONE_MAP_NAME_KO", nameKo);
        row.put("ZONE_SIDO_EN", place[2]);
        row.put("ZONE_SIGUNGU_EN", place[3]);
        row.put("ZONE_NEW_ADDR_EN", "Road " + id);
        row.put("ZONE_NAME_EN", nameEn);
        row.put("ZONE_MAP_NAME_EN", nameEn);
        // Flags 0 opens the file read-write without creating it, so the file must already exist.
        // Call databases, or copy a file, first.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, 0);
        db.insert("TB_ZONE_INFO", null, row);
        db.close();
    }

    /** Two hotspots near the fixture's position: a secured one at 50 m and an open one at 800 m. */
    public static void twoNear() {
        zone(zones(), "NEAR1", north(50), LNG, true, "시청 광장", "City Hall Plaza", "서울특별시|중구|Seoul|Jung-gu");
        zone(zones(), "NEAR2", north(800), LNG, false, "덕수궁", "Deoksugung", "서울특별시|중구|Seoul|Jung-gu");
    }

    /** A point the given number of metres north of the fixture's position. */
    public static double north(int metres) {
        // One degree of latitude is taken as 110,900 m. For example, north(50) adds 50 / 110900 ≈
        // 0.000451 degrees. Longitude does not change, so the distance runs along the meridian.
        return LAT + metres / 110900.0;
    }

    public static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Two seconds of looper time let the work posted during setup run out, including
        // selectMenu's 500 ms reset.
        idle(2000);
        return controller;
    }

    /** Runs the main looper's work for the given time. */
    public static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background threads post back until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean holds = condition.getAsBoolean();
        // Runs up to 400 rounds. Each round gives 50 ms of looper time, so posted work runs, and
        // 25 ms of real sleep, so background threads can finish. That is about 20 s of looper time
        // and 10 s of real time before the assertion fails.
        for (int i = 0; i < 400 && !holds; i++) {
            idle(50);
            Thread.sleep(25);
            holds = condition.getAsBoolean();
        }
        assertTrue(holds);
    }

    public static Dialog dialog() {
        // The newest dialog Robolectric has recorded. Tests call ShadowDialog.reset before a new
        // start so an older dialog is not mistaken for it.
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the newest dialog. */
    public static void click(int id) {
        // An id the dialog lacks gives null, and the click then throws NullPointerException.
        View view = dialog().findViewById(id);
        view.performClick();
        // A short idle runs whatever the click posted.
        idle(10);
    }
}
