/*
 * Wraps DisplayText.computeUpdate as a no-argument Kotlin function evaluated against the captured
 * text each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class UpdateSupplier implements Function0 {
    private final DisplayText displayText;

    public UpdateSupplier(DisplayText displayText) {
        this.displayText = displayText;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return DisplayText.computeUpdate(this.displayText);
    }
}
