/*
 * Static helper that returns a new Android Control.StatelessBuilder for the given control id and
 * app PendingIntent.
 */
package app.controls.factory;

import android.app.PendingIntent;
import android.service.controls.Control;

public final class StatelessBuilderFactory {
    public static Control.StatelessBuilder createStatelessBuilder(String controlId, PendingIntent appIntent) {
        return new Control.StatelessBuilder(controlId, appIntent);
    }
}
