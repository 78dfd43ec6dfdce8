/*
 * Wraps CloseIconButton.computeStart as a no-argument Kotlin function, so the start value is
 * computed only when invoke is called, on each call.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class ButtonStartSupplier implements Function0 {
    private final CloseIconButton closeIconButton;

    public ButtonStartSupplier(CloseIconButton closeIconButton) {
        this.closeIconButton = closeIconButton;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return CloseIconButton.computeStart(this.closeIconButton);
    }
}
