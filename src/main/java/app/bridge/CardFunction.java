/*
 * Adapts ResolutionScope.handleCard to a one-argument Kotlin function, binding a scope and a lazy
 * resolution context ahead of time.
 */
package app.bridge;

import app.annotations.LazyResolutionContext;
import kotlin.jvm.functions.Function1;

class CardFunction implements Function1 {
    private final ResolutionScope resolutionScope;
    private final LazyResolutionContext resolutionContext;

    public CardFunction(ResolutionScope resolutionScope, LazyResolutionContext resolutionContext) {
        this.resolutionScope = resolutionScope;
        this.resolutionContext = resolutionContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Both captured objects go through unchanged on every call, scope first, then context; the
        // argument must be the nested ResolutionScope.AccessControlDashboardCard type.
        return ResolutionScope.handleCard(this.resolutionScope, this.resolutionContext, (ResolutionScope.AccessControlDashboardCard) obj);
    }
}
