/*
 * Wraps DisplayText.fromContext as a no-argument Kotlin function, deferring the call until invoke.
 */
package app.bridge;

import app.annotations.LazyResolutionContext;
import kotlin.jvm.functions.Function0;

class FromContextSupplier implements Function0 {
    private final LazyResolutionContext resolutionContext;
    private final DisplayText displayText;

    public FromContextSupplier(LazyResolutionContext resolutionContext, DisplayText displayText) {
        this.resolutionContext = resolutionContext;
        this.displayText = displayText;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The context is passed first and the DisplayText second, the reverse of
        // WithContextSupplier's call to withContext.
        return DisplayText.fromContext(this.resolutionContext, this.displayText);
    }
}
