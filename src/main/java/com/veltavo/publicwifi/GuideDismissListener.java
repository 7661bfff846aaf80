/*
 * Callback that the guide overlay's host runs when the guide is closed.
 */
package com.veltavo.publicwifi;

public interface GuideDismissListener
{
    void onDismiss();
}
