/*
 * Shared stateless function whose invoke returns CallSessionHost.getDefault() each time it is
 * called.
 */
package app.supplier;

import kotlin.jvm.functions.Function0;

class ServiceSupplier implements Function0<Object> {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    public ServiceSupplier() {
    }

    @Override
    public Object invoke() {
        return CallSessionHost.getDefault();
    }
}
