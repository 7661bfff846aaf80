/*
 * Part of the SlidingMenu replacement: told when the content shows again after a menu.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public interface OnClosedListener {
    void onClosed();
}
