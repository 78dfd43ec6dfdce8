/*
 * Binder callback that reports an int status code with either a PendingIntent or a String array.
 */
package app.location3;

import android.app.PendingIntent;
import android.os.IInterface;

public interface PendingIntentCallback extends IInterface {
    void onPendingIntentResult(int statusCode, PendingIntent pendingIntent);

    void onRequestResult(int statusCode, String[] items);

    void onRemoveResult(int statusCode, String[] items);
}
