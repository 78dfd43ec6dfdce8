/*
 * Static helper that returns a new Android Control.StatefulBuilder for the given control id and
 * app PendingIntent.
 */
package app.controls.factory;

import android.app.PendingIntent;
import android.service.controls.Control;

public final class StatefulBuilderFactory {
    public static Control.StatefulBuilder createStatefulBuilder(String controlId, PendingIntent appIntent) {
        return new Control.StatefulBuilder(controlId, appIntent);
    }
}
