package app.ui.binding5;

/**
 * Passes the wrapped supplier itself, not its result, to BitmapLoader.load on each call.
 */
class WrappedSupplier implements hg1.a_2 {
    private final hg1.a_2 supplier;

    public WrappedSupplier(hg1.a_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return BitmapLoader.load(supplier);
    }
}
