/*
 * A service that owns a WatchThread and talks to it only through two synchronized flags. The
 * thread sets running while it loops, and onDestroy sets stopRequested, which the thread polls
 * each second. Binding is not supported.
 */
package com.veltavo.publicwifi.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.veltavo.publicwifi.util.AppUtils;

public class WiFiService extends Service {
    static final String TAG = WiFiService.class.getSimpleName();

    WatchThread watchThread = new WatchThread(this);

    boolean running = false;
    boolean stopRequested = false;

    /**
     * Interruptions are printed and swallowed, so the calling loop simply continues.
     */
    void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public synchronized boolean isRunning() {
        return this.running;
    }

    public synchronized void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    public synchronized boolean isStopRequested() {
        return this.stopRequested;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
	public void onCreate() {
        super.onCreate();

        AppUtils.logDebug(TAG, "onCreate()");

        setStopRequested(false);

        // Prevents a second loop from starting while one still reports running.
        if (!isRunning()) {
            this.watchThread = new WatchThread(this);
            this.watchThread.start();
        }
    }

    public void onDestroy() {
        super.onDestroy();

        AppUtils.logDebug(TAG, "onDestroy()");

        setStopRequested(true);
        setRunning(false);
    }
}
