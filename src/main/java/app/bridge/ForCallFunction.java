/*
 * Adapts DisplayText.forCall to a one-argument Kotlin function, fixing the DisplayText and lazy
 * resolution context at construction.
 */
package app.bridge;

import app.annotations.LazyResolutionContext;
import app.classid.CallManager;
import kotlin.jvm.functions.Function1;

class ForCallFunction implements Function1 {
    private final DisplayText displayText;
    private final LazyResolutionContext resolutionContext;

    public ForCallFunction(DisplayText displayText, LazyResolutionContext resolutionContext) {
        this.displayText = displayText;
        this.resolutionContext = resolutionContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The call passes the display text, then the context, then the argument cast to
        // CallManager; a non-CallManager argument throws ClassCastException.
        return DisplayText.forCall(this.displayText, this.resolutionContext, (CallManager) obj);
    }
}
