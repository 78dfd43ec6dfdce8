/*
 * Defers DeviceOps.deviceId on the captured instance until invoke and returns its result as an
 * Object.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class DeviceIdInvoker implements Function0 {
    private final DeviceOps deviceOps;

    public DeviceIdInvoker(DeviceOps deviceOps) {
        this.deviceOps = deviceOps;
    }

    @Override
    public Object invoke() {
        return DeviceOps.deviceId(this.deviceOps);
    }
}
