/*
 * Checks MainActivity's screen switching, back navigation, first-use guide and language change
 * through the menu, using the real views under Robolectric. setUp copies both databases and marks
 * the settings preview as shown. Most tests also mark the guide as seen so it does not cover the
 * screen. Screens are found by the simple-name tags HostActivity gives them, and the title is read
 * from the top bar's content description.
 */
package com.veltavo.publicwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.map2.AreaSearchFragment;
import com.veltavo.publicwifi.map2.BookmarkFragment;
import com.veltavo.publicwifi.map2.FaqFragment;
import com.veltavo.publicwifi.map2.NearbyMapFragment;
import com.veltavo.publicwifi.map2.ServiceFragment;
import com.veltavo.publicwifi.map2.SettingFragment;
import com.veltavo.publicwifi.map2.VocFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Fixture.databases();
        AppSettings.setSettingPreviewDialogShown(Fixture.context(), true);
    }

    private void pick(int row) {
        // Opens the left menu first. The row click runs only after the menu is confirmed to be
        // showing.
        main.findViewById(R.id.btnMenu).performClick();
        Fixture.idle(10);
        assertEquals(SlidingMenu.MENU, main.getSlidingMenu().getShowing());
        ListView menu = (ListView) main.findViewById(R.id.listMenu);
        // A null view, with the row passed as both position and id, is enough for the list's item
        // listener.
        menu.performItemClick(null, row, row);
        // 600 ms outlasts the 500 ms in which selectMenu drops further picks, so the next pick in
        // the loop is not lost.
        Fixture.idle(600);
    }

    private String title() {
        // Reads the content description, not the shown text, of the top bar's title.
        return ((TextView) main.findViewById(R.id.layoutTop).findViewById(R.id.txtTitle)).getContentDescription().toString();
    }

    private View menuRow(int row) {
        ListView menu = (ListView) main.findViewById(R.id.listMenu);
        // getChildAt counts only visible rows, so the adapter position is shifted by the first
        // visible one.
        return menu.getChildAt(row - menu.getFirstVisiblePosition());
    }

    @Test
    public void eachMenuRowOpensItsScreen() throws Exception {
        AppSettings.setGuideViewShown(Fixture.context(), true);
        main = Fixture.main().get();
        // selectMenu(0) in onCreate has placed the map under its simple name.
        assertNotNull(main.fragmentManager.findFragmentByTag(NearbyMapFragment.class.getSimpleName()));
        Class<?>[] screens = { AreaSearchFragment.class, BookmarkFragment.class, FaqFragment.class, ServiceFragment.class, SettingFragment.class };
        String[][] titles = { LanguageStrings.searchAreaLabels, LanguageStrings.favoritesLabels, LanguageStrings.userGuideLabels, LanguageStrings.safeUseTips, LanguageStrings.settingsLabels };
        // Rows 1 to 5 map to screens[row - 1] and titles[row - 1], and every pick must also close
        // the menu.
        for (int row = 1; row <= 5; row++) {
            pick(row);
            assertEquals(SlidingMenu.CONTENT, main.getSlidingMenu().getShowing());
            assertNotNull(main.fragmentManager.findFragmentByTag(screens[row - 1].getSimpleName()));
            // Index 0 of each label array is the Korean text, the language Fixture.databases sets.
            assertEquals(titles[row - 1][0], title());
        }
        // addFragment replaced the base screen on each pick, so the map is gone by now.
        assertNull(main.fragmentManager.findFragmentByTag(NearbyMapFragment.class.getSimpleName()));
        pick(0);
        assertNotNull(main.fragmentManager.findFragmentByTag(NearbyMapFragment.class.getSimpleName()));
        assertEquals(LanguageStrings.publicWifiTitles[0], title());

        // Row 6 keeps the menu open and expands only its own language row.
        pick(6);
        assertEquals(SlidingMenu.MENU, main.getSlidingMenu().getShowing());
        assertEquals(View.VISIBLE, menuRow(6).findViewById(R.id.layoutLanguageSetting).getVisibility());
        assertEquals(View.GONE, menuRow(5).findViewById(R.id.layoutLanguageSetting).getVisibility());
    }

    @Test
    public void backClosesTheScreenOnTopAndItsOwnerTakesTheBarBack() throws Exception {
        AppSettings.setGuideViewShown(Fixture.context(), true);
        main = Fixture.main().get();
        pick(3);
        // On the user-guide screen the right button opens VocFragment on top of it.
        main.findViewById(R.id.btnRight).performClick();
        Fixture.idle(100);
        assertNotNull(main.fragmentManager.findFragmentByTag(VocFragment.class.getSimpleName()));
        assertEquals(LanguageStrings.inquiryLabels[0], title());
        // While a screen sits on top, the bar shows the back button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnBack).getVisibility());

        main.findViewById(R.id.btnBack).performClick();
        Fixture.idle(100);
        // Back removes only the top screen. FaqFragment stays because it was the base screen
        // underneath.
        assertNull(main.fragmentManager.findFragmentByTag(VocFragment.class.getSimpleName()));
        assertNotNull(main.fragmentManager.findFragmentByTag(FaqFragment.class.getSimpleName()));
        assertEquals(LanguageStrings.userGuideLabels[0], title());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnMenu).getVisibility());
    }

    @Test
    public void guideShowsOnFirstUseUntilItsChoiceIsStored() throws Exception {
        // No guide flag is set here, so this first start shows the guide.
        main = Fixture.main().get();
        View guide = main.findViewById(R.id.layoutGuide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        ((CheckBox) guide.findViewById(R.id.check)).setChecked(true);
        guide.findViewById(R.id.btnOk).performClick();
        assertEquals(View.INVISIBLE, guide.getVisibility());
        assertTrue(AppSettings.isGuideViewShown(main));

        // A new activity reads the stored flag and keeps the guide GONE, unlike the INVISIBLE that
        // OK left.
        main = Fixture.main().get();
        assertEquals(View.GONE, main.findViewById(R.id.layoutGuide).getVisibility());
    }

    @Test
    public void switchingToEnglishRelabelsTheScreenAndTheMenuAndCancelKeepsKorean() throws Exception {
        AppSettings.setGuideViewShown(Fixture.context(), true);
        main = Fixture.main().get();
        pick(6);
        // Tapping English asks first, and the question already appears in English (index 1).
        menuRow(6).findViewById(R.id.checkEn).performClick();
        assertEquals(LanguageStrings.languageChangeConfirmMessages[1], ((TextView) Fixture.dialog().findViewById(R.id.tvContents02)).getText().toString());
        Fixture.click(R.id.btnCancel);
        Fixture.idle(10);
        // Cancel keeps Korean stored, the Korean box checked and the title in Korean.
        assertEquals(0, LanguageStrings.getLanguage(main));
        assertTrue(((CheckBox) menuRow(6).findViewById(R.id.checkKr)).isChecked());
        assertEquals(LanguageStrings.publicWifiTitles[0], title());

        menuRow(6).findViewById(R.id.checkEn).performClick();
        Fixture.click(R.id.btnOk);
        Fixture.idle(10);
        assertEquals(1, LanguageStrings.getLanguage(main));
        // After OK, the title, the menu rows and the guide's button all carry the English labels.
        assertEquals(LanguageStrings.publicWifiTitles[1], title());
        assertEquals(LanguageStrings.searchAreaLabels[1], ((TextView) menuRow(1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(LanguageStrings.closeLabels[1], ((TextView) main.findViewById(R.id.layoutGuide).findViewById(R.id.btnOk)).getText().toString());
        assertFalse(((CheckBox) menuRow(6).findViewById(R.id.checkKr)).isChecked());
    }
}
