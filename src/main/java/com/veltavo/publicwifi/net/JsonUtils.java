/*
 * Lenient helpers over org.json. They return an empty string, null or an empty list instead of
 * throwing when the text or key is missing or malformed.
 */
package com.veltavo.publicwifi.net;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static String getString(String json, String key) {
        String str = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            str = jsonObject.getString(key);
        } catch (JSONException e) {
        }
        return str;
    }

    public static String getNestedString(String json, String objectKey, String key) {
        String str = "";
        try {
            JSONObject jsonObject = getJsonObject(json, objectKey);
            if (jsonObject != null) {
                str = jsonObject.getString(key);
            }
        } catch (JSONException e) {
        }
        return str;
    }

    public static JSONObject getJsonObject(String json, String key) {
        JSONObject jsonObject = null;
        try {
            JSONObject root = new JSONObject(json);
            if (root != null) {
                jsonObject = root.getJSONObject(key);
            }
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * Each array element is returned as its own JSON string, to be read again with getString. An
     * error partway through returns the elements gathered so far.
     */
    public static ArrayList getJsonList(String json, String key) {
        ArrayList list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The value is read as a string and then parsed again as an array, so a key holding an
            // object or a scalar yields an empty list.
            JSONArray jsonArray = new JSONArray(jsonObject.getString(key));
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getJSONObject(i).toString());
            }
            return list;
        } catch (JSONException e) {
        }
        return list;
    }
}
