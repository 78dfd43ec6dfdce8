/*
 * Bundles one control's id, category, wrapped item, structure and lock-screen flag; status
 * defaults to STATUS_OK and stays mutable.
 */
package app.devicecontrol

import app.dashboard.items.WrappedItem

data class DeviceControlParams(
    val id: String,
    val type: DeviceControlCategory,
    val presentable: WrappedItem<*, *>,
    var status: DeviceControlStatus = DeviceControlStatus.STATUS_OK,
    val structure: String,
    val canControlFromLockScreen: Boolean
)
