/*
 * Settings screen for the saved e-mail, map search range, auto Wi-Fi, cellular data use and
 * data-version check. onCreateView sets the layout, then initViews finds each control, seeds it
 * from AppSettings or WifiConnectionManager and attaches its listener, and setupActionBar fills in
 * localized text. The listeners read this fragment's package-private fields for the context, host
 * and views. An orientation change only resizes the e-mail hint.
 */
package com.veltavo.publicwifi.map2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.dialog.SettingPreviewDialog;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;

/**
 * 설정 Fragment
 */
public class SettingFragment extends BaseHostFragment {
    TextView emailLabel;
    EditText emailInput;
    Button emailButton;

    TextView mapAreaLabel;
    /**
     * Order matters: a box's position in this array is the value saved by
     * AppSettings.setMapDistance.
     */
    int[] mapAreaIds = {R.id.checkMapArea01, R.id.checkMapArea02, R.id.checkMapArea03, R.id.checkMapArea04};
    /**
     * Sized from mapAreaIds, so the ids and the boxes always have matching lengths.
     */
    CheckBox[] mapAreaChecks = new CheckBox[mapAreaIds.length];
    /**
     * Holds the stored range index; a stored value outside 0 to 3 leaves every box unchecked.
     */
    int selectedMapArea = 0;

    TextView autoWiFiLabel;
    ImageView autoWiFiCheck;
    TextView dataLabel;
    ImageView dataCheck;

    TextView dbVersionLabel;
    Button dbCheckButton;

    private void initEmail() {
        emailLabel = (TextView) findView(R.id.txtEmail);
        emailInput = (EditText) findView(R.id.editEmail);
        emailButton = (Button) findView(R.id.btnEmail);

        String email = AppSettings.getUserEmail(appContext);
        if (email.length() > 1) {
            emailInput.setText(email);
        }
        emailButton.setOnClickListener(new EmailSaveClickListener(this));
    }

    private void initMapArea() {
        mapAreaLabel = (TextView) findView(R.id.txtMapArea);
        // Each box gets the same shared listener, and only the box whose index equals the stored
        // distance starts checked.
        selectedMapArea = AppSettings.getMapDistance(appContext);
        for (int i = 0; i < mapAreaIds.length; i++) {
            mapAreaChecks[i] = (CheckBox) findView(mapAreaIds[i]);
            mapAreaChecks[i].setOnClickListener(mapAreaClick);

            if (i == selectedMapArea)
                mapAreaChecks[i].setChecked(true);
            else
                mapAreaChecks[i].setChecked(false);
        }
    }

    /**
     * Declared below initMapArea, but as a field initialiser it is set at construction, so it is
     * never null when initMapArea runs.
     */
    private View.OnClickListener mapAreaClick = new MapAreaClickListener(this);

    private void initAutoWiFi() {
        autoWiFiLabel = (TextView) findView(R.id.txtAutoWiFi);
        autoWiFiCheck = (ImageView) findView(R.id.checkAutoWiFi);
        // The starting selection mirrors the current auto-connect state, which
        // AutoWiFiClickListener then toggles.
        boolean isSelected = WifiConnectionManager.getInstance(appContext).isWifiEnabled();
        autoWiFiCheck.setSelected(isSelected);
        autoWiFiCheck.setOnClickListener(new AutoWiFiClickListener(this));
    }

    private void initData() {
        dataLabel = (TextView) findView(R.id.txtData);
        dataCheck = (ImageView) findView(R.id.checkData);
        // The starting selection mirrors the stored cellular permission flag, which
        // DataClickListener then toggles.
        boolean isSelected = AppSettings.hasPermission3g4g(appContext);
        dataCheck.setSelected(isSelected);
        dataCheck.setOnClickListener(new DataClickListener(this));
    }

    private void initDbCheck() {
        dbVersionLabel = (TextView) findView(R.id.txtDBVersionSt);
        dbCheckButton = (Button) findView(R.id.btnDbCheck);
        dbCheckButton.setOnClickListener(dbCheckClick);
    }

    /**
     * Set at construction, so initDbCheck always has a listener to attach.
     */
    View.OnClickListener dbCheckClick = new DbCheckClickListener(this);

    /**
     * Landscape uses the plain prompt, and any orientation other than landscape or portrait leaves
     * the hint unchanged. In portrait a 240 dpi (DisplayMetrics.DENSITY_HIGH) screen at most 870
     * pixels tall gets the doubly shrunk span. Other 160 or 240 dpi screens get plain text, and
     * every other density gets the singly shrunk span.
     */
    private void updateEmailHint(int orientation) {
        //EMAIL 입력 HINT 설정 (Device 해상도에 따라..)
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            emailInput.setHint(LanguageStrings.getLocalizedString(LanguageStrings.emailPrompts));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { //세로 방향이면 Small 사이즈 글씨로.
            Spanned span = Html.fromHtml("<small><small>" + LanguageStrings.getLocalizedString(LanguageStrings.emailPrompts) + "</small></small>");
            Spanned spanOth = Html.fromHtml("<small> " + LanguageStrings.getLocalizedString(LanguageStrings.emailPrompts) + "</small> ");
            DisplayMetrics metrics = new DisplayMetrics();
            host.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Examples: 240 dpi and 800 pixels tall gives the double-small hint; 240 dpi and 1280
            // pixels tall gives plain text; 320 dpi gives the single-small hint.
            if (metrics.heightPixels <= 870 && metrics.densityDpi == 240) {
                emailInput.setHint(span);
            } else if (metrics.densityDpi == 160 || metrics.densityDpi == 240) {
                emailInput.setHint(LanguageStrings.getLocalizedString(LanguageStrings.emailPrompts));
            } else {
                emailInput.setHint(spanOth);
            }
        }
    }

    /**
     * Must run after initViews, because every view used here is dereferenced and would throw
     * NullPointerException if still null.
     */
    @Override
    public void setupActionBar() {
        showTitle(LanguageStrings.getLocalizedString(LanguageStrings.settingsLabels));
        setTopButtonMode(1);
        setListButtonMode(0);

        emailLabel.setText(LanguageStrings.getLocalizedString(LanguageStrings.emailInfoLabels));
        emailButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.saveLabels));
        updateEmailHint(getResources().getConfiguration().orientation);
        mapAreaLabel.setText(LanguageStrings.getLocalizedString(LanguageStrings.mapSearchRangeLabels));
        // Only the first range box gets visible text; the other boxes get content descriptions
        // that accessibility services read.
        mapAreaChecks[0].setText(LanguageStrings.getLocalizedString(LanguageStrings.noRestrictionLabels));
        mapAreaChecks[1].setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.fiveHundredMetersLabels));
        mapAreaChecks[2].setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.oneKilometerLabels));
        mapAreaChecks[3].setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.threeKilometersLabels));
        autoWiFiLabel.setText(LanguageStrings.getLocalizedString(LanguageStrings.autoConnectOptionLabels));
        autoWiFiCheck.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.autoConnectOptionLabels));
        dataLabel.setText(LanguageStrings.getLocalizedString(LanguageStrings.cellularDataLabels));
        dataCheck.setContentDescription(LanguageStrings.getLocalizedString(LanguageStrings.cellularDataLabels));

        dbVersionLabel.setText(LanguageStrings.getLocalizedString(LanguageStrings.dataVersionLabels));
        dbCheckButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.checkLabels));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentLayout must run before initViews, whose findView lookups expect the settings
        // layout to be present.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.fragment_setting);
        initViews();
        setupActionBar();
        return getView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the e-mail hint depends on orientation, so it alone is recomputed from the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        //가로 세로 방향시 EMAIL TEXT BOX HINT 사이즈 조절
        updateEmailHint(newConfig.orientation);
    }

    public void initViews() {
        initEmail();
        initMapArea();
        initAutoWiFi();
        initData();
        initDbCheck();
        // The preview notice dialog is shown every time initViews runs.
        new SettingPreviewDialog(host).showPreviewNotice();
        setupActionBar();
    }
}
