/*
 * Builds a titleless, non-cancelable dialog from a layout resource, gives it a transparent window
 * background and a width capped by a dimension resource, then shows it. Subclasses call
 * showLayout, look up views in the returned dialog and attach listener objects, which later call
 * dismissDialog and notifyCallback. Each show registers a configuration-change receiver and each
 * dismiss unregisters it, so every showLayout needs exactly one matching dismissDialog.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;

public class BaseDialog {
    /**
     * Replaced on every showLayout, and dismissDialog and fitDialogWidth act on the latest one.
     * Calling either before any show fails with a null pointer.
     */
    protected Dialog dialog = null;
    protected HostActivity activity;
    protected DialogCallback callback;

    // Re-fits the dialog width when the configuration changes
    BroadcastReceiver configReceiver = new ConfigChangeReceiver(this);

    public BaseDialog(HostActivity activity) {
        this.activity = activity;
    }

    void fitDialogWidth() {
        LayoutParams lp = new LayoutParams();
        // Starts from the window's current attributes so that only the width and height change.
        lp.copyFrom(dialog.getWindow().getAttributes());

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int maxWidth = activity.getResources().getDimensionPixelSize(R.dimen.dialog_max_width);

        // For example, a 1080-pixel-wide display with a 600-pixel maximum gets 600, while a
        // 480-pixel display fills the whole width.
        if (width > maxWidth) {
            lp.width = maxWidth;
        } else {
            lp.width = LayoutParams.MATCH_PARENT;
        }

        lp.height = LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public Dialog showLayout(int layoutResID) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(layoutResID);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Runs after setContentView because it reads and rewrites the dialog window's attributes.
        fitDialogWidth();

        dialog.setOnCancelListener(new CancelListener(this));
        dialog.setOnShowListener(new ShowListener(this));
        dialog.setOnDismissListener(new DismissListener(this));

        dialog.show();
        activity.registerReceiver(configReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));

        return dialog;
    }

    public void dismissDialog() {
        dialog.dismiss();
        activity.unregisterReceiver(configReceiver);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Always passes null, so a callback learns only that the dialog finished.
     */
    public void notifyCallback() {
        if (callback != null)
            callback.onResult(null);
    }
}
