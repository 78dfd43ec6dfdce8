/*
 * Wraps DeviceStatus.resolve as a no-argument Kotlin function evaluated against the captured
 * status each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class DeviceStatusSupplier implements Function0 {
    private final DeviceStatus deviceStatus;

    public DeviceStatusSupplier(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return DeviceStatus.resolve(this.deviceStatus);
    }
}
