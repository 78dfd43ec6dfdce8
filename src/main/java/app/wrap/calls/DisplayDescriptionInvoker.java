/*
 * Defers DisplayText.displayDescription on the captured DisplayText until invoke, returning its
 * result unchanged to the caller.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DisplayDescriptionInvoker implements Function0 {
    private final DisplayText displayText;

    public DisplayDescriptionInvoker(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayDescription(this.displayText);
    }
}
