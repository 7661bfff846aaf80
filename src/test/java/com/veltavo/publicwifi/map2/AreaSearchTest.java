/*
 * Drives the area search screen inside MainActivity. open sets the language and selects menu 1;
 * choose picks an entry in the list dialog by clicking its row's checkbox and then OK. results
 * polls until the result adapter fills or a toast appears, then decodes the names. setUp adds two
 * rows in Seoul and two in Busan, and each test goes city, district, keyword, because the district
 * button stays disabled until a city is chosen.
 */
package com.veltavo.publicwifi.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.MainActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AreaSearchTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private AreaSearchFragment screen;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        AppSettings.setGuideViewShown(Fixture.context(), true);
        Fixture.zone(Fixture.zones(), "S1", 37.5637, 126.9975, false, "중구청", "Jung-gu Office", "서울특별시|중구|Seoul|Jung-gu");
        Fixture.zone(Fixture.zones(), "S2", 37.5172, 127.0473, false, "강남역", "Gangnam Station", "서울특별시|강남구|Seoul|Gangnam-gu");
        Fixture.zone(Fixture.zones(), "B1", 35.1063, 129.0323, false, "중구 광장", "Jung-gu Square", "부산광역시|중구|Busan|Jung-gu");
        // The English test expects this row, with latitude and longitude 0, to be refused a detail
        // view.
        Fixture.zone(Fixture.zones(), "B2", 0, 0, false, "해운대 해변", "Haeundae Beach", "부산광역시|해운대구|Busan|Haeundae-gu");
    }

    /**
     * The language is set before MainActivity is built, so the screen uses it from the start. The
     * pause lets the fragment switch finish before the tag lookup.
     */
    private void open(int language) {
        LanguageStrings.setLanguage(Fixture.context(), language);
        controller = Fixture.main();
        main = controller.get();
        main.selectMenu(1);
        Fixture.idle(600);
        screen = (AreaSearchFragment) main.getSupportFragmentManager().findFragmentByTag("AreaSearchFragment");
    }

    private List<String> choices() {
        ListAdapter adapter = ((ListView) Fixture.dialog().findViewById(R.id.listView)).getAdapter();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    /**
     * setSelection scrolls the row into view first, because getChildAt reaches only rows that
     * exist. The child index is the position minus the first visible position: position 20 with
     * row 15 on top is child 5.
     */
    private void choose(String item) {
        ListView list = (ListView) Fixture.dialog().findViewById(R.id.listView);
        int position = choices().indexOf(item);
        list.setSelection(position);
        Fixture.idle(10);
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.checkName).performClick();
        Fixture.idle(10);
        Fixture.click(R.id.btnOk);
    }

    /**
     * Waits for either a filled adapter or a toast, because a search with no match only shows a
     * toast; the activity must also not be finishing.
     */
    private List<String> results() throws Exception {
        Fixture.waitFor(() -> !main.isFinishing() && (screen.resultAdapter.getCount() > 0 || ShadowToast.shownToastCount() > 0));
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < screen.resultAdapter.getCount(); i++) {
            names.add(AppUtils.decodeBase64(screen.resultAdapter.getApAt(i).namePlace));
        }
        return names;
    }

    @Test
    public void koreanSearchByCityDistrictAndKeyword() throws Exception {
        open(0);
        assertFalse(screen.wardButton.isEnabled());
        screen.searchButton.performClick();
        // Searching before a city is chosen only toasts the select-city message.
        assertEquals(LanguageStrings.selectCityMessages[0], ShadowToast.getTextOfLatestToast());

        screen.cityButton.performClick();
        assertEquals("서울특별시", choices().get(0));
        // The city list has 17 entries; the Seoul district list below has 26, counting the all row
        // at the top.
        assertEquals(17, choices().size());
        choose("서울특별시");
        assertEquals("서울특별시", screen.cityButton.getText().toString());
        assertTrue(screen.wardButton.isEnabled());
        assertTrue(screen.keywordEdit.isEnabled());
        ShadowToast.reset();
        screen.searchButton.performClick();
        // With only a city chosen, both Seoul rows come back and the Busan ones do not.
        assertEquals(List.of("강남역", "중구청"), results());

        screen.wardButton.performClick();
        assertEquals("전체", choices().get(0));
        assertEquals(26, choices().size());
        choose("중구");
        assertEquals("중구", screen.wardButton.getText().toString());
        screen.searchButton.performClick();
        assertEquals(List.of("중구청"), results());

        // A one-letter keyword is refused with the check-keyword message. The next keyword, which
        // matches nothing, gives an empty list and the no-results toast.
        screen.keywordEdit.setText("강");
        screen.searchButton.performClick();
        assertEquals(LanguageStrings.checkKeywordMessages[0], ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.keywordEdit.setText("없는곳");
        screen.searchButton.performClick();
        assertEquals(List.of(), results());
        assertEquals(LanguageStrings.noResultsMessages[0], ShadowToast.getTextOfLatestToast());

        // Changing the city rebuilds the district list; Sejong has only the all row.
        screen.cityButton.performClick();
        choose("세종특별자치시");
        screen.wardButton.performClick();
        assertEquals(List.of("전체"), choices());
    }

    /**
     * Result position 0 is Haeundae Beach at 0, 0, which gets the no-information toast and no
     * detail. Position 1 opens StationDetailFragment centred on Jung-gu Square, and Back then
     * restores the search title and clears busy.
     */
    @Test
    public void englishSearchOpensTheDetailOfAPlacedResultAndRefusesOneWithout() throws Exception {
        open(1);
        screen.cityButton.performClick();
        choose("Busan");
        assertEquals("Busan", screen.cityButton.getText().toString());
        screen.searchButton.performClick();
        assertEquals(List.of("Haeundae Beach", "Jung-gu Square"), results());

        screen.resultList.performItemClick(null, 0, 0);
        assertEquals(LanguageStrings.noInformationLabels[1], ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("StationDetailFragment"));

        screen.resultList.performItemClick(null, 1, 1);
        Fixture.idle(1500);
        StationDetailFragment detail = (StationDetailFragment) main.getSupportFragmentManager().findFragmentByTag("StationDetailFragment");
        assertNotNull(detail);
        assertEquals("Jung-gu Square", detail.stationMarker.getTitle());
        assertEquals("Jung-gu Square", ((TextView) detail.getView().findViewById(R.id.txtDsc01)).getText().toString());
        assertEquals(35.1063, detail.getCurrentLatLng().latitude, 1e-6);

        main.findViewById(R.id.btnBack).performClick();
        Fixture.idle(100);
        assertEquals(LanguageStrings.searchAreaLabels[1], ((TextView) main.findViewById(R.id.layoutTop).findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(screen.busy);
    }

    /**
     * The same LinearLayout is checked before and after the configuration change, so the screen
     * must reorient its existing views.
     */
    @Test
    public void landscapePutsFormAndListSideBySide() {
        open(0);
        LinearLayout layout = (LinearLayout) screen.getView().findViewById(R.id.layoutMain);
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        assertEquals(View.GONE, screen.getView().findViewById(R.id.line02).getVisibility());

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(Fixture.context().getResources().getConfiguration()));
        assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.line02).getVisibility());
        assertEquals(1f, ((LinearLayout.LayoutParams) screen.resultList.getLayoutParams()).weight, 0f);
    }
}
