/*
 * Comparator that sorts ApInfo entries nearest first, comparing only their distance field.
 */
package com.veltavo.publicwifi.adapter;

import com.veltavo.publicwifi.map.ApInfo;

import java.util.Comparator;

// orders access points by ascending distance
class DistanceComparator implements Comparator<ApInfo> {
    DistanceComparator(NearbyResultCallback callback) {
        this.callback = callback;
    }

    final NearbyResultCallback callback;

    /**
     * Returns only 1, 0 or -1. For example, distances 120 and 80 give 1, so the 80 m entry sorts
     * before the 120 m one.
     */
    public int compareDistance(ApInfo o1, ApInfo o2) {

        if (o1.distance > o2.distance) {
            return 1;
        } else if (o1.distance == o2.distance) {
            return 0;
        } else {
            return -1;
        }

    }

    @Override
    public int compare(ApInfo o1, ApInfo o2) {
        return compareDistance(o1, o2);
    }
}
