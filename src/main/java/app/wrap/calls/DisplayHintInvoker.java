/*
 * Defers DisplayText.displayHint on the captured DisplayText until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DisplayHintInvoker implements Function0 {
    private final DisplayText displayText;

    public DisplayHintInvoker(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayHint(this.displayText);
    }
}
