/*
 * Adapts DisplayText.bindCall to a Kotlin one-argument function, supplying the captured
 * DisplayText plus the argument cast to CallManager.
 */
package app.bridge;

import app.classid.CallManager;
import kotlin.jvm.functions.Function1;

class BindCallFunction implements Function1 {
    private final DisplayText displayText;

    public BindCallFunction(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return DisplayText.bindCall(this.displayText, (CallManager) obj);
    }
}
