/*
 * Adapts CallEvent.filterEvent to a two-argument Kotlin function, casting the arguments to
 * CallHost and PairingState, so an argument of the wrong type throws ClassCastException.
 */
package app.scheduling;

import kotlin.jvm.functions.Function2;

class EventFilter implements Function2<Object, Object, Object> {
    public static final EventFilter INSTANCE = new EventFilter();

    public EventFilter() {
    }

    @Override
    public Object invoke(Object host, Object pairingState) {
        return CallEvent.filterEvent((CallHost) host, (PairingState) pairingState);
    }
}
