/*
 * Wraps CloseIconButton.computeHeight as a no-argument Kotlin function, so the height is computed
 * only when invoke is called, on each call.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class ButtonHeightSupplier implements Function0 {
    private final CloseIconButton closeIconButton;

    public ButtonHeightSupplier(CloseIconButton closeIconButton) {
        this.closeIconButton = closeIconButton;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return CloseIconButton.computeHeight(this.closeIconButton);
    }
}
