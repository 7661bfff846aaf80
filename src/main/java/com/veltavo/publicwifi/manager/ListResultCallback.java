/*
 * Receives the list of results once a hotspot search finishes.
 */
package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

public interface ListResultCallback {
    void onResults(ArrayList results);
}
