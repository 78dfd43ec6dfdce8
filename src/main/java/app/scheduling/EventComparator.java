/*
 * Adapts CallEvent.compareEvent to a two-argument Kotlin function by casting the arguments to
 * CallHost and PairingState; an argument of the wrong type throws ClassCastException.
 */
package app.scheduling;

import kotlin.jvm.functions.Function2;

class EventComparator implements Function2<Object, Object, Object> {
    public static final EventComparator INSTANCE = new EventComparator();

    public EventComparator() {
    }

    @Override
    public Object invoke(Object host, Object pairingState) {
        return CallEvent.compareEvent((CallHost) host, (PairingState) pairingState);
    }
}
