/*
 * Declares a listener that receives either a whole string response or a single key and value pair.
 */
package app.security;

public interface EntryCallback {
    void onValue(String response);

    void onEntry(String key, String value);
}
