/*
 * Shared stateless function whose invoke returns DefaultValues.Companion.create() each time it is
 * called.
 */
package app.supplier;

import kotlin.jvm.functions.Function0;

class DefaultSupplier implements Function0<Object> {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    public DefaultSupplier() {
    }

    @Override
    public Object invoke() {
        return DefaultValues.Companion.create();
    }
}
