/*
 * Typed get and put pairs keyed by strings, plus clear; each getter takes the value its caller
 * falls back on for that key.
 */
package app.prefs3;

/**
 * A store of key-value preferences.
 */
public interface PreferenceStore {
    void clear();

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);
}
