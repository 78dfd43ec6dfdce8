/*
 * Keeps a few app values in the default SharedPreferences, each with an in-memory cache: login
 * tokens keyed by a seamless id, a camera switch delay, a one-time dialog flag and per-instance
 * locked-frame maps. All public methods are synchronized on the instance and write through one
 * shared Editor, where apply updates the in-memory preferences at once and queues the disk write.
 * The token map and frame maps are each stored as one string of key:value pairs joined by
 * semicolons, parsed on first use and written back whole.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class AppPreferences {
    private final SparseArray<SparseArray<String>> lockedFrames = new SparseArray<>();
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;
    private String sessionToken;
    private int cameraSwitchDelay;
    private HashMap<String, String> tokenDictionary;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    /**
     * Reads the stored token only while the cache is null, so a stored null is read again on each
     * call.
     */
    private synchronized String getSessionToken() {
        if (sessionToken == null) {
            sessionToken = prefs.getString("SEAMLESS_LOGIN_TOKEN", null);
        }

        return sessionToken;
    }

    @Deprecated
    private synchronized void setSessionToken(String token) {
        sessionToken = token;
        editor.putString("SEAMLESS_LOGIN_TOKEN", token);
        editor.apply();
    }

    /**
     * The dictionary is loaded and the token resolved only on the first call; later calls return
     * the cached token whatever id is passed. On that first call a stored single token wins over
     * the dictionary entry, and a missing entry stores null.
     */
    public synchronized String loadSessionToken(String seamlessId) {
        if (tokenDictionary == null) {
            String tokenDictionaryPrefString = prefs.getString("SEAMLESS_LOGIN_TOKEN_DICTIONARY", "");
            tokenDictionary = parseDictionary(tokenDictionaryPrefString);

            if (getSessionToken() == null) {
                setSessionToken(tokenDictionary.get(seamlessId));
            }
        }

        return sessionToken;
    }

    public synchronized void removeToken(String seamlessId) {
        if (tokenDictionary == null) {
            String tokenDictionaryPrefString = prefs.getString("SEAMLESS_LOGIN_TOKEN_DICTIONARY", "");
            tokenDictionary = parseDictionary(tokenDictionaryPrefString);
        }

        tokenDictionary.remove(seamlessId);
        sessionToken = null;
        editor.putString("SEAMLESS_LOGIN_TOKEN_DICTIONARY", serializeDictionary(tokenDictionary));
        // Putting null removes the key from SharedPreferences, so the next read of the token finds
        // nothing.
        editor.putString("SEAMLESS_LOGIN_TOKEN", sessionToken);
        editor.apply();
    }

    public synchronized int getCameraSwitchDelay() {
        // Zero marks an unloaded cache, so a stored delay of 0 is read again on every call; with
        // nothing stored the default is 20000.
        if (cameraSwitchDelay == 0) {
            cameraSwitchDelay = prefs.getInt("CAMERA_SWITCH_DELAY", 20000);
        }

        return cameraSwitchDelay;
    }

    public synchronized void setCameraSwitchDelay(int delay) {
        cameraSwitchDelay = delay;
        editor.putInt("CAMERA_SWITCH_DELAY", delay);
        editor.apply();
    }

    public synchronized boolean hasSeenDpadCenterLongPressDialog() {
        return prefs.getBoolean("HAS_SEEN_DPAD_CENTER_LONG_PRESS_DIALOG", false);
    }

    public synchronized void markDpadCenterLongPressDialogSeen() {
        editor.putBoolean("HAS_SEEN_DPAD_CENTER_LONG_PRESS_DIALOG", true);
        editor.apply();
    }

    /**
     * Returns the cached array itself, so edits by the caller change the cache but are persisted
     * only through setLockedFrames.
     */
    public synchronized SparseArray<String> getLockedFrames(int instanceId) {
        if (lockedFrames.get(instanceId) == null) {
            lockedFrames.put(instanceId, parseFrames(prefs.getString("LOCKED_FRAMES_DICTIONARY_" + instanceId, "")));
        }

        return lockedFrames.get(instanceId);
    }

    public synchronized void setLockedFrames(int instanceId, SparseArray<String> lockedFrames) {
        this.lockedFrames.put(instanceId, lockedFrames);
        editor.putString("LOCKED_FRAMES_DICTIONARY_" + instanceId, serializeFrames(lockedFrames));
        editor.apply();
    }

    /**
     * Writes keys and values unescaped, so values must not contain ';'; e.g. {3:"x", 5:"y"}
     * becomes "3:x;5:y".
     */
    private String serializeFrames(SparseArray<String> lockedFrames) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (int i = 0; i < lockedFrames.size(); i++) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(";");
            }

            builder.append(lockedFrames.keyAt(i));
            builder.append(":");
            builder.append(lockedFrames.valueAt(i));
        }

        return builder.toString();
    }

    private String serializeDictionary(HashMap<String, String> dictionary) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, String> keyValuePair : dictionary.entrySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(";");
            }

            // Colons and semicolons are stripped from keys so each pair splits back cleanly; e.g.
            // key "a:b" is stored as "ab". Values are not stripped, and HashMap order makes the
            // pair order vary between writes.
            builder.append(keyValuePair.getKey().replaceAll("[:;]", ""));
            builder.append(":");
            builder.append(keyValuePair.getValue());
        }

        return builder.toString();
    }

    private SparseArray<String> parseFrames(String lockedFrames) {
        SparseArray<String> map = new SparseArray<>();

        if (lockedFrames != null && lockedFrames.length() > 0) {
            String[] pairs = lockedFrames.split(";");

            for (String pair : pairs) {
                // The limit of 2 keeps any ':' inside the value; each pair needs a ':' and an
                // integer key, or parsing throws.
                String[] keyValuePair = pair.split(":", 2);
                map.put(Integer.parseInt(keyValuePair[0]), keyValuePair[1]);
            }
        }

        return map;
    }

    private HashMap<String, String> parseDictionary(String storedString) {
        HashMap<String, String> map = new HashMap<>();

        if (storedString != null && storedString.length() > 0) {
            String[] pairs = storedString.split(";");

            for (String pair : pairs) {
                String[] keyValuePair = pair.split(":", 2);
                map.put(keyValuePair[0], keyValuePair[1]);
            }
        }

        return map;
    }
}
