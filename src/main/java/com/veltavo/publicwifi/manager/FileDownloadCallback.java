/*
 * Reports how a file download ended: a failure, a success with a path, or a cancellation.
 */
package com.veltavo.publicwifi.manager;

/**
 * At most one of these is called per download, after the dialog closes, and only when a callback
 * was set.
 */
public interface FileDownloadCallback {
    void onFailure();

    void onSuccess(String path);

    void onCancelled();
}
