/*
 * Wraps another no-argument function and, on each invoke, passes it to BitmapLoader.load and
 * returns that result.
 */
package app.ui.binding5;

class WrappedSupplier implements kotlin.jvm.functions.Function0 {
    private final kotlin.jvm.functions.Function0 supplier;

    public WrappedSupplier(kotlin.jvm.functions.Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return BitmapLoader.load(supplier);
    }
}
