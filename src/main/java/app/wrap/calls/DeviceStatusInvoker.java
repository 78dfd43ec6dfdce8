/*
 * Defers DeviceOps.deviceStatus on the captured instance until invoke and returns its result as an
 * Object.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DeviceStatusInvoker implements Function0 {
    private final DeviceOps deviceOps;

    public DeviceStatusInvoker(DeviceOps deviceOps) {
        this.deviceOps = deviceOps;
    }

    @Override
    public Object invoke() {
        return DeviceOps.deviceStatus(this.deviceOps);
    }
}
