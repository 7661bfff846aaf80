/*
 * Sends an error report made of a message supplied by the caller and one of three error kinds
 * chosen by the user. showErrorDialog builds the form, CheckBoxGroupListener keeps exactly one box
 * selected, and SendClickListener calls sendErrorReport. SendResultCallback then hides the
 * progress indicator and closes the dialog only on success, so a failed send leaves the form open
 * for another try.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;

public class SendErrorDialog extends BaseDialog {

    TextView messageView;
    Button okButton, cancelButton;

    /**
     * Parallel to checkBoxLabels: the box at index i gets the label set at index i, and that index
     * is what ends up in selectedIndex.
     */
    int[] checkBoxIds = {R.id.check01, R.id.check02, R.id.check03};
    CheckBox[] checkBoxes = new CheckBox[checkBoxIds.length];

    String errorMessage;
    String[][] checkBoxLabels = {
            LanguageStrings.mapLocationErrorLabels,
            LanguageStrings.locationNameErrorLabels,
            LanguageStrings.addressErrorLabels
    };

    /**
     * Starts at 0 to match the first box, which showErrorDialog checks.
     */
    int selectedIndex = 0;

    private View.OnClickListener checkBoxListener = new CheckBoxGroupListener(this);

    public SendErrorDialog(HostActivity activity) {
        super(activity);
    }

    final void sendErrorReport() {
        int networkState = WifiConnectionManager.getInstance(activity.getApplicationContext()).getNetworkState();

        // -1 and -2 mean no usable network connection
        if((networkState == -1) || (networkState == -2)){
            String msg = LanguageStrings.getLocalizedString(LanguageStrings.networkNotConnectedMessages);
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

            return;
        }

        // Shown before the request is made; SendResultCallback hides it whatever the response.
        activity.showProgress();
        BookmarkManager.reportBadcase(activity.getApplicationContext(), errorMessage, selectedIndex, new SendResultCallback(this));
    }

    public void showErrorDialog(String message) {
        // Kept in a field so that sendErrorReport can send it later, on the send click.
        errorMessage = message;

        Dialog dialog = showLayout(R.layout.dialog_send_errmsg);
        messageView = (TextView) dialog.findViewById(R.id.tvContents);
        messageView.setText(LanguageStrings.getLocalizedString(LanguageStrings.reportErrorLabels));

        for (int i = 0; i < checkBoxIds.length; i++) {
            checkBoxes[i] = (CheckBox) dialog.findViewById(checkBoxIds[i]);
            checkBoxes[i].setOnClickListener(checkBoxListener);
            checkBoxes[i].setText(LanguageStrings.getLocalizedString(checkBoxLabels[i]));
        }

        checkBoxes[0].setChecked(true);

        okButton = (Button) dialog.findViewById(R.id.btnOk);
        cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

        okButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.sendLabels));
        okButton.setOnClickListener(new SendClickListener(this));

        cancelButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.cancelLabels));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
