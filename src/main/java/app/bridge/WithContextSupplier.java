/*
 * Wraps DisplayText.withContext as a no-argument Kotlin function, deferring the call until invoke.
 */
package app.bridge;

import app.annotations.LazyResolutionContext;
import kotlin.jvm.functions.Function0;

class WithContextSupplier implements Function0 {
    private final DisplayText displayText;
    private final LazyResolutionContext resolutionContext;

    public WithContextSupplier(DisplayText displayText, LazyResolutionContext resolutionContext) {
        this.displayText = displayText;
        this.resolutionContext = resolutionContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The DisplayText goes first and the context second, the reverse of FromContextSupplier's
        // call to fromContext.
        return DisplayText.withContext(this.displayText, this.resolutionContext);
    }
}
