/*
 * Wraps ResolutionScope.resolveContext as a no-argument Kotlin function, deferring resolution
 * until invoke is called.
 */
package app.bridge;

import app.annotations.LazyResolutionContext;
import kotlin.jvm.functions.Function0;

class ContextSupplier implements Function0 {
    private final LazyResolutionContext resolutionContext;
    private final ResolutionScope resolutionScope;

    public ContextSupplier(LazyResolutionContext resolutionContext, ResolutionScope resolutionScope) {
        this.resolutionContext = resolutionContext;
        this.resolutionScope = resolutionScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The context is passed before the scope here, the reverse of the order CardFunction uses
        // for handleCard.
        return ResolutionScope.resolveContext(this.resolutionContext, this.resolutionScope);
    }
}
