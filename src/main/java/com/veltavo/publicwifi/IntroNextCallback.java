/*
 * Dialog callback that moves IntroActivity to its next page on any result; the result value is
 * ignored.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.dialog.DialogCallback;

class IntroNextCallback implements DialogCallback
{
    final IntroActivity introActivity;
    
    IntroNextCallback(final IntroActivity introActivity) {
        this.introActivity = introActivity;
    }
    
    @Override
    public void onResult(final Object result) {
        this.introActivity.showNextPage();
    }
}
