/*
 * On invoke, calls ScreenOps.screenItem with the captured holder first and the ops second, the
 * reverse of ScreenDetailInvoker, and returns the result unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ScreenItemInvoker implements Function0 {
    private final ScreenHolder screenHolder;
    private final ScreenHolder.ScreenOps screenOps;

    public ScreenItemInvoker(ScreenHolder screenHolder, ScreenHolder.ScreenOps screenOps) {
        this.screenHolder = screenHolder;
        this.screenOps = screenOps;
    }

    @Override
    public Object invoke() {
        return ScreenHolder.ScreenOps.screenItem(this.screenHolder, this.screenOps);
    }
}
