/*
 * Turns the numeric state codes it receives into log lines and, for two codes, into calls on
 * WifiConnectionManager. Code 5 records the connected network, and code 7 removes it, but only
 * while the saved Wi-Fi switch is on. Every other code is only logged or, if unknown, ignored, and
 * the NetworkInfo argument is never used.
 */
package com.veltavo.publicwifi.manager;

import android.net.NetworkInfo;

import com.veltavo.publicwifi.util.AppUtils;

class WifiStateHandler implements WifiStateListener {
    final WifiConnectionManager manager;

    WifiStateHandler(WifiConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWifiStateChanged(int state, NetworkInfo info) {
        switch (state) {
            case 0:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] WIFI_STATE_DISABLED");
                return;
            case 1:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] WIFI_STATE_DISABLING");
                return;
            case 2:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] WIFI_STATE_ENABLED");
                return;
            case 3:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] WIFI_STATE_ENABLING");
                return;
            case 4:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] WIFI_STATE_UNKNOWN");
                return;
            case 5:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] NETWORK_STATE_CONNECTED");
                this.manager.saveConnectedNetworkId();
                return;
            case 6:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] NETWORK_STATE_CONNECTING");
                return;
            case 7:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] NETWORK_STATE_DISCONNECTED");
                // Cleanup runs only while the switch stored by setWifiEnabled is on. When it is
                // off, the recorded id is left in place.
                if (this.manager.isWifiEnabled()) {
                    this.manager.removeCurrentConnection();
                    return;
                }
                return;
            case 8:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] NETWORK_STATE_DISCONNECTING");
                return;
            case 9:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] NETWORK_STATE_SUSPENDED");
                return;
            // Code 10 logs the same text as code 0.
            case 10:
                AppUtils.logInfo(WifiConnectionManager.TAG, "[WifiMonitor] WIFI_STATE_DISABLED");
                return;
            default:
                return;
        }
    }
}
