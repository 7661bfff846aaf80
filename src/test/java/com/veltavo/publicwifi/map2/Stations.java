/*
 * Returns the key set of NearbyMapFragment's package-visible markerIdByStation map as a wildcard
 * set, so tests in other packages can read which hotspots have markers.
 */
package com.veltavo.publicwifi.map2;

import java.util.Set;

/** The hotspots that the nearby map holds markers for, for tests outside this package. */
public final class Stations {
    private Stations() {
    }

    public static Set<?> on(NearbyMapFragment map) {
        return map.markerIdByStation.keySet();
    }
}
