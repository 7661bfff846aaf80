/*
 * Static helpers: a single replaceable toast, string preferences in a private file named after the
 * package, logging wrappers, file checks, email validation, dp conversion, distance, a cached
 * current location, a root check and Base64 with escaped + and /. getCurrentLocation builds on the
 * preference helpers, and decodeBase64 undoes the escaping that encodeBase64 adds.
 */
package com.veltavo.publicwifi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Only the latest toast is kept; showToast cancels it before showing a new one, so rapid calls
     * replace one another instead of queueing.
     */
    private static Toast currentToast;

    public static void showToast(Context context, String message) {
        if (currentToast != null)
            currentToast.cancel();

        currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void savePreference(Context context, String key, String val) {
        // Mode 0 is private to the app; commit writes synchronously and its boolean result is
        // ignored.
        SharedPreferences shared = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString(key, val);
        editor.commit();
    }

    public static String loadPreference(Context context, String key, String def) {
        SharedPreferences prefers = context.getSharedPreferences(context.getPackageName(), 0);
        return prefers.getString(key, def);
    }

    public static void printException(Exception e) {
        e.printStackTrace();
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void makeDirectory(String pathName) {
        File path = new File(pathName);

        if (!path.exists()) {
            // Also creates any parent directories that do not yet exist.
            path.mkdirs();
        }
    }

    public static void deleteFile(String pathName) {
        File path = new File(pathName);

        if (path.exists()) {
            path.delete();
        }
    }

    public static boolean isValidEmail(String email) {
        String regex = "^[\\w\\-]([\\.\\w\\-]*[\\w\\-])?@([\\w\\-]+\\.)+[a-zA-Z]{2,}$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static int dpToPx(Context context, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        // Truncates toward zero: 3 dp at density 1.5 is 4.5 px and returns 4.
        return (int) px;
    }

    public static double distanceBetween(LatLng a, LatLng b) {
        Location locA = new Location("point A");
        locA.setLatitude(a.latitude);
        locA.setLongitude(a.longitude);
        Location locB = new Location("point B");
        locB.setLatitude(b.latitude);
        locB.setLongitude(b.longitude);
        // The result is in meters, as Location.distanceTo reports.
        return locA.distanceTo(locB);
    }

    private static final String TAG = AppUtils.class.getSimpleName();

    public static double[] getCurrentLocation(Context context) {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;

        double[] result = new double[2];
        String savedLat = loadPreference(context, "latitude", "");
        String savedLong = loadPreference(context, "longitude", "");

        // A saved pair wins whenever both values are non-empty and neither is the literal 0.0, so
        // after the first successful location the providers are no longer queried.
        if ((savedLat.length() > 0) && (savedLong.length() > 0) && !savedLat.equals("0.0") && !savedLong.equals("0.0")) {
            result[0] = Double.parseDouble(savedLat);
            result[1] = Double.parseDouble(savedLong);
            logDebug(TAG, "Map - CurrentLocation - SHARED_PREFERENCE_LOCATION - " + result[0] + " : " + result[1]);
        } else {
            // GPS is tried first; the network provider is used only when GPS has no last known
            // location.
            if ((location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)) == null) {
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                logDebug(TAG, "Map - CurrentLocation - USE NETWORK_PROVIDER");
            } else {
                logDebug(TAG, "Map - CurrentLocation - USE GPS_PROVIDER");
            }

            // With no location from either provider, the result stays at the array default of 0.0,
            // 0.0 and nothing is saved.
            if (location == null) {
                logDebug(TAG, "Map - CurrentLocation - NONE_LOCATION");
            } else {
                result[0] = location.getLatitude();
                result[1] = location.getLongitude();
                logDebug(TAG, "Map - CurrentLocation - SAVED_LOCATION - " + result[0] + " : " + result[1]);

                // Saving here is what lets later calls take the preference branch above.
                savePreference(context, "latitude", String.valueOf(result[0]));
                savePreference(context, "longitude", String.valueOf(result[1]));
            }
        }

        return result;
    }

    public static boolean isRooted() {
        boolean isRootingFlag = false;

        try {
            // Any exception from starting su, such as the IOException thrown when it cannot be
            // run, yields false. A process that does start is destroyed at once.
            Runtime.getRuntime().exec("su").destroy();
            isRootingFlag = true;
        } catch (Exception e) {
            isRootingFlag = false;
        }

        logDebug("Rooting", "isRootingFlag = " + isRootingFlag);

        return isRootingFlag;
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static String encodeBase64(String value) {
        String result = "";

        // Null or empty input returns an empty string without encoding.
        if ((value != null) && !value.equals("")) {
            try {
                String utf8Str = new String(value.getBytes(), "UTF-8");
                result = Base64.encodeToString(utf8Str.getBytes(), Base64.DEFAULT);
                // Base64.DEFAULT wraps lines and ends with a newline. Only + and / are escaped, as
                // %2B and %2F, so output containing ab+c/ becomes ab%2Bc%2F.
                result = result.replace("+", "%2B").replace("/", "%2F");
            } catch (UnsupportedEncodingException e) {
                result = value;
                e.printStackTrace();
            }
        }

        return result;
    }

    public static String decodeBase64(String value) {
        String result = "";

        if ((value != null) && !value.equals("")) {
            try {
                // Undoes the encodeBase64 escaping before decoding. Because this reassigns value,
                // a failure below returns the unescaped text instead of the caller's original.
                value = value.replace("%2B", "+").replace("%2F", "/");

                result = new String(Base64.decode(value.getBytes(), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                result = value;
                e.printStackTrace();
            } catch (Exception e) {
                result = value;
                e.printStackTrace();
            }
        }

        return result;
    }

    public static void logErrorWithTag(String message) {
        logError(TAG, message);
    }

    public static void logDebugWithTag(String message) {
        logDebug(TAG, message);
    }
}
