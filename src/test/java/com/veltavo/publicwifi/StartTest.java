package com.veltavo.publicwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.map2.NearbyMapFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void introCopiesDatabasesAndOpensNearbyMap() throws Exception {
        LanguageStrings.setLanguage(RuntimeEnvironment.getApplication(), 0);
        AppSettings.setWifi3g4gDialogShown(RuntimeEnvironment.getApplication(), true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(intro).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        File files = intro.getExternalFilesDir(null);
        assertTrue(new File(files, "public_wifi.sqlite").exists());
        assertTrue(new File(files, "20150409162530.db").exists());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertNotNull(main.fragmentManager.findFragmentByTag(NearbyMapFragment.class.getSimpleName()));
    }
}
