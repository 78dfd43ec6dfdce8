/*
 * On invoke, calls ScreenOps.screenState with the captured ops first and the holder second, the
 * same order as the constructor, and returns the result unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ScreenStateInvoker implements Function0 {
    private final ScreenHolder.ScreenOps screenOps;
    private final ScreenHolder screenHolder;

    public ScreenStateInvoker(ScreenHolder.ScreenOps screenOps, ScreenHolder screenHolder) {
        this.screenOps = screenOps;
        this.screenHolder = screenHolder;
    }

    @Override
    public Object invoke() {
        return ScreenHolder.ScreenOps.screenState(this.screenOps, this.screenHolder);
    }
}
