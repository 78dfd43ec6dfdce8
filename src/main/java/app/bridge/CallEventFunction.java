/*
 * Adapts ProcessingIndicator.forCallEvent to a one-argument Kotlin function, pairing the captured
 * CallManager with each ConnectionEvent passed in.
 */
package app.bridge;

import app.classid.CallManager;
import app.ui.binding5.ConnectionEvent;
import kotlin.jvm.functions.Function1;

class CallEventFunction implements Function1 {
    private final CallManager callManager;

    public CallEventFunction(CallManager callManager) {
        this.callManager = callManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument must be a ConnectionEvent; anything else throws ClassCastException.
        return ProcessingIndicator.forCallEvent(this.callManager, (ConnectionEvent) obj);
    }
}
