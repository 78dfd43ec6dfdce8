/*
 * Wraps a HashMap from Integer to String and replaces a null value with an empty string on every
 * insert, so get returns null only for an absent key.
 */
package app.model4;

import java.util.HashMap;
import java.util.Set;

import app.util4.Logger2;

public class IntStringMap {
    private final HashMap<Integer, String> entries = new HashMap<>();

    public void put(Integer key, String value) {
        if (value == null) {
            Logger2.logError("adding a null value");
            value = "";
        }

        this.entries.put(key, value);
    }

    public void clear() {
        this.entries.clear();
    }

    public String get(Integer key) {
        return this.entries.get(key);
    }

    /**
     * Returns the backing map's live key view, so removing a key from it removes that entry here.
     */
    public Set<Integer> keys() {
        return this.entries.keySet();
    }

    /**
     * Copies entries through put, so the other map's values pass the same null check and keys
     * already present are overwritten.
     */
    public void putAll(IntStringMap other) {
        for (Integer key : other.keys()) {
            this.put(key, other.get(key));
        }
    }
}
