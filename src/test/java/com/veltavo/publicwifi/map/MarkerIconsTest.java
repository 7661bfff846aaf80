/*
 * Checks how MarkerIcons picks a marker from the lock flag, the Base64 carrier code, the security
 * value and the zoom. It also checks that rebuilding the icons for another zoom leaves bitmaps
 * already handed out usable.
 */
package com.veltavo.publicwifi.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.veltavo.publicwifi.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MarkerIconsTest {
    @Test
    public void markerFollowsCarrierLockSelectionAndZoom() {
        MarkerIcons icons = new MarkerIcons(RuntimeEnvironment.getApplication());
        // The three picks fit index = 2 for a lock plus 1 for security. Security is matched
        // without regard to case, and an unknown carrier falls back to the KT set.
        assertSame(icons.lgMarkers[0], icons.selectMarker(false, AppUtils.encodeBase64("LGU+"), "no", 14));
        assertSame(icons.skMarkers[3], icons.selectMarker(true, AppUtils.encodeBase64("SKT"), "YES", 14));
        assertSame(icons.ktMarkers[1], icons.selectMarker(false, AppUtils.encodeBase64("other"), "yes", 20));
        assertNotNull(icons.ktMarkers[1]);
        // the map draws a marker from its bitmap when the marker is added
        assertFalse(((Bitmap) ReflectionHelpers.getField(icons.ktMarkers[1], "bitmap")).isRecycled());
        // Rebuilding at zoom 12 must not recycle bitmaps that markers already on the map still
        // use.
        icons.updateNormalMarkers(12);
        assertFalse(((Bitmap) ReflectionHelpers.getField(icons.lgMarkers[0], "bitmap")).isRecycled());
        // too small to show
        assertNull(icons.selectMarker(false, AppUtils.encodeBase64("KT"), "no", 9));
    }
}
