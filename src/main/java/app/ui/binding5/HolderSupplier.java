/*
 * Holds a SupplierLookup and, on each invoke, returns SupplierLookup.supplyHolder applied to that
 * stored holder.
 */
package app.ui.binding5;

class HolderSupplier implements kotlin.jvm.functions.Function0 {
    private final SupplierLookup holder;

    public HolderSupplier(SupplierLookup holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return SupplierLookup.supplyHolder(holder);
    }
}
