/*
 * Dialog callback that finishes IntroActivity on any result; the result value is ignored.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.dialog.DialogCallback;

class IntroExitCallback implements DialogCallback
{
    final IntroActivity introActivity;
    
    IntroExitCallback(final IntroActivity introActivity) {
        this.introActivity = introActivity;
    }
    
    @Override
    public void onResult(final Object result) {
        this.introActivity.finish();
    }
}
