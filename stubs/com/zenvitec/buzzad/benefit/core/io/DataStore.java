// Stand-in for the com.zenvitec SDK's key-value store (absent): the app's SharedPreferences for this SDK app id.
package com.zenvitec.buzzad.benefit.core.io;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    private final SharedPreferences preferences;

    public DataStore(Context context, String appId) {
        preferences = context.getSharedPreferences("zenvitec_datastore_" + appId, Context.MODE_PRIVATE);
    }

    /** The value stored under key as this type (primitive classes read as their box), or null when absent or of another type. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        if (!preferences.contains(key)) {
            return null;
        }
        try {
            if (type == String.class) {
                return (T) preferences.getString(key, null);
            } else if (type == Long.class || type == long.class) {
                return (T) Long.valueOf(preferences.getLong(key, 0L));
            } else if (type == Integer.class || type == int.class) {
                return (T) Integer.valueOf(preferences.getInt(key, 0));
            } else if (type == Boolean.class || type == boolean.class) {
                return (T) Boolean.valueOf(preferences.getBoolean(key, false));
            } else if (type == Float.class || type == float.class) {
                return (T) Float.valueOf(preferences.getFloat(key, 0f));
            }
        } catch (ClassCastException e) {
            return null;
        }
        return null;
    }

    /** Stores a String, Long, Integer, Boolean or Float; null removes the key. */
    public void set(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
