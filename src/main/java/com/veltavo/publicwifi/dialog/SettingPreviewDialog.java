/*
 * Shows a one-time notice about map data usage with a never-show-again box; once PreviewOkListener
 * stores the flag, showPreviewNotice does nothing.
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

public class SettingPreviewDialog extends BaseDialog {
    TextView messageView;
    CheckBox neverShowCheck;
    Button okButton;

    public SettingPreviewDialog(HostActivity activity) {
        super(activity);
    }

    public void showPreviewNotice() {
        // When the flag is already set, no dialog is built and the view fields keep their previous
        // values, which are null on a fresh instance.
        if (!AppSettings.isSettingPreviewDialogShown(activity)) {
            Dialog dialog = showLayout(R.layout.dialog_setting_preview);

            messageView = (TextView) dialog.findViewById(R.id.tvContents);
            neverShowCheck = (CheckBox) dialog.findViewById(R.id.check);
            okButton = (Button) dialog.findViewById(R.id.btnOk);

            messageView.setText(LanguageStrings.getLocalizedString(LanguageStrings.mapDataUsageNotices));
            neverShowCheck.setText(LanguageStrings.getLocalizedString(LanguageStrings.doNotShowAgainLabels));
            okButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.okLabels));

            // OK is the only way out, since showLayout makes the dialog non-cancelable.
            okButton.setOnClickListener(new PreviewOkListener(this));
        }
    }
}
