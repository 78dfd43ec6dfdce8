/*
 * Defers ScreenOps.screenName on the captured ScreenHolder until invoke, returning whatever that
 * call produces.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ScreenNameInvoker implements Function0 {
    private final ScreenHolder screenHolder;

    public ScreenNameInvoker(ScreenHolder screenHolder) {
        this.screenHolder = screenHolder;
    }

    @Override
    public Object invoke() {
        return ScreenHolder.ScreenOps.screenName(this.screenHolder);
    }
}
