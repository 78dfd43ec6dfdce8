// Stand-in for sdk.pendo.io.Pendo (Pendo SDK, served only by the vendor). Product analytics isn't
// rebuilt: setup keeps the app key, a session holds the visitor and account, and tracked events
// are logged with the session's visitor.
package sdk.pendo.io;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class Pendo {
    private static final String TAG = "Pendo";

    private static String appKey;
    private static String visitorId;
    private static String accountId;

    private Pendo() {
    }

    public static synchronized void setup(Application application, String appKey, PendoOptions options,
                                          PendoPhasesCallbackInterface callback) {
        if (appKey == null || appKey.isEmpty()) {
            if (callback != null) {
                callback.onInitFailed();
            }
            return;
        }
        Pendo.appKey = appKey;
        if (callback != null) {
            callback.onInitComplete();
        }
    }

    public static synchronized void startSession(String visitorId, String accountId,
                                                 Map<String, ?> visitorData, Map<String, ?> accountData) {
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
        Log.d(TAG, "Session started for visitor " + visitorId + " of account " + accountId);
    }

    public static synchronized void endSession() {
        visitorId = null;
        accountId = null;
    }

    public static synchronized void track(String event, Map<String, ?> properties) {
        if (appKey == null) {
            Log.w(TAG, "track(" + event + ") before setup");
            return;
        }
        Log.d(TAG, "Event " + event + " visitor=" + visitorId + " properties=" + properties);
    }
}
