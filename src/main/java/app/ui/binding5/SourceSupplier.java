/*
 * Captures a SourceHolder and, on each invoke, returns SourceHolder.createSource for that holder.
 */
package app.ui.binding5;

class SourceSupplier implements kotlin.jvm.functions.Function0 {
    private final SourceHolder source;

    public SourceSupplier(SourceHolder source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return SourceHolder.createSource(source);
    }
}
