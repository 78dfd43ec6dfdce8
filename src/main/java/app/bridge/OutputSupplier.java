/*
 * Wraps LiveVideoPresenterListener.computeOutput as a no-argument Kotlin function evaluated
 * against the captured listener on each invoke.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class OutputSupplier implements Function0 {
    private final LiveVideoPresenterListener listener;

    public OutputSupplier(LiveVideoPresenterListener listener) {
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return LiveVideoPresenterListener.computeOutput(this.listener);
    }
}
