/*
 * Fixed Android values: OS name, SDK level as text, and "manufacturer model".
 */
package device.info

import android.os.Build

object AndroidDeviceInfo : DeviceInfo {
    override val osName: String = "Android"
    override val sdkVersion: String = "${android.os.Build.VERSION.SDK_INT}"
    override val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
