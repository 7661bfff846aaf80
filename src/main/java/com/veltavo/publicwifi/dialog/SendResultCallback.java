/*
 * Handles the reply to an error report. It hides the progress indicator, then either closes the
 * dialog with a success toast or keeps it open and shows a retry toast.
 */
package com.veltavo.publicwifi.dialog;

import android.widget.Toast;

import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.net.HttpResponse;
import com.veltavo.publicwifi.net.ResponseListener;

class SendResultCallback implements ResponseListener {
    final SendErrorDialog dialog;

    SendResultCallback(SendErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(HttpResponse response) {
        String msg = "";

        try {
            dialog.activity.hideProgress();

            // A failed response leaves the form open so the user can send again.
            if (!response.success) {
                msg = LanguageStrings.getLocalizedString(LanguageStrings.connectionInterruptedMessages) + "\n" + LanguageStrings.getLocalizedString(LanguageStrings.retryMessages);

                Toast.makeText(dialog.activity, msg, Toast.LENGTH_SHORT).show();
            } else {
                this.dialog.dismissDialog();
                msg = LanguageStrings.getLocalizedString(LanguageStrings.reportSuccessMessages);
                Toast.makeText(dialog.activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();

            dialog.activity.hideProgress();

            msg = LanguageStrings.getLocalizedString(LanguageStrings.connectionInterruptedMessages) + "\n" + LanguageStrings.getLocalizedString(LanguageStrings.retryMessages);

            Toast.makeText(dialog.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
