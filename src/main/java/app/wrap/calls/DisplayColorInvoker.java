/*
 * Defers DisplayText.displayColor on the captured DisplayText until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DisplayColorInvoker implements Function0 {
    private final DisplayText displayText;

    public DisplayColorInvoker(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayColor(this.displayText);
    }
}
