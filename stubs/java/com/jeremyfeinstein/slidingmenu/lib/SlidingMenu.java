/*
 * Replacement for the SlidingMenu library, which is not served to this build. It holds the
 * content view, the menu behind it and a second menu, shows one of them at a time (without the
 * sliding) and calls the open and close listeners.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int CONTENT = 0;
    public static final int MENU = 1;
    public static final int SECONDARY_MENU = 2;

    private final View[] views = new View[3];
    private int showing = CONTENT;
    private OnOpenedListener openedListener;
    private OnOpenedListener secondaryOpenListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View view) {
        setView(CONTENT, view);
    }

    public void setMenu(View view) {
        setView(MENU, view);
    }

    public void setSecondaryMenu(View view) {
        setView(SECONDARY_MENU, view);
    }

    private void setView(int which, View view) {
        if (views[which] != null) {
            removeView(views[which]);
        }
        views[which] = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(which == showing ? View.VISIBLE : View.GONE);
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setSecondaryOnOpenListener(OnOpenedListener listener) {
        secondaryOpenListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public int getShowing() {
        return showing;
    }

    public void showContent() {
        if (show(CONTENT) && closedListener != null) {
            closedListener.onClosed();
        }
    }

    public void showMenu() {
        if (show(MENU) && openedListener != null) {
            openedListener.onOpened();
        }
    }

    public void showSecondaryMenu() {
        if (show(SECONDARY_MENU) && secondaryOpenListener != null) {
            secondaryOpenListener.onOpened();
        }
    }

    public void toggle() {
        if (showing == CONTENT) {
            showMenu();
        } else {
            showContent();
        }
    }

    /** Shows one view and hides the others; false when it was already showing. */
    private boolean show(int which) {
        if (showing == which) {
            return false;
        }
        showing = which;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                // Hidden views are GONE, so one view fills the frame; in the library the open menu
                // lies behind the content, which stays partly in sight.
                views[i].setVisibility(i == which ? View.VISIBLE : View.GONE);
            }
        }
        return true;
    }
}
