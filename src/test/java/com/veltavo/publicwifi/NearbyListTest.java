/*
 * Checks the right-hand nearby list: its title, order, distances and lock icons; opening a row on
 * the map; changing the range from its settings button; and its messages when there is no position
 * or no hotspot. setUp copies the databases and adds hotspots 900, 100 and 400 m north of the
 * fixture's position, so each range setting leaves a known subset.
 */
package com.veltavo.publicwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.map2.NearbyMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearbyListTest {
    private MainActivity main;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        AppSettings.setGuideViewShown(Fixture.context(), true);
        // Rows are inserted out of distance order, so the list's nearest-first order is really
        // tested.
        Fixture.zone(Fixture.zones(), "M900", Fixture.north(900), Fixture.LNG, false, "남산", "Namsan", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "M100", Fixture.north(100), Fixture.LNG, true, "시청", "City Hall", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "M400", Fixture.north(400), Fixture.LNG, false, "광장", "Plaza", "서울특별시|중구|Seoul|Jung-gu");
    }

    private void openList() throws Exception {
        main = Fixture.main().get();
        list = (ListView) main.findViewById(R.id.listNearby);
        main.findViewById(R.id.btnList).performClick();
        assertEquals(SlidingMenu.SECONDARY_MENU, main.getSlidingMenu().getShowing());
        // Waits until the search has either produced rows or shown the empty message.
        Fixture.waitFor(() -> list.getAdapter().getCount() > 0 || empty() != null);
    }

    private String row(int position, int id) {
        // Builds a fresh row view from the adapter instead of reading the ListView's children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private String empty() {
        TextView text = (TextView) main.findViewById(R.id.txtListEmpty);
        // null stands for the message being hidden.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    @Test
    public void listsHotspotsInRangeNearestFirstAndARowShowsItOnTheMap() throws Exception {
        // Setting 2 is the 1km range, which the title shows, and all three hotspots lie inside it.
        AppSettings.setMyDistance(Fixture.context(), 2);
        openList();
        assertEquals(LanguageStrings.nearbyListLabels[0] + " (1km)", ((TextView) main.findViewById(R.id.txtListTitle)).getText().toString());
        assertEquals(LanguageStrings.listSettingsLabels[0], ((TextView) main.findViewById(R.id.btnListSetting)).getText().toString());
        // The 100 m hotspot comes first, then the 400 m one, then the 900 m one.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("시청", row(0, R.id.txtName));
        assertEquals("100m", row(0, R.id.txtMeter));
        assertEquals("광장", row(1, R.id.txtName));
        assertEquals("900m", row(2, R.id.txtMeter));
        ImageView lock = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.imgIcon);
        // Only the secured hotspot gets the lock icon. Open rows have no drawable.
        assertEquals(R.drawable.list_map_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        assertEquals(null, ((ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.imgIcon)).getDrawable());

        // Picking row 2, the 900 m hotspot, closes the list, centres the map on it and shows its
        // name.
        list.performItemClick(null, 2, 2);
        Fixture.idle(10);
        assertEquals(SlidingMenu.CONTENT, main.getSlidingMenu().getShowing());
        NearbyMapFragment map = (NearbyMapFragment) main.getSupportFragmentManager().findFragmentByTag("NearbyMapFragment");
        // A tolerance of 1e-6 degrees is about 0.1 m.
        assertEquals(Fixture.north(900), map.getCurrentLatLng().latitude, 1e-6);
        assertEquals("남산", ((TextView) map.getView().findViewById(R.id.txtDsc01)).getText().toString());
    }

    @Test
    public void aNewRangeFromTheSettingsButtonReloadsTheListAndCancelKeepsIt() throws Exception {
        AppSettings.setMyDistance(Fixture.context(), 3);
        openList();
        assertEquals(3, list.getAdapter().getCount());
        main.findViewById(R.id.btnListSetting).performClick();
        // A range that is tapped and then cancelled leaves the stored setting at 3.
        Fixture.dialog().findViewById(R.id.txt01).performClick();
        Fixture.click(R.id.btnCancel);
        assertEquals(3, AppSettings.getMyDistance(main));

        main.findViewById(R.id.btnListSetting).performClick();
        // The dialog reopens with the stored range, 3, selected.
        assertTrue(Fixture.dialog().findViewById(R.id.txt03).isSelected());
        Fixture.dialog().findViewById(R.id.txt01).performClick();
        Fixture.click(R.id.btnOk);
        assertEquals(1, AppSettings.getMyDistance(main));
        assertEquals(LanguageStrings.changeSuccessMessages[0], ShadowToast.getTextOfLatestToast());
        // Range 1 is 500 m, so the 900 m hotspot drops out and two rows remain, with the 400 m one
        // second.
        Fixture.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(LanguageStrings.nearbyListLabels[0] + " (500m)", ((TextView) main.findViewById(R.id.txtListTitle)).getText().toString());
        assertEquals("광장", row(1, R.id.txtName));
    }

    @Test
    public void saysWhenThereIsNoPositionOrNoHotspot() throws Exception {
        LocationManager locations = (LocationManager) Fixture.context().getSystemService(Context.LOCATION_SERVICE);
        // With no last known position, the search reports -1 and the list shows the location
        // message.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        openList();
        assertEquals(LanguageStrings.locationUnavailableMessages[0], empty());

        // A position far from every hotspot makes the search find none.
        Fixture.location(35.1796, 129.0756);
        // The content is shown before showList is called again, and that call reruns the search.
        main.getSlidingMenu().showContent();
        main.showList();
        Fixture.waitFor(() -> LanguageStrings.noWifiFoundMessages[0].equals(empty()));
        assertEquals(0, list.getAdapter().getCount());
    }
}
