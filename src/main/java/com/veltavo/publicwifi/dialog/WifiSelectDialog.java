/*
 * Asks whether the app may use cellular data or only Wi-Fi, unless an earlier answer was saved
 * with the remember box. Each of the two button listeners saves the choice and then notifies the
 * callback.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class WifiSelectDialog extends BaseDialog {
    TextView messageView;
    Button wifiButton, mobileButton;
    CheckBox rememberCheck;

    public WifiSelectDialog(HostActivity activity) {
        super(activity);
    }

    public void showNetworkChoice() {
        // When an earlier answer was saved, the callback fires at once without any dialog, so
        // setCallback must come before this call for the caller to continue.
        if (AppSettings.isWifi3g4gDialogShown(activity)) {
            if (callback != null)
                callback.onResult(null);
        } else {
            Dialog dialog = showLayout(R.layout.dialog_wifi_3g_select);

            messageView = (TextView) dialog.findViewById(R.id.tvContents);
            wifiButton = (Button) dialog.findViewById(R.id.btnWifi);
            mobileButton = (Button) dialog.findViewById(R.id.btn3g4g);
            // Read by both button listeners as the remember flag; unchecked means the prompt
            // returns next time.
            rememberCheck = (CheckBox) dialog.findViewById(R.id.check);

            wifiButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.wifiOnlyOptionLabels));
            mobileButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.cellularDataOptionLabels));
            messageView.setText(LanguageStrings.getLocalizedString(LanguageStrings.networkServiceNotices));
            rememberCheck.setText(LanguageStrings.getLocalizedString(LanguageStrings.doNotShowAgainLabels));

            wifiButton.setOnClickListener(new WifiChoiceListener(this));
            mobileButton.setOnClickListener(new MobileChoiceListener(this));
        }
    }
}
