/*
 * Drives the app's launch under Robolectric. IntroActivity is built and run through setup, and the
 * test polls until the intro asks to start another activity. It then checks that both database
 * files sit in the external files folder, that the target is MainActivity and that the intro is
 * finishing. The same intent then builds MainActivity, which after a pause must hold a
 * NearbyMapFragment with a view, found under its simple class name.
 */
package com.veltavo.publicwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.map2.NearbyMapFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as the README's start command runs it: IntroActivity copies both databases
 * and carries on to MainActivity, whose first screen is the nearby map.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void introCopiesDatabasesAndOpensNearbyMap() throws Exception {
        Fixture.reset(0);
        // The flag is saved before the intro is built, so setup already sees it.
        AppSettings.setWifi3g4gDialogShown(Fixture.context(), true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        System.out.println("started " + intro.getClass().getSimpleName());
        // The one-slot array lets the lambda keep the intent. getNextStartedActivity takes the
        // intent off the shadow's queue, so the value caught by the poll is the only copy.
        Intent[] next = new Intent[1];
        Fixture.waitFor(() -> (next[0] = shadowOf(intro).getNextStartedActivity()) != null);
        File files = intro.getExternalFilesDir(null);
        assertTrue(new File(files, "public_wifi.sqlite").exists());
        assertTrue(new File(files, "20150409162530.db").exists());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(intro.isFinishing());
        System.out.println(intro.getClass().getSimpleName() + " copied " + files.list().length + " databases and opened " + next[0].getComponent().getShortClassName());

        // Built from the intro's own intent, so MainActivity starts exactly as the intro asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Fixture.idle(2000);
        NearbyMapFragment map = (NearbyMapFragment) main.fragmentManager.findFragmentByTag(NearbyMapFragment.class.getSimpleName());
        assertNotNull(map);
        assertNotNull(map.getView());
        System.out.println(main.getClass().getSimpleName() + " shows " + map.getClass().getSimpleName() + ", title: "
                + ((TextView) main.findViewById(R.id.txtTitle)).getContentDescription());
    }
}
