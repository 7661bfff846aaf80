/*
 * Part of the Google Maps stand-in: tells the camera listener of a move, after the move.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

final class CameraChangeTask implements Runnable {
    private final GoogleMap map;
    private final CameraPosition position;

    CameraChangeTask(GoogleMap map, CameraPosition position) {
        this.map = map;
        this.position = position;
    }

    @Override
    public void run() {
        if (map.cameraChangeListener != null) {
            map.cameraChangeListener.onCameraChange(position);
        }
    }
}
