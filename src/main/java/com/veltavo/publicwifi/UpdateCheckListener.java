/*
 * Receives the update-check result for IntroActivity. When an update exists it keeps the file
 * path, URL, size and version in its fields and asks the user through a ConfirmDialog whose
 * buttons lead to UpdateDownloadClickListener or UpdateCancelClickListener; with no update it
 * proceeds straight to the main screen. The stored fields are what the download listener and its
 * callback later read, so they must be filled before the dialog appears.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.dialog.ConfirmDialog;
import com.veltavo.publicwifi.manager.DownloadCallback;
import com.veltavo.publicwifi.manager.LanguageStrings;

class UpdateCheckListener implements DownloadCallback
{
    /**
     * These four fields are set only on the update branch; on the no-update branch they stay null.
     */
    String versionCode;
    String fileSize;
    final IntroActivity introActivity;
    String downloadUrl;
    String filePath;
    
    UpdateCheckListener(final IntroActivity introActivity) {
        this.introActivity = introActivity;
    }
    
    @Override
    public void onDownloadResult(final boolean updateAvailable, final String filePath, final String downloadUrl, final String fileSize, final String versionCode) {
        // When the activity is stopped the result is dropped entirely, so neither the dialog nor
        // proceedToMain runs.
        if (!this.introActivity.stopped) {
            if (updateAvailable) {
                this.filePath = filePath;
                this.downloadUrl = downloadUrl;
                this.fileSize = fileSize;
                this.versionCode = versionCode;
                final ConfirmDialog confirmDialog = new ConfirmDialog(this.introActivity);
                // The size string below must parse as a number, or Double.valueOf throws and the
                // dialog is never shown.
                final String localizedString = LanguageStrings.getLocalizedString(LanguageStrings.noticeLabels);
                // file size in bytes, shown in MB
                final double doubleValue = Double.valueOf(this.fileSize);
                // For example, 5242880 bytes gives 5.0 and is shown as 5. The cast truncates, so
                // 1572864 shows as 1 and anything under 1 MB shows as 0.
                final int megabytes = (int) (doubleValue / 1024.0 / 1024.0);
                // The message is the prompt, then the whole megabyte count, then the confirm text,
                // joined with no added spacing.
                confirmDialog.show(localizedString, LanguageStrings.getLocalizedString(LanguageStrings.dataUpdatePrompts) + megabytes + LanguageStrings.getLocalizedString(LanguageStrings.dataUpdateConfirmMessages), new UpdateDownloadClickListener(this), new UpdateCancelClickListener(this));
            }
            else {
                this.introActivity.proceedToMain();
            }
        }
    }
}
