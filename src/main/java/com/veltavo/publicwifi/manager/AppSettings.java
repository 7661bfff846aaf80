/*
 * Stores and reads app preferences in the SharedPreferences file named after the package, opened
 * in private mode (0): two distance choices, a user email, a mobile-data permission flag and
 * several shown-once dialog flags. Every setter writes one key and calls commit(), which writes
 * synchronously, so a getter called right after sees the new value. Each getter supplies its own
 * default when the key is absent: 1 for the own distance, 0 for the map distance, an empty string
 * for the email and false for every flag.
 */
package com.veltavo.publicwifi.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    public static void setMyDistance(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("Key_MyDistanceMeter", value);
        editor.commit();
    }

    /**
     * Maps the stored distance choice to a label: 1 gives 500m, 2 gives 1km and 3 gives 3km. Any
     * other value yields null, so a caller that displays the label must handle null. With nothing
     * stored, getMyDistance returns 1 and the label is 500m.
     */
    public static String getMyDistanceLabel(Context context) {
        int distance = getMyDistance(context);
        if (distance == 1) {
            return "500m";
        }
        if (distance == 2) {
            return "1km";
        }
        if (distance == 3) {
            return "3km";
        }
        return null;
    }

    public static void setUserEmail(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Key_UserEmail", value);
        editor.commit();
    }

    /**
     * The default of 1 is a value that getMyDistanceLabel knows, so an unset preference still gets
     * a label.
     */
    public static int getMyDistance(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getInt("Key_MyDistanceMeter", 1);
    }

    public static String getUserEmail(Context context) {
        // An unset email comes back as an empty string, not null.
        return context.getSharedPreferences(context.getPackageName(), 0).getString("Key_UserEmail", "");
    }

    public static void setMapDistance(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("Key_MapDistanceMeter", value);
        editor.commit();
    }

    /**
     * Unlike the own distance, the map distance defaults to 0 when unset.
     */
    public static int getMapDistance(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getInt("Key_MapDistanceMeter", 0);
    }

    public static void setGuideViewShown(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Key_ShowGuideView", value);
        editor.commit();
    }

    public static boolean isGuideViewShown(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean("Key_ShowGuideView", false);
    }

    public static void setPermission3g4g(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Key_Permission3g4g", value);
        editor.commit();
    }

    /**
     * WifiConnectionManager.getNetworkState reads this flag to choose between 1 (mobile data
     * allowed) and -2 (not allowed) when the active network is not Wi-Fi. It stays false until
     * set.
     */
    public static boolean hasPermission3g4g(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean("Key_Permission3g4g", false);
    }

    public static void setSettingPreviewDialogShown(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Key_ShowSettingPreviewDlalog", value);
        editor.commit();
    }

    public static boolean isSettingPreviewDialogShown(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean("Key_ShowSettingPreviewDlalog", false);
    }

    public static void setWifi3g4gDialogShown(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Key_ShowWifi3g4gDlalog", value);
        editor.commit();
    }

    public static boolean isWifi3g4gDialogShown(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean("Key_ShowWifi3g4gDlalog", false);
    }
}
