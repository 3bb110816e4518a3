/*
 * Reads and writes single values in one private SharedPreferences file, reached through the
 * MyApplication singleton. Writes go through apply. Every getter reads the file's full map and
 * falls back to a default instead of failing when a key is missing or holds another type.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltera.findjobs.MyApplication;

import java.util.Map;

/**
 * Static helpers over the app's settings file. The int helpers take the value before the key.
 */
public final class Preferences {

    public static final String PREFS_NAME = "com.eltera.findjobs_EsattoApp";

    private Preferences() {
    }

    public static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(int value, String key) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows already sees the new value.
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void saveInt(int value, String key) {
        putInt(value, key);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /** The stored value as text, whatever type it was saved as; "" when absent. */
    public static String getString(String key) {
        return String.valueOf(get(key));
    }

    /** The stored value as it was saved, or "" when absent. */
    public static Object get(String key) {
        Map<String, ?> all = getPreferences().getAll();
        Object value = all.get(key);
        // Returning "" instead of null lets getString yield "" and spares getInt and getBoolean a
        // null check.
        return value == null ? "" : value;
    }

    public static int getInt(String key) {
        Object value = get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                // A missing key arrives here as "" and fails to parse, so it reads as 0; a stored
                // "42" reads as 42.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean getBoolean(String key) {
        Object value = get(key);
        // Only a stored Boolean true gives true; a missing key, the String "true" or any other
        // type gives false.
        return value instanceof Boolean && (Boolean) value;
    }
}
