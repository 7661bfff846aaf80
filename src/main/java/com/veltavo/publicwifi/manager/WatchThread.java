/*
 * Background loop for WiFiService. It marks the service running, registers the connectivity
 * receiver, then wakes about once a second until the service asks it to stop. On the first pass
 * and every 60th pass after, it either ends the loop when Wi-Fi is off or removes the configured
 * networks.
 */
package com.veltavo.publicwifi.manager;

import com.veltavo.publicwifi.util.AppUtils;

class WatchThread extends Thread {
    final WiFiService service;

    WatchThread(WiFiService service) {
        this.service = service;
    }

    public void run() {
        long tick = 0L;
        this.service.setRunning(true);
        WifiConnectionManager wifiConnectionManager = WifiConnectionManager.getInstance(this.service.getApplicationContext());

        wifiConnectionManager.registerConnectivityReceiver();

        while (true) {
            if (this.service.isStopRequested()) {
                wifiConnectionManager.unregisterConnectivityReceiver();
                break;
            }

            boolean isWifi = wifiConnectionManager.isWifiEnabled();

            AppUtils.logInfo(service.TAG, "WatchThread Thread~ [isRemove = " + isWifi + "]");

            // tick counts one-second sleeps, so these checks run at ticks 0, 60, 120 and so on,
            // roughly once a minute.
            if (tick % 60L == 0L) {
                if (!isWifi) {
                    AppUtils.logInfo(service.TAG, "WatchThread Thread~ [break]");
                    try {
                        wifiConnectionManager.setWifiEnabled(false);
                        wifiConnectionManager.unregisterConnectivityReceiver();
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
                AppUtils.logInfo(service.TAG, "WatchThread Thread~ [removeAllConnectInfo]");
                wifiConnectionManager.removeConfiguredNetworks();
            }
            tick += 1L;

            this.service.sleepMillis(1000);
        }

        // Reached after every break, so the running flag is cleared however the loop ends.
        this.service.setRunning(false);
    }
}
