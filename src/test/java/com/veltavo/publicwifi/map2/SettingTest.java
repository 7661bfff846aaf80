/*
 * Drives the settings screen of MainActivity under Robolectric, reaching it through menu row 5 and
 * the fragment tag "SettingFragment". Every test seeds the databases and marks the guide view as
 * shown before anything opens. The tests cover the one-time preview notice, email checking and
 * saving, and the map-range boxes acting as one choice and changing what the nearby map shows.
 * They also cover the 3G/4G toggle, the auto-WiFi box that starts the service pruning public
 * profiles, and the database update check against a local HotspotServer. reopen leaves the screen
 * and comes back, so each check reads state the screen rebuilt from stored settings.
 */
package com.veltavo.publicwifi.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.MainActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WiFiService;
import com.veltavo.publicwifi.manager.WifiConnectionManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.HotspotServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Serves as the directory of downloadable database files for the HotspotServer in the database
     * test; JUnit empties it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;
    private SettingFragment screen;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        // Marking the guide as shown lets every test start past that first-run view.
        AppSettings.setGuideViewShown(Fixture.context(), true);
    }

    /**
     * Leaves screen null if no fragment holds the tag; callers then fail on first use rather than
     * here.
     */
    private void open() {
        main = Fixture.main().get();
        main.selectMenu(5);
        Fixture.idle(600);
        screen = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("SettingFragment");
    }

    /**
     * Needs open() first, since it reuses main; going to row 1 and back makes the settings screen
     * show what was stored rather than what was typed.
     */
    private void reopen() {
        main.selectMenu(1);
        Fixture.idle(600);
        main.selectMenu(5);
        Fixture.idle(600);
        screen = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("SettingFragment");
    }

    /**
     * Index 0 of each LanguageStrings array is the default language. Pressing OK with the box
     * unchecked must not set the flag, so the notice comes back; checked, it sets the flag and the
     * third opening shows nothing.
     */
    @Test
    public void previewNoticeShowsUntilItsBoxIsChecked() {
        open();
        assertEquals(LanguageStrings.mapDataUsageNotices[0], ((TextView) Fixture.dialog().findViewById(R.id.tvContents)).getText().toString());
        Fixture.click(R.id.btnOk);
        // Clearing the shadow's latest dialog is what makes the final assertNull prove that no new
        // dialog opened.
        ShadowDialog.reset();
        reopen();
        ((CheckBox) Fixture.dialog().findViewById(R.id.check)).setChecked(true);
        Fixture.click(R.id.btnOk);
        assertTrue(AppSettings.isSettingPreviewDialogShown(main));
        ShadowDialog.reset();
        reopen();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emailIsSavedOnlyWhenValidAndMapRangeActsAsOneChoice() throws Exception {
        // Setting the flag up front keeps the preview notice from covering the screen in this
        // test.
        AppSettings.setSettingPreviewDialogShown(Fixture.context(), true);
        // Two hotspots lie at north(800) and north(2000) from the fixture point; with range 2
        // chosen, only N800 may get a marker on the map.
        Fixture.zone(Fixture.zones(), "N800", Fixture.north(800), Fixture.LNG, false, "가", "A", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "N2000", Fixture.north(2000), Fixture.LNG, false, "나", "B", "서울특별시|중구|Seoul|Jung-gu");
        open();
        // An empty field gives the invalid-email toast.
        screen.emailButton.performClick();
        assertEquals(LanguageStrings.invalidEmailMessages[0], ShadowToast.getTextOfLatestToast());
        // A domain without a dot is refused, so the stored email stays empty.
        screen.emailInput.setText("someone@example");
        screen.emailButton.performClick();
        assertEquals("", AppSettings.getUserEmail(main));
        screen.emailInput.setText("someone@example.com");
        screen.emailButton.performClick();
        assertEquals(LanguageStrings.savedMessages[0], ShadowToast.getTextOfLatestToast());
        assertEquals("someone@example.com", AppSettings.getUserEmail(main));

        // Range 0 starts checked; clicking box 2 stores distance 2 and clears box 0, as radio
        // buttons would.
        assertTrue(screen.mapAreaChecks[0].isChecked());
        screen.mapAreaChecks[2].performClick();
        assertEquals(2, AppSettings.getMapDistance(main));
        assertFalse(screen.mapAreaChecks[0].isChecked());
        assertEquals(LanguageStrings.reflectedMessages[0], ShadowToast.getTextOfLatestToast());
        reopen();
        assertEquals("someone@example.com", screen.emailInput.getText().toString());
        assertTrue(screen.mapAreaChecks[2].isChecked());
        main.selectMenu(0);
        Fixture.idle(2000);
        NearbyMapFragment map = (NearbyMapFragment) main.getSupportFragmentManager().findFragmentByTag("NearbyMapFragment");
        // Exactly one marker, N800, shows that the stored range reached the map query.
        Fixture.waitFor(() -> map.markerById.size() == 1);
        assertTrue(map.markerIdByStation.containsKey("N800"));
        main.selectMenu(5);
        Fixture.idle(600);
        screen = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("SettingFragment");

        // The first click grants 3G/4G use and the second revokes it, clearing both the box's
        // selected state and the setting.
        screen.dataCheck.performClick();
        assertTrue(AppSettings.hasPermission3g4g(main));
        screen.dataCheck.performClick();
        assertFalse(screen.dataCheck.isSelected());
        assertFalse(AppSettings.hasPermission3g4g(main));
    }

    @Test
    public void autoWifiRunsTheServiceThatRemovesPublicProfiles() throws Exception {
        AppSettings.setSettingPreviewDialogShown(Fixture.context(), true);
        WifiManager wifi = (WifiManager) Fixture.context().getSystemService(Context.WIFI_SERVICE);
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) {
            WifiConfiguration profile = new WifiConfiguration();
            // WifiConfiguration expects a plain SSID wrapped in double quotes.
            profile.SSID = i == 1 ? "\"Home\"" : "\"Public WiFi Free\"";
            ids[i] = wifi.addNetwork(profile);
        }
        // connected to the last public profile
        shadowOf(wifi.getConnectionInfo()).setNetworkId(ids[2]);
        shadowOf(wifi.getConnectionInfo()).setSSID("Public WiFi Free");
        open();
        screen.autoWiFiCheck.performClick();
        assertTrue(WifiConnectionManager.getInstance(main).isWifiEnabled());
        // Robolectric only records a started service, so the test reads the intent and builds
        // WiFiService itself from it.
        Intent start = shadowOf(Fixture.context()).getNextStartedService();
        assertEquals("com.veltavo.publicwifi.manager.WiFiService", start.getAction());

        ServiceController<WiFiService> service = Robolectric.buildService(WiFiService.class, start).create();
        // 3 profiles become 2: the public profile that is not connected goes first.
        Fixture.waitFor(() -> wifi.getConfiguredNetworks().size() == 2);
        Fixture.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Fixture.idle(10);
        // While still connected to ids[2], a connectivity change must not remove it.
        assertEquals(2, wifi.getConfiguredNetworks().size());
        // after a disconnect Android no longer names the network
        shadowOf(wifi.getConnectionInfo()).setNetworkId(-1);
        shadowOf(wifi.getConnectionInfo()).setSSID("<unknown ssid>");
        Fixture.wifi(false);
        Fixture.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Fixture.idle(10);
        assertEquals(1, wifi.getConfiguredNetworks().size());
        assertEquals(ids[1], wifi.getConfiguredNetworks().get(0).networkId);

        // A second click turns WiFi off and stops the service by the same action.
        screen.autoWiFiCheck.performClick();
        assertFalse(WifiConnectionManager.getInstance(main).isWifiEnabled());
        assertEquals("com.veltavo.publicwifi.manager.WiFiService", shadowOf(Fixture.context()).getNextStoppedService().getAction());
        service.destroy();
        // Waiting for isRunning to turn false keeps the service's work from running on after the
        // test ends.
        Fixture.waitFor(() -> !service.get().isRunning());
    }

    @Test
    public void databaseCheckOffersTheNewerFileAndSavesItsPath() throws Exception {
        AppSettings.setSettingPreviewDialogShown(Fixture.context(), true);
        File newer = new File(folder.getRoot(), "20991231000000.db");
        Files.copy(Fixture.zones().toPath(), newer.toPath());
        HotspotServer server = new HotspotServer(folder.getRoot(), 80);
        try {
            open();
            screen.dbCheckButton.performClick();
            // Waiting for btnCancel tells the offer dialog apart from any other dialog shown
            // during the check.
            Fixture.waitFor(() -> Fixture.dialog() != null && Fixture.dialog().findViewById(R.id.btnCancel) != null);
            Fixture.click(R.id.btnOk);
            File saved = new File(main.getExternalFilesDir(null), newer.getName());
            Fixture.waitFor(saved::exists);
            Fixture.waitFor(() -> saved.getPath().equals(main.getSharedPreferences(main.getPackageName(), 0).getString("Key_APDBFilePath", null)));

            ShadowToast.reset();
            screen.dbCheckButton.performClick();
            Fixture.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(LanguageStrings.upToDateMessages[0], ShadowToast.getTextOfLatestToast());

            // A name one second later than the saved file makes the next check offer it again.
            Files.copy(Fixture.zones().toPath(), new File(folder.getRoot(), "20991231000001.db").toPath());
            screen.dbCheckButton.performClick();
            Fixture.waitFor(() -> Fixture.dialog().isShowing() && Fixture.dialog().findViewById(R.id.btnCancel) != null);
            // Stopping the server after the offer is shown makes the download fail on OK.
            server.stop();
            ShadowToast.reset();
            Fixture.click(R.id.btnOk);
            Fixture.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(LanguageStrings.failedMessages[0] + "\n " + LanguageStrings.retryMessages[0], ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assertion fails, so the server on port 80 does not outlive the
            // test.
            server.stop();
        }
    }
}
