/*
 * Back-button handler that setTopButtonMode(2) installs on the top bar.
 */
package com.veltavo.publicwifi;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Back button handler. It closes the soft keyboard before calling host.fragmentManager.popBackStack().
 */
class KeyboardBackClickListener implements View.OnClickListener
{
    final SlidingGuideActivity host;
    
    KeyboardBackClickListener(final SlidingGuideActivity host) {
        this.host = host;
    }
    
    /**
     * The keyboard is hidden with menuButton's window token; in mode 2 menuButton is only
     * INVISIBLE, so it stays attached to the window and its token stays usable.
     */
    @Override
    public void onClick(final View view) {
        ((InputMethodManager)this.host.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.host.menuButton.getWindowToken(), 0);
        this.host.fragmentManager.popBackStack();
    }
}
