/*
 * Defers DisplayText.displayValue on the captured DisplayText until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DisplayValueInvoker implements Function0 {
    private final DisplayText displayText;

    public DisplayValueInvoker(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayValue(this.displayText);
    }
}
