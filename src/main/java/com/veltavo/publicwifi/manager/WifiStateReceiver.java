/*
 * Translates Wi-Fi state and connectivity broadcasts into the integer codes passed to
 * WifiStateListener. It fetches WifiManager and ConnectivityManager once at construction and
 * exposes them through getters. onReceive reads the live state from those managers rather than
 * from the intent, and does nothing until a listener is set.
 */
package com.veltavo.publicwifi.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

class WifiStateReceiver extends BroadcastReceiver {
    final WifiConnectionManager owner;
    private WifiManager wifiManager = null;
    private ConnectivityManager connectivityManager = null;
    private WifiStateListener listener = null;

    public WifiStateReceiver(WifiConnectionManager owner, Context context) {
        this.owner = owner;
        this.wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        this.connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public WifiManager getWifiManager() {
        return this.wifiManager;
    }

    public void setListener(WifiStateListener listener) {
        this.listener = listener;
    }

    public ConnectivityManager getConnectivityManager() {
        return this.connectivityManager;
    }

    // Forwards Wi-Fi and connectivity changes to the listener as the app's own state codes
    public void onReceive(Context context, Intent intent) {
        // With no listener, every broadcast is ignored. Actions other than the two handled below
        // also produce nothing.
        if (this.listener != null) {
            String action = intent.getAction();
            // Changes in the Wi-Fi radio map to codes 0 to 4: disabled 0, disabling 1, enabled 2,
            // enabling 3, unknown 4. These codes carry no NetworkInfo.
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // Uses the state the manager reports at the moment the broadcast is handled.
                switch (this.wifiManager.getWifiState()) {
                    case WifiManager.WIFI_STATE_DISABLING: {
                        this.listener.onWifiStateChanged(1, null);
                        break;
                    }
                    case WifiManager.WIFI_STATE_DISABLED: {
                        this.listener.onWifiStateChanged(0, null);
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLING: {
                        this.listener.onWifiStateChanged(3, null);
                        break;
                    }
                    case WifiManager.WIFI_STATE_ENABLED: {
                        this.listener.onWifiStateChanged(2, null);
                        break;
                    }
                    case WifiManager.WIFI_STATE_UNKNOWN: {
                        this.listener.onWifiStateChanged(4, null);
                        break;
                    }
                }
            } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Connection changes map to codes 5 to 10: connected 5, connecting 6, disconnected
                // 7, disconnecting 8, suspended 9, unknown 10. Each of these passes the Wi-Fi
                // NetworkInfo along.
                NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A missing or unavailable Wi-Fi network sends no code at all.
                if ((networkInfo != null) && (networkInfo.isAvailable())) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        this.listener.onWifiStateChanged(5, networkInfo);
                    } else if (networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                        this.listener.onWifiStateChanged(6, networkInfo);
                    } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                        this.listener.onWifiStateChanged(7, networkInfo);
                    } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTING) {
                        this.listener.onWifiStateChanged(8, networkInfo);
                    } else if (networkInfo.getState() == NetworkInfo.State.SUSPENDED) {
                        this.listener.onWifiStateChanged(9, networkInfo);
                    } else if (networkInfo.getState() == NetworkInfo.State.UNKNOWN) {
                        this.listener.onWifiStateChanged(10, networkInfo);
                    }
                }
            }
        }
    }
}
