/*
 * Defers DisplayText.displayIcon on the captured DisplayText until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DisplayIconInvoker implements Function0 {
    private final DisplayText displayText;

    public DisplayIconInvoker(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayIcon(this.displayText);
    }
}
