/*
 * Wraps DisplayText.computeHeader as a no-argument Kotlin function evaluated against the captured
 * text each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class HeaderSupplier implements Function0 {
    private final DisplayText displayText;

    public HeaderSupplier(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return DisplayText.computeHeader(this.displayText);
    }
}
