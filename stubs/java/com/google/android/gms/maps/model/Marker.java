/*
 * Part of the Google Maps stand-in: a marker that the map holds until it is removed or cleared.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final String id;
    private final LatLng position;
    private final String title;
    private final List<Marker> owner;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean infoWindowShown;

    public Marker(String id, MarkerOptions options, List<Marker> owner) {
        this.id = id;
        // The options' anchor is not kept, though Google Maps places the icon by it.
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void showInfoWindow() {
        // Only sets a flag; nothing is drawn.
        infoWindowShown = true;
    }

    public void remove() {
        owner.remove(this);
    }
}
