/*
 * Small org.json helpers: isValidJson reports whether text parses as a JSON object, and the
 * getters use opt lookups that return the given default instead of throwing when a key is missing.
 */
package com.appsflyer;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {

    static boolean isValidJson(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static int getInt(JSONObject object, String key, int defaultValue) {
        return object.optInt(key, defaultValue);
    }

    static String getString(JSONObject object, String key, String defaultValue) {
        return object.optString(key, defaultValue);
    }
}
