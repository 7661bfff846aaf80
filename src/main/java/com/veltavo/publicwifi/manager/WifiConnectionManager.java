/*
 * Tracks the device's network state and removes saved Wi-Fi configurations for one fixed SSID. A
 * WifiStateReceiver reports connectivity changes to a WifiStateHandler, which calls
 * saveConnectedNetworkId on connect and removeCurrentConnection on disconnect. Those two share
 * connectedNetworkId and connectedSsid, so a connect must be recorded before a disconnect can
 * remove anything. The on/off switch is persisted under its own preference key and also starts or
 * stops a service by action name. getInstance keeps one shared object, created with the first
 * context passed in.
 */
package com.veltavo.publicwifi.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.veltavo.publicwifi.util.AppUtils;

import java.util.List;

public class WifiConnectionManager {

    static final String TAG = WifiConnectionManager.class.getSimpleName();
    static WifiConnectionManager instance = null;

    private WifiStateReceiver connectivityReceiver;
    private boolean wifiEnabled = false;
    private int connectedNetworkId = -1;
    private String connectedSsid = "";
    private Context context;

    WifiStateListener stateListener = new WifiStateHandler(this);

    public WifiConnectionManager(Context context) {
        this.context = context;
        this.connectivityReceiver = new WifiStateReceiver(this,this.context);
        this.connectivityReceiver.setListener(stateListener);
    }

    public static WifiConnectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new WifiConnectionManager(context);
        }
        return instance;
    }

    // 2: Wi-Fi, 1: mobile data allowed, -2: mobile data not allowed, -1: not connected
    public int getNetworkState() {
        // Without a mobile network entry, only Wi-Fi is checked. Otherwise, when either network is
        // connected, the active network's type name decides, and a non-Wi-Fi active network gives
        // 1 or -2 depending on AppSettings.hasPermission3g4g. Example: connected over mobile data
        // with the permission unset gives -2.
        int result = -1;
        ConnectivityManager connManager = this.connectivityReceiver.getConnectivityManager();
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mobile == null) {
            if (wifi.isConnected())
                result = 2;
            return result;
        }

        if (mobile.isConnected() || wifi.isConnected()) {
            String activeTypeName = connManager.getActiveNetworkInfo().getTypeName();
            if (activeTypeName.toUpperCase().equals("WIFI")) {
                result = 2;
            } else {
                boolean permission3g = AppSettings.hasPermission3g4g(this.context);
                if (permission3g) {
                    result = 1;
                } else {
                    result = -2;
                }
            }
            return result;
        }

        return result;
    }

    /**
     * Persists the switch before acting on it. Turning it off also unregisters the connectivity
     * receiver, but turning it on does not register it here, so registerConnectivityReceiver must
     * be called separately.
     */
    public void setWifiEnabled(boolean value) {
        SharedPreferences pref = this.context.getSharedPreferences(this.context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        this.wifiEnabled = value;
        editor.putBoolean("PreferencesKey_Wifi", this.wifiEnabled);
        editor.commit();

        // The package makes the intent explicit, which Android 5 and later require of services.
        if (this.wifiEnabled) {
            this.context.startService(new Intent("com.veltavo.publicwifi.manager.WiFiService").setPackage(this.context.getPackageName()));
        } else {
            this.context.stopService(new Intent("com.veltavo.publicwifi.manager.WiFiService").setPackage(this.context.getPackageName()));
           this.unregisterConnectivityReceiver();
        }
    }

    public String getConnectedSsid() {
        String result = "";
        try {
            WifiManager wifiManager = connectivityReceiver.getWifiManager();
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Android 4.2 and later quote the SSID.
            result = wifiInfo.getSSID().replace("\"", "");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reloads the cached field from preferences on every call, defaulting to false, so the stored
     * value always overrides the field.
     */
    public boolean isWifiEnabled() {
        SharedPreferences pref = this.context.getSharedPreferences(this.context.getPackageName(), 0);
        this.wifiEnabled = pref.getBoolean("PreferencesKey_Wifi", false);
        return this.wifiEnabled;
    }

    public void registerConnectivityReceiver() {
        context.registerReceiver(connectivityReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Exceptions are swallowed, so calling this when the receiver was never registered has no
     * visible effect; Context.unregisterReceiver throws IllegalArgumentException in that case.
     */
    public void unregisterConnectivityReceiver() {
        try {
            if (this.connectivityReceiver != null && this.context != null) {
                this.context.unregisterReceiver(this.connectivityReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes every saved configuration whose unquoted SSID matches the fixed name, ignoring case,
     * except the one currently connected, and saves after each removal. Any exception, such as a
     * null list, silently ends the loop.
     */
    public void removeConfiguredNetworks() {
        try {
            WifiManager wifiManager = connectivityReceiver.getWifiManager();
            wifiManager.saveConfiguration();
            List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration conf : configurations) {
                int id = conf.networkId;
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo.getNetworkId() != id && "Public WiFi Free".equalsIgnoreCase(conf.SSID.replace("\"", ""))) {
                    wifiManager.removeNetwork(id);
                    wifiManager.saveConfiguration();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records the id and unquoted SSID of the current connection so that removeCurrentConnection
     * can still act after the disconnect, when the connection info no longer describes this
     * network.
     */
    public void saveConnectedNetworkId() {
        WifiManager wifiManager = connectivityReceiver.getWifiManager();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        connectedNetworkId = wifiInfo.getNetworkId();
        connectedSsid = getConnectedSsid();
        AppUtils.logInfo(TAG, "set connect id = " + connectedNetworkId);
    }

    /**
     * Removes the remembered network only when it was connected as "Public WiFi Free"; after the
     * disconnect the current SSID no longer tells. The id goes back to -1 either way, so each
     * connection is handled at most once.
     */
    public void removeCurrentConnection() {
        if (connectedNetworkId >= 0) {
            WifiManager wifiManager = connectivityReceiver.getWifiManager();
            wifiManager.saveConfiguration();
            AppUtils.logInfo(TAG, "removeCurrentConnectInfo id = " + connectedNetworkId);
            if ("Public WiFi Free".equalsIgnoreCase(connectedSsid)) {
                wifiManager.removeNetwork(connectedNetworkId);
                wifiManager.saveConfiguration();
            }
        }
        connectedNetworkId = -1;
    }
}
