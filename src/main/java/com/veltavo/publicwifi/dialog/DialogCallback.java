/*
 * Result hook for the dialogs; the shown callers pass null, signalling only completion.
 */
package com.veltavo.publicwifi.dialog;

public interface DialogCallback {
    void onResult(Object obj);
}
