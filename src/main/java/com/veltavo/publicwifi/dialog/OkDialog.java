/*
 * Shows a one-button message dialog with a localized OK label; clicking OK closes the dialog and
 * then notifies the callback.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class OkDialog extends BaseDialog {
    TextView messageView;
    Button okButton;

    public OkDialog(HostActivity activity) {
        super(activity);
    }

    public void showMessage(String message) {
        // Passes the current callback, so one set earlier through setCallback is kept.
        showMessageWithCallback(message, this.callback);
    }

    public void showMessageWithCallback(String message, DialogCallback callback) {
        Dialog dialog = showLayout(R.layout.dialog_ok);
        messageView = (TextView) dialog.findViewById(R.id.tvContents);
        okButton = (Button) dialog.findViewById(R.id.btnOk);

        // Overwrites any earlier callback; passing null means the OK click only closes the dialog.
        this.callback = callback;

        messageView.setText(message);
        okButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.okLabels));

        okButton.setOnClickListener(new OkClickListener(this));
    }
}
