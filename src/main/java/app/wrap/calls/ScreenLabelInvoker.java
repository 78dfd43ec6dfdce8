/*
 * Defers ScreenOps.screenLabel on the captured ScreenHolder until invoke, returning whatever that
 * call produces unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ScreenLabelInvoker implements Function0 {
    private final ScreenHolder screenHolder;

    public ScreenLabelInvoker(ScreenHolder screenHolder) {
        this.screenHolder = screenHolder;
    }

    @Override
    public Object invoke() {
        return ScreenHolder.ScreenOps.screenLabel(this.screenHolder);
    }
}
