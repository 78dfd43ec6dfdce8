/*
 * Defers ScreenOps.screenStatus on the captured ScreenHolder until invoke, returning whatever that
 * call produces unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ScreenStatusInvoker implements Function0 {
    private final ScreenHolder screenHolder;

    public ScreenStatusInvoker(ScreenHolder screenHolder) {
        this.screenHolder = screenHolder;
    }

    @Override
    public Object invoke() {
        return ScreenHolder.ScreenOps.screenStatus(this.screenHolder);
    }
}
