/*
 * Stateless one-argument Kotlin function that casts its argument to ConnectionEvent and returns
 * ProcessingIndicator.fromEvent for it; INSTANCE is shared.
 */
package app.bridge;

import app.ui.binding5.ConnectionEvent;
import kotlin.jvm.functions.Function1;

class EventFunction implements Function1 {
    public static final EventFunction INSTANCE = new EventFunction();

    public EventFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return ProcessingIndicator.fromEvent((ConnectionEvent) obj);
    }
}
