/*
 * Wraps CloseIconButton.computeValue as a no-argument Kotlin function, so the value is computed
 * only when invoke is called, on each call.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class ButtonValueSupplier implements Function0 {
    private final CloseIconButton closeIconButton;

    public ButtonValueSupplier(CloseIconButton closeIconButton) {
        this.closeIconButton = closeIconButton;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return CloseIconButton.computeValue(this.closeIconButton);
    }
}
