/*
 * Closes the guide overlay when its confirm button is pressed: it stores the checkbox state
 * through AppSettings, runs the host's dismiss callback if one is set, and then hides the guide.
 */
package com.veltavo.publicwifi;

import android.view.View;

import com.veltavo.publicwifi.manager.AppSettings;

class GuideConfirmClickListener implements View.OnClickListener
{
    final SlidingGuideActivity host;
    
    GuideConfirmClickListener(final SlidingGuideActivity host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        final boolean checked = this.host.agreeCheckBox.isChecked();
        AppSettings.setGuideViewShown(this.host.getApplicationContext(), checked);
        if (this.host.dismissCallback != null) {
            this.host.dismissCallback.onDismiss();
        }
        this.host.setGuideVisible(false, null);
    }
}
