/*
 * Exercises the bookmark screen inside MainActivity. It starts empty; then two hotspots from a
 * nearby search are bookmarked, and the screen is reopened to list them. A tap opens the station
 * detail, Back returns to the list, and long presses delete entries through a confirmation dialog
 * until the empty text returns.
 */
package com.veltavo.publicwifi.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.MainActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.HotspotDatabase;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.util.AppUtils;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkScreenTest {
    private MainActivity main;
    private BookmarkFragment screen;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        AppSettings.setGuideViewShown(Fixture.context(), true);
        Fixture.twoNear();
        main = Fixture.main().get();
    }

    /**
     * Menu 2 is the bookmark screen; the pause lets the fragment switch finish before the tag
     * lookup.
     */
    private void open() {
        main.selectMenu(2);
        Fixture.idle(600);
        screen = (BookmarkFragment) main.getSupportFragmentManager().findFragmentByTag("BookmarkFragment");
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.layoutTop).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void listsSavedHotspotsNewestFirstOpensAndDeletesThem() throws Exception {
        open();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(LanguageStrings.noFavoritesMessages[0], screen.emptyText.getText().toString());
        assertEquals(View.GONE, screen.listView.getVisibility());

        // Range code 0 covers the whole fixture. NEAR1 is added before NEAR2, so NEAR2 must come
        // first.
        ArrayList<ApInfo> near = HotspotDatabase.getInstance().findHotspotsNearby(Fixture.LAT, Fixture.LNG, 0);
        for (String id : new String[] { "NEAR1", "NEAR2" }) {
            for (ApInfo ap : near) {
                if (ap.hotspotId.equals(id)) {
                    BookmarkManager.addBookmark(ap);
                }
            }
        }
        // Leaving for another menu and coming back reopens the screen, which then lists the new
        // bookmarks; the fragment is looked up again.
        main.selectMenu(1);
        Fixture.idle(600);
        open();
        assertEquals(2, screen.adapter.getCount());
        assertEquals("NEAR2", screen.adapter.getApAt(0).hotspotId);
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        // The detail opened from bookmarks hides its bookmark button and keeps the favorites
        // title.
        screen.listView.performItemClick(null, 0, 0);
        Fixture.idle(1500);
        StationDetailFragment detail = (StationDetailFragment) main.getSupportFragmentManager().findFragmentByTag("StationDetailFragment");
        assertNotNull(detail);
        assertEquals("덕수궁", AppUtils.decodeBase64(detail.selectedAp.namePlace));
        assertEquals("덕수궁", detail.stationMarker.getTitle());
        assertEquals(View.GONE, detail.bookmarkButton.getVisibility());
        assertEquals(LanguageStrings.favoritesLabels[0], title());

        // Back removes the detail, clears busy and shows the menu button again.
        main.findViewById(R.id.btnBack).performClick();
        Fixture.idle(100);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("StationDetailFragment"));
        assertEquals(false, screen.busy);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnMenu).getVisibility());

        // Position 1 is NEAR1, the older entry; confirming removes it and toasts, leaving NEAR2.
        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 1, 1);
        assertEquals(LanguageStrings.favoriteDeleteConfirmMessages[0], ((TextView) Fixture.dialog().findViewById(R.id.tvContents02)).getText().toString());
        assertEquals(LanguageStrings.deleteLabels[0], ((TextView) Fixture.dialog().findViewById(R.id.btnOk)).getText().toString());
        Fixture.click(R.id.btnOk);
        assertEquals(LanguageStrings.favoriteDeletedMessages[0], ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.adapter.getCount());
        assertEquals("NEAR2", screen.adapter.getApAt(0).hotspotId);

        // Deleting the last entry brings the empty text back.
        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 0, 0);
        Fixture.click(R.id.btnOk);
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
    }
}
