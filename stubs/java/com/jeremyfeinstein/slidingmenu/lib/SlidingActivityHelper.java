/*
 * Part of the SlidingMenu replacement: the helper that a sliding activity hands its views and
 * its life cycle to.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlidingActivityHelper {
    private static final String SHOWING = "SlidingMenu.showing";
    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View content;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle bundle) {
        slidingMenu = new SlidingMenu(activity);
    }

    /** Puts the content and the menus together in the window. */
    public void onPostCreate(Bundle bundle) {
        // If setContentView was never called, this fails with a NullPointerException; the library
        // checks both views first and throws IllegalStateException.
        ViewGroup parent = (ViewGroup) content.getParent();
        parent.removeView(content);
        slidingMenu.setContent(content);
        parent.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int showing = bundle == null ? SlidingMenu.CONTENT : bundle.getInt(SHOWING, SlidingMenu.CONTENT);
        if (showing == SlidingMenu.MENU) {
            slidingMenu.showMenu();
        } else if (showing == SlidingMenu.SECONDARY_MENU) {
            slidingMenu.showSecondaryMenu();
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt(SHOWING, slidingMenu.getShowing());
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        content = view;
    }

    /** the menu behind the content */
    public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
        slidingMenu.setMenu(view);
    }

    public View findViewById(int id) {
        return slidingMenu == null ? null : slidingMenu.findViewById(id);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void showContent() {
        slidingMenu.showContent();
    }

    public void toggle() {
        slidingMenu.toggle();
    }

    public void showSecondaryMenu() {
        slidingMenu.showSecondaryMenu();
    }

    /** Back closes an open menu. */
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.getShowing() != SlidingMenu.CONTENT) {
            slidingMenu.showContent();
            return true;
        }
        return false;
    }
}
