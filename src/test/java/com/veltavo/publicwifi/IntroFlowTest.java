/*
 * Runs IntroActivity from start to finish against a stub server that offers the database files in
 * a temporary folder. It checks the first-run dialogs and every outcome of the update check. Each
 * test waits in next for the intent that starts MainActivity. The last test starts the intro three
 * times in one run and resets the recorded dialogs before each start.
 */
package com.veltavo.publicwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.map2.NearbyMapFragment;
import com.veltavo.publicwifi.map2.Stations;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HotspotServer;

@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HotspotServer server;
    private IntroActivity intro;

    @Before
    public void setUp() throws Exception {
        // -1 leaves the language unset, so the first start asks for it. Tests that must skip the
        // question store a language themselves.
        Fixture.reset(-1);
        // The server offers the files placed in folder as database updates.
        server = new HotspotServer(folder.getRoot().getCanonicalFile(), 80);
    }

    @After
    public void tearDown() {
        // The server is stopped after each test so the next test can open its own server on the
        // same port.
        server.stop();
    }

    private void start() {
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // One second of looper time covers the 1000 ms delay before IntroInitTask.
        Fixture.idle(1000);
    }

    private Intent next() throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the list, so each call waits for a new
        // start. The array lets the lambda hand the intent out.
        Fixture.waitFor(() -> (next[0] = shadowOf(intro).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A newer database on the server, holding one hotspot beside the fixture's position. */
    private File newerDatabase() throws Exception {
        // The name differs from the bundled database's name. The last test shows that serving the
        // bundled name offers nothing.
        File file = new File(folder.getRoot(), "20991231000000.db");
        // Starts from the bundled asset so the tables match, then adds one hotspot row.
        try (InputStream in = Fixture.context().getAssets().open("DB/20150409162530.db")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Fixture.zone(file, "NEW1", Fixture.north(50), Fixture.LNG, false, "새 공원", "New Park", "서울특별시|중구|Seoul|Jung-gu");
        return file;
    }

    @Test
    public void firstRunAsksLanguageShowsItsImagesThenTheNetworkChoice() throws Exception {
        start();
        // txtEn picks English and the first OK confirms. The second OK closes the confirmation,
        // whose text is checked in between.
        Fixture.click(R.id.txtEn);
        Fixture.click(R.id.btnOk);
        assertEquals(LanguageStrings.languageSelectedMessages[1], ((TextView) Fixture.dialog().findViewById(R.id.tvContents)).getText().toString());
        Fixture.click(R.id.btnOk);
        assertEquals(1, LanguageStrings.getLanguage(intro));
        // Language 1 is English, so the intro images switch to the _eng drawables.
        assertEquals(R.drawable.intro_02_eng, shadowOf(intro.introImage01.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.intro_03_eng, shadowOf(intro.introImage02.getDrawable()).getCreatedFromResId());

        // page is 0 at this point, so a tap on the intro layout opens the network choice.
        intro.findViewById(R.id.layoutIntro).performClick();
        assertEquals(LanguageStrings.wifiOnlyOptionLabels[1], ((TextView) Fixture.dialog().findViewById(R.id.btnWifi)).getText().toString());
        ((CheckBox) Fixture.dialog().findViewById(R.id.check)).setChecked(true);
        Fixture.click(R.id.btn3g4g);
        assertTrue(AppSettings.hasPermission3g4g(intro));
        next();

        // the next start asks nothing
        ShadowDialog.reset();
        start();
        next();
        // The language and the network choice are stored and the folder offers no file, so the
        // second start goes straight to MainActivity.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void acceptedUpdateIsDownloadedAndSearched() throws Exception {
        LanguageStrings.setLanguage(Fixture.context(), 0);
        // Marks the network question and the guide as already seen, so the update prompt is the
        // only dialog.
        AppSettings.setWifi3g4gDialogShown(Fixture.context(), true);
        AppSettings.setGuideViewShown(Fixture.context(), true);
        File offered = newerDatabase();
        start();
        Fixture.waitFor(() -> Fixture.dialog() != null && Fixture.dialog().findViewById(R.id.tvContents02) != null);
        String message = ((TextView) Fixture.dialog().findViewById(R.id.tvContents02)).getText().toString();
        // The size is whole megabytes by integer division. For example, 3,500,000 bytes / 1024 =
        // 3417, and 3417 / 1024 = 3.
        assertEquals(LanguageStrings.dataUpdatePrompts[0] + (offered.length() / 1024 / 1024) + LanguageStrings.dataUpdateConfirmMessages[0], message);
        Fixture.click(R.id.btnOk);
        Intent main = next();
        File saved = new File(intro.getExternalFilesDir(null), "20991231000000.db");
        // The same length as the offered file shows the whole download was saved under its own
        // name.
        assertEquals(offered.length(), saved.length());

        // The map should list NEW1 alone, a row that only the downloaded file holds.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Fixture.idle(2000);
        NearbyMapFragment map = (NearbyMapFragment) activity.fragmentManager.findFragmentByTag("NearbyMapFragment");
        Fixture.waitFor(() -> Stations.on(map).contains("NEW1"));
        assertEquals(1, Stations.on(map).size());
    }

    @Test
    public void declinedOrFailedUpdateAndNoUpdateAllOpenMain() throws Exception {
        LanguageStrings.setLanguage(Fixture.context(), 0);
        AppSettings.setWifi3g4gDialogShown(Fixture.context(), true);
        File offered = newerDatabase();
        start();
        // Waits for the update prompt. btnCancel exists only once that dialog is up.
        Fixture.waitFor(() -> Fixture.dialog() != null && Fixture.dialog().findViewById(R.id.btnCancel) != null);
        Fixture.click(R.id.btnCancel);
        next();
        File saved = new File(intro.getExternalFilesDir(null), offered.getName());
        // Declining the update downloads nothing.
        assertFalse(saved.exists());

        // the offered file is gone when the download asks for it
        ShadowDialog.reset();
        start();
        Fixture.waitFor(() -> Fixture.dialog() != null && Fixture.dialog().findViewById(R.id.btnCancel) != null);
        // The offered file is deleted after the prompt is up, so the download fails once OK is
        // pressed.
        assertTrue(offered.delete());
        Fixture.click(R.id.btnOk);
        next();
        assertFalse(saved.exists());
        // A failed download stores no path under Key_APDBFilePath, and MainActivity still opens.
        assertNull(intro.getSharedPreferences(intro.getPackageName(), 0).getString("Key_APDBFilePath", null));

        // the server's newest file is the one the app has
        Files.copy(Fixture.zones().toPath(), new File(folder.getRoot(), "20150409162530.db").toPath());
        ShadowDialog.reset();
        start();
        next();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
