/*
 * Joins two sliding menus to the content area. The left list switches screens through selectMenu,
 * and the right list shows hotspots near the current position. selectMenu clears every screen
 * stacked with showFragment before it places a new base screen. refreshApList starts a search in
 * NearbyApAdapter. The result comes back through onStatusChanged, which hides the progress
 * indicator and then either redraws the rows or shows one message in place of the list.
 */
package com.veltavo.publicwifi;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavo.publicwifi.adapter.MenuLeftAdapter;
import com.veltavo.publicwifi.adapter.NearbyApAdapter;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.StatusListener;
import com.veltavo.publicwifi.map2.AreaSearchFragment;
import com.veltavo.publicwifi.map2.BookmarkFragment;
import com.veltavo.publicwifi.map2.FaqFragment;
import com.veltavo.publicwifi.map2.LocationCheckFragment;
import com.veltavo.publicwifi.map2.ServiceFragment;
import com.veltavo.publicwifi.map2.SettingFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Main screen: the left menu picks the screen, the right menu lists the hotspots around the
 * current position, and the selected screen fills frg_container.
 */
public class MainActivity extends SlidingGuideActivity implements StatusListener {
    boolean menuActive = false;
    /**
     * Starts at -1, so the first selectMenu(0) from onCreate is never taken as a repeat and always
     * places a screen.
     */
    int selectedMenuIndex = -1;
    /**
     * While this is true, selectMenu returns at once. It is set at the same moment
     * MainFlagResetTask is posted 500 ms ahead.
     */
    boolean menuBusy = false;
    MenuLeftAdapter menuLeftAdapter;
    NearbyApAdapter nearbyAdapter;
    TextView listTitleText;
    Button listSettingButton;
    TextView listEmptyText;
    /**
     * Main-thread handler that carries the 500 ms delay in selectMenu.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The behind view holds the left menu. The right list is added below as the secondary
        // menu.
        this.setBehindLayout(R.layout.menu_left);
        final SlidingMenu slidingMenu = this.getSlidingMenu();
        // Inflated with no parent, because the sliding menu hosts the view.
        slidingMenu.setSecondaryMenu(this.getLayoutInflater().inflate(R.layout.menu_right, null));
        slidingMenu.setOnOpenedListener(new MenuOpenedCallback(this));
        slidingMenu.setSecondaryOnOpenListener(new MenuStateCallback(this));
        slidingMenu.setOnClosedListener(new MenuClosedCallback(this));

        this.menuLeftAdapter = new MenuLeftAdapter(this);
        final ListView menuList = (ListView) this.findViewById(R.id.listMenu);
        menuList.setAdapter(this.menuLeftAdapter);
        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        this.nearbyAdapter = new NearbyApAdapter(this);
        final ListView nearbyList = (ListView) this.findViewById(R.id.listNearby);
        nearbyList.setAdapter(this.nearbyAdapter);
        nearbyList.setOnItemClickListener(new CategoryItemClickListener(this));
        this.listTitleText = (TextView) this.findViewById(R.id.txtListTitle);
        this.listEmptyText = (TextView) this.findViewById(R.id.txtListEmpty);
        this.listSettingButton = (Button) this.findViewById(R.id.btnListSetting);
        this.listSettingButton.setOnClickListener(new DialogOpenClickListener(this));
        // Opens on index 0, the nearby map. selectedMenuIndex is still -1 here, so this call is
        // not treated as a repeat.
        this.selectMenu(0);
    }

    /**
     * 0 nearby map, 1 area search, 2 bookmarks, 3 user guide, 4 safe-use page, 5 settings; 6
     * expands the language row and keeps the menu open. Picking the screen already shown only
     * closes the menu.
     */
    public void selectMenu(final int index) {
        // A pick made while a switch is settling is dropped, so a double tap cannot build the
        // screen twice.
        if (this.menuBusy) {
            return;
        }
        // The language row returns before showMenu, which is why the menu stays open while the row
        // expands.
        if (index == 6) {
            this.menuLeftAdapter.updateSelection(true, index, new MainActivityReadyCallback(this));
            return;
        }
        this.showMenu();
        // showMenu has already run, so picking the current screen again leaves the screen and its
        // stack untouched.
        if (index == this.selectedMenuIndex) {
            return;
        }
        this.menuBusy = true;
        // menuBusy is set before any work starts, so a call made during the switch is also
        // dropped. The reset is posted on the main handler.
        this.handler.postDelayed(new MainFlagResetTask(this), 500L);
        this.selectedMenuIndex = index;
        // A null name with POP_BACK_STACK_INCLUSIVE pops the whole back stack, so no screen opened
        // with showFragment stays above the new base screen.
        this.fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final Fragment fragment;
        switch (index) {
            case 0: fragment = new LocationCheckFragment(true); break;
            case 1: fragment = new AreaSearchFragment(); break;
            case 2: fragment = new BookmarkFragment(); break;
            case 3: fragment = new FaqFragment(); break;
            case 4: fragment = new ServiceFragment(); break;
            // Every index not named above opens the settings screen; 6 has already returned. This
            // covers 5, negatives and anything above 6.
            default: fragment = new SettingFragment(); break;
        }
        // addFragment replaces the old base screen and tags the new one with its simple name. The
        // tests look screens up by that tag.
        this.addFragment(fragment);
    }

    public void refreshSettings() {
        // In Korean, with a range label of "1km", this gives the nearby label followed by "
        // (1km)".
        this.listTitleText.setText(LanguageStrings.getLocalizedString(LanguageStrings.nearbyListLabels) + " (" + AppSettings.getMyDistanceLabel(this) + ")");
        this.listSettingButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.listSettingsLabels));
    }

    public void refreshApList() {
        // The old message is hidden first so it cannot stay over a new result. onStatusChanged
        // shows it again when needed.
        this.listEmptyText.setVisibility(View.GONE);
        this.nearbyAdapter.loadNearby(this);
    }

    /**
     * Result of refreshApList: 0 found, 1 none, -1 no known position, -2 the search failed.
     */
    @Override
    public void onStatusChanged(final int status) {
        // Every status hides the progress indicator, failures included.
        this.hideProgress();
        if (status == 0) {
            // On success only the list is redrawn. The empty text stays hidden, as refreshApList
            // left it.
            this.nearbyAdapter.notifyDataSetChanged();
            return;
        }
        // 1 picks the no-hotspot message, -1 the no-position message, and any other value, -2
        // included, the failure message.
        final String[] messages = (status == 1) ? LanguageStrings.noWifiFoundMessages
                : (status == -1) ? LanguageStrings.locationUnavailableMessages : LanguageStrings.failedMessages;
        this.listEmptyText.setText(LanguageStrings.getLocalizedString(messages));
        this.listEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // When hideGuideIfShown returns true, the press only closes the guide. Otherwise back pops
        // a screen or leaves as usual.
        if (!this.hideGuideIfShown()) {
            super.onBackPressed();
        }
    }
}
