/*
 * Stores and reads single values in the app's private config preferences, picking the typed
 * SharedPreferences call from the runtime type of the value or of the default.
 */
package com.telrevex.office.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevex.office.App;

/**
 * SharedPreferences helper. The type of the default value decides how a key is read.
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp() {
        return App.getIntance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text; null removes the key, as putString
            // with null does.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String or null default reads a string; a key stored with another type then throws a
        // ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
