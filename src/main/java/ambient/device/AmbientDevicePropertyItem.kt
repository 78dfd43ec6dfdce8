/*
 * Holds one property setting with its string value and a timestamp that defaults to DateUtils2's
 * current time when the item is created.
 */
package ambient.device

import app.settings.PermissionSetting
import app.util4.DateUtils2

data class AmbientDevicePropertyItem(
    var property: PermissionSetting = PermissionSetting.Unknown,
    var value: String = "",
    var timestamp: Long = DateUtils2.now().time
) {
    companion object
}
