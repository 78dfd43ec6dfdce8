/*
 * Wraps LiveVideoPresenterListener.computeNext as a no-argument Kotlin function evaluated against
 * the captured listener on each invoke.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class NextSupplier implements Function0 {
    private final LiveVideoPresenterListener listener;

    public NextSupplier(LiveVideoPresenterListener listener) {
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return LiveVideoPresenterListener.computeNext(this.listener);
    }
}
