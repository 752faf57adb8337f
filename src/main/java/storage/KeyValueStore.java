/*
 * Process-wide wrapper around one private SharedPreferences file. init must run before getInstance
 * is used, because getInstance returns null until then. Each getter takes a default for missing
 * keys; each setter commits its own edit.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent key/value store of the app (SharedPreferences); init runs when the app starts.
 */
public class KeyValueStore {

    /**
     * volatile so that an instance set by init on one thread is seen by others.
     */
    private static volatile KeyValueStore instance;
    private final SharedPreferences preferences;

    private KeyValueStore(Context context) {
        preferences = context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is used so the store holds no activity; calling init again
        // replaces the instance with one on the same file.
        instance = new KeyValueStore(context.getApplicationContext());
    }

    public static KeyValueStore getInstance() {
        return instance;
    }

    /**
     * Null when nothing is stored.
     */
    public String getString(String key) {
        // Like the other getters, this throws ClassCastException if the key holds a value of
        // another type.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBool(String key) {
        return getBool(key, false);
    }

    public boolean getBool(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
