/*
 * Forwards touches on a BaseFragment's root view to that fragment's onTouchEvent, whose return
 * value decides whether the touch is consumed.
 */
package com.veltavo.publicwifi.map2;

import android.view.MotionEvent;
import android.view.View;

class TouchDelegateListener implements View.OnTouchListener {
    final BaseFragment outer;

    TouchDelegateListener(BaseFragment basefragment) {
        outer = basefragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return outer.onTouchEvent(motionevent);
    }
}
