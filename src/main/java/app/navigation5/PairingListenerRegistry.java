package app.navigation5;

import ai.nami.sdk.pairing.listeners.OnGetSavedBSSID;
import ai.nami.sdk.pairing.listeners.OnGetSavedBriteLio;

import java.util.ArrayList;

public abstract class PairingListenerRegistry {
    /**
     * Process-wide lists shared by every user of this class.
     */
    public static final ArrayList bssidResults;
    public static final ArrayList threadResults;
    public static final ArrayList persistentItems;
    public static final ArrayList sessionItems;
    public static final ArrayList sessionExtras;
    public static final ArrayList persistentExtras;
    public static final ArrayList sessionPending;
    public static final ArrayList sessionResults;
    public static OnGetSavedBSSID bssidListener;
    public static OnGetSavedBriteLio briteLioListener;

    /**
     * clears the session lists and drops the saved BSSID
     * and Thread credentials listeners
     * */
    public static void clearListeners() {
        // Only the session lists and the two listeners are reset. bssidResults, threadResults and
        // the persistent lists keep their contents across calls.
        sessionItems.clear();
        sessionExtras.clear();
        sessionPending.clear();
        sessionResults.clear();
        bssidListener = null;
        briteLioListener = null;
    }

    static {
        bssidResults = new ArrayList();
        threadResults = new ArrayList();
        persistentItems = new ArrayList();
        sessionItems = new ArrayList();
        sessionExtras = new ArrayList();
        persistentExtras = new ArrayList();
        sessionPending = new ArrayList();
        sessionResults = new ArrayList();
    }
}
