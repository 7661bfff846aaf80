/*
 * Menu-button handler that setTopButtonMode(1) installs: it hides the soft keyboard, then toggles
 * the sliding menu open or closed.
 */
package com.veltavo.publicwifi;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardDismissClickListener implements View.OnClickListener
{
    final SlidingGuideActivity host;
    
    KeyboardDismissClickListener(final SlidingGuideActivity host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        ((InputMethodManager)this.host.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.host.menuButton.getWindowToken(), 0);
        this.host.toggleMenu();
    }
}
