package com.weldanor.utils.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's library (com.weldanor.utils): reading fields of a server's JSON answer.
 */
public class JsonUtils {
    public static String getString(Context context, String url, JSONObject object, String key) throws JSONException {
        return object.getString(key);
    }
}
