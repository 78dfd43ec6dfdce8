/*
 * Defers DisplayText.displayLabel on the captured DisplayText until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DisplayLabelInvoker implements Function0 {
    private final DisplayText displayText;

    public DisplayLabelInvoker(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayLabel(this.displayText);
    }
}
