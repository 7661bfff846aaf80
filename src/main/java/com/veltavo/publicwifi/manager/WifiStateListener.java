/*
 * Callback taking a numeric state code and the related network info.
 */
package com.veltavo.publicwifi.manager;

import android.net.NetworkInfo;

interface WifiStateListener {
    void onWifiStateChanged(int state, NetworkInfo networkInfo);
}
