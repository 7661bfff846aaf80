/*
 * Callback the menu adapter fires after a language change is confirmed and saved.
 */
package com.veltavo.publicwifi.adapter;

public interface OnChangeListener {
    public void onChanged();
}
