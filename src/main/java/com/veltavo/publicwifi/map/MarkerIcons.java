/*
 * Builds and caches map marker icons scaled to the map zoom, for three icon groups with four
 * variants each. selectMarker clamps the zoom and turns the best-point and lock flags into an
 * index from 0 to 3. It rebuilds the matching half of the cache when the zoom has moved by 0.2 or
 * more, then picks the group from a Base64-encoded code. The shared instance comes from
 * getInstance, and its constructor builds every variant at zoom 14.
 */
package com.veltavo.publicwifi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.util.AppUtils;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MarkerIcons {
    private static MarkerIcons instance = null;

    /**
     * Kept from the first getInstance call; contexts passed to later calls are ignored.
     */
    Context context;
    /**
     * Zoom at which the normal slots (0 and 2) were last built; lockZoom does the same for slots 1
     * and 3. Both start at 0, so the constructor's zoom-14 build always runs.
     */
    float normalZoom;
    float lockZoom;

    final float defaultZoom = 14;
    /**
     * Zoom is clamped to this value, which makes 1.0, the image's own size, the largest scale.
     */
    final float maxZoom = 14;

    /**
     * Index layout shared by the three arrays: 0 normal, 1 locked, 2 best point, 3 best point
     * locked.
     */
    BitmapDescriptor[] ktMarkers = new BitmapDescriptor[4];
    BitmapDescriptor[] lgMarkers = new BitmapDescriptor[4];
    BitmapDescriptor[] skMarkers = new BitmapDescriptor[4];

    int[] ktIcons = {R.drawable.main_map_kt, R.drawable.main_map_kt_lock,
                        R.drawable.main_map_b_kt, R.drawable.main_map_b_kt_lock};
    int[] lgIcons = {R.drawable.main_map_lg, R.drawable.main_map_lg_lock,
                        R.drawable.main_map_b_lg, R.drawable.main_map_b_lg_lock};
    int[] skIcons = {R.drawable.main_map_sk, R.drawable.main_map_sk_lock,
                        R.drawable.main_map_b_sk, R.drawable.main_map_b_sk_lock};

    public MarkerIcons(Context context) {
        this.context = context;

        updateNormalMarkers(defaultZoom);
        updateLockMarkers(defaultZoom);
    }

    public static MarkerIcons getInstance(Context context) {
        if (instance == null) {
            instance = new MarkerIcons(context);
        }

        return instance;
    }

    public BitmapDescriptor createScaledMarker(Context context, int resId, float scale) {
        BitmapDescriptor customMarker = null;

        Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), resId);

        // A negative scale is raised to 0.001, which yields a null marker unless the image is at
        // least 10000 pixels on each side.
        if (scale < 0) {
            scale = 0.001f;
        }

        float originalWidth = imageBitmap.getWidth();
        float originalHeight = imageBitmap.getHeight();

        // For example, a 60-pixel-wide image at scale 0.6 becomes 36 pixels; the int casts below
        // drop any fraction.
        float destWidth = originalWidth * scale;
        float destHeight = originalHeight * scale;

        // Markers smaller than 10px are not created
        if (!(destWidth < 10) && !(destHeight < 10)) {
            Bitmap destScaledBitmap = Bitmap.createScaledBitmap(imageBitmap, (int)destWidth, (int)destHeight, true);
            customMarker = BitmapDescriptorFactory.fromBitmap(destScaledBitmap);

            // The descriptor keeps the scaled bitmap; at scale 1 that is the source itself.
            if (destScaledBitmap != imageBitmap) {
                imageBitmap.recycle();
            }
        }

        return customMarker;
    }

    public BitmapDescriptor selectMarker(boolean bestPoint, String encodeCode, String lockYN, float realZoom) {
        float zoom = 0;

        // Negative zoom becomes 0, and with the cap below, zoom stays within 0 to 14.
        if (realZoom < 0) {
            zoom = 0;
        } else {
            zoom = realZoom;
        }

        if (zoom > maxZoom) {
            zoom = maxZoom;
        }

        int index = 0;
        // A null or empty code decodes to an empty string and undecodable input comes back as
        // text, so the comparisons below never see null.
        String decodeCode = AppUtils.decodeBase64(encodeCode);

        if (bestPoint) {
            index = 2;
        } else {
            index = 0;
        }

        // lockYN must not be null. Only the set matching the lock flag is refreshed, so the other
        // set keeps the zoom it was last built at.
        if (lockYN.equalsIgnoreCase("yes")) {
            index += 1;
            updateLockMarkers(zoom);
        } else {
            updateNormalMarkers(zoom);
        }

        // A code that matches none of the branches falls back to ktMarkers.
        BitmapDescriptor[] targetIcons = ktMarkers;

        try {
            if (decodeCode.equalsIgnoreCase("lg")) {
                targetIcons = lgMarkers;
            } else if (decodeCode.equalsIgnoreCase("kt")) {
                targetIcons = ktMarkers;
            } else if (decodeCode.equalsIgnoreCase("sk")) {
                targetIcons = skMarkers;
            } else if (decodeCode.equalsIgnoreCase("LGU+")) {
                targetIcons = lgMarkers;
            } else if (decodeCode.equalsIgnoreCase("KT")) {
                targetIcons = ktMarkers;
            } else if (decodeCode.equalsIgnoreCase("SKT")) {
                targetIcons = skMarkers;
            }

            return targetIcons[index];
        } catch (Exception e) {
            // Any exception falls back to the ktMarkers entry at the same index.
            return ktMarkers[index];
        }
    }

    public void updateNormalMarkers(float realZoom) {
        float diff = normalZoom - realZoom;

        // Changes smaller than 0.2 either way reuse the cached markers: going from 14.0 to 14.1
        // rebuilds nothing, while 14.0 to 13.5 rebuilds.
        if ((diff > -0.2) && (diff < 0.2)) {
            // do not update
        } else {
            float zoom = realZoom;
            // Scale drops 0.2 per zoom level below 14. Zoom 14 gives 1.0 and zoom 12 gives 0.6.
            // Zoom 9 gives 0 and so a null marker, and zoom 8 gives -0.2, which createScaledMarker
            // clamps.
            float scale = (float) ((10 - (14 - zoom) * 2) / (float) 10);

            ktMarkers[0] = createScaledMarker(context, R.drawable.main_map_kt, scale);
            ktMarkers[2] = createScaledMarker(context, R.drawable.main_map_b_kt, scale);

            lgMarkers[0] = createScaledMarker(context, R.drawable.main_map_lg, scale);
            lgMarkers[2] = createScaledMarker(context, R.drawable.main_map_b_lg, scale);

            skMarkers[0] = createScaledMarker(context, R.drawable.main_map_sk, scale);
            skMarkers[2] = createScaledMarker(context, R.drawable.main_map_b_sk, scale);

            normalZoom = zoom;
        }
    }

    public void updateLockMarkers(float realZoom) {
        float diff = lockZoom - realZoom;

        if ((diff > -0.2) && (diff < 0.2)) {
            // do not update
        } else {
            float zoom = realZoom;
            // Same scale rule as updateNormalMarkers, applied to the four locked variants.
            float scale = (float) ((10 - (14 - zoom) * 2) / (float) 10);

            ktMarkers[1] = createScaledMarker(context, R.drawable.main_map_kt_lock, scale);
            ktMarkers[3] = createScaledMarker(context, R.drawable.main_map_b_kt_lock, scale);

            lgMarkers[1] = createScaledMarker(context, R.drawable.main_map_lg_lock, scale);
            lgMarkers[3] = createScaledMarker(context, R.drawable.main_map_b_lg_lock, scale);

            skMarkers[1] = createScaledMarker(context, R.drawable.main_map_sk_lock, scale);
            skMarkers[3] = createScaledMarker(context, R.drawable.main_map_b_sk_lock, scale);

            lockZoom = zoom;
        }
    }
}
