/*
 * Extension that wraps a device group in its list item.
 */
package app.tellalix.ui

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup

fun TellaLixDeviceGroup.toItem(): TellaLixDeviceGroupItem {
    return TellaLixDeviceGroupItem(this)
}
