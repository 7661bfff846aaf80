/*
 * Part of the SlidingMenu replacement: told when a menu opens.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public interface OnOpenedListener {
    void onOpened();
}
