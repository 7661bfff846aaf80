/*
 * Cancel handler for the data-update prompt: it skips the download and sends IntroActivity on
 * through proceedToMain.
 */
package com.veltavo.publicwifi;

import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener
{
    final UpdateCheckListener updateCheck;
    
    UpdateCancelClickListener(final UpdateCheckListener updateCheck) {
        this.updateCheck = updateCheck;
    }
    
    @Override
    public void onClick(final View view) {
        this.updateCheck.introActivity.proceedToMain();
    }
}
