/*
 * Kotlin Function0 that, on every invoke, returns InstallationCommandQueueManager.create applied
 * to the DeviceSession captured at construction.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;

import session.DeviceSession;

class LazyInvoker implements Function0 {
    private final DeviceSession source;

    public LazyInvoker(DeviceSession source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return InstallationCommandQueueManager.create(source);
    }
}
