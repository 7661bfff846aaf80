/*
 * Part of the SlidingMenu replacement: the helper that a sliding activity hands its views and
 * its life cycle to. b() shows the content, c() toggles the menu, d() shows the second menu.
 */
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class a {
    private static final String SHOWING = "SlidingMenu.showing";
    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View content;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** onCreate */
    public void a(Bundle bundle) {
        slidingMenu = new SlidingMenu(activity);
    }

    /** onPostCreate: puts the content and the menus together in the window. */
    public void b(Bundle bundle) {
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

    /** onSaveInstanceState */
    public void c(Bundle bundle) {
        bundle.putInt(SHOWING, slidingMenu.getShowing());
    }

    /** the content view */
    public void a(View view, ViewGroup.LayoutParams layoutParams) {
        content = view;
    }

    /** the menu behind the content */
    public void b(View view, ViewGroup.LayoutParams layoutParams) {
        slidingMenu.setMenu(view);
    }

    public View a(int id) {
        return slidingMenu == null ? null : slidingMenu.findViewById(id);
    }

    public SlidingMenu a() {
        return slidingMenu;
    }

    public void b() {
        slidingMenu.showContent();
    }

    public void c() {
        slidingMenu.toggle();
    }

    public void d() {
        slidingMenu.showSecondaryMenu();
    }

    /** onKeyUp: back closes an open menu. */
    public boolean a(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.getShowing() != SlidingMenu.CONTENT) {
            slidingMenu.showContent();
            return true;
        }
        return false;
    }
}
