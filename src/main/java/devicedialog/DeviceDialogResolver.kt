package devicedialog

import app.ambient.data.SystemGroupStoreDelegate
import android.content.Context
import app.cache2.ActionStyle
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import app.garage.GarageDoorItemFactory
import alarm.icons.NotificationIcon
import app.model2.MenuItem2
import app.permissions.gates.MobileOfflineStatusGate
import security.display.ArmingStateItemResolver
import app.util2.ResourceCollections

/**
 * Picks the dialog style for a device from its dialogType and status. Only the dialogType values
 * handled below are accepted.
 */
class DeviceDialogResolver(
    private val msa: SystemGroupStoreDelegate
) {
    /**
     * The method for determining correct style (icon + background) used to represent the device status as a dialog view
     *
     * @param dialogType Device type
     * @param deviceStatus Device status
     * @param item MenuItem2 storing data in an appropriate subtype
     * @param context Activity or scope calling this method
     * @param isPanelEbsCommunicator Indicates whether the panel is an EBS communicator
     *
     * @return Resource tuple matching the combination of dialogType and status received as arguments
     */
    fun resolveResTuple(item : MenuItem2, context: Context, dialogType : Int, deviceStatus : Int,
                        isPanelEbsCommunicator :Boolean): ActionStyle {
        return when (dialogType) {
            18 -> {
                // A null from the arming resolver falls back to the shared arming collection. The
                // `!!` throws if neither has an entry for the status.
                val res = ArmingStateItemResolver(context, isPanelEbsCommunicator).getResTuple(deviceStatus)
                (res ?: ResourceCollections.armingStateItemResourcesCollection(context, isPanelEbsCommunicator)
                    .getResTuple(deviceStatus))!!
            }
            21 -> {
                // Status 13 falls back to 0 unless the gate is granted
                val newStatus: Int = if (deviceStatus == 13 && !msa.checkPermission(MobileOfflineStatusGate())
                ) {
                    0
                } else {
                    deviceStatus
                }

                // Throws NullPointerException if the camera collection has no entry for the
                // resolved status.
                ResourceCollections.cameraResources(context)!!.get(newStatus)!!
            }
            36 -> {
                // Status 13 falls back to 0 unless the gate is granted
                val newStatus: Int = if (deviceStatus == 13 && !msa.checkPermission(MobileOfflineStatusGate())
                ) {
                    0
                } else {
                    deviceStatus
                }

                GarageDoorItemFactory
                    .createGarageStatus(context)
                    .get(newStatus)!!
            }

            28 -> {
                // Throws ClassCastException unless item is a LightItem. This local shadows the
                // parameter for the rest of the branch.
                val item = item as LightItem
                // The default or unset light icon uses one collection, any other custom icon the other
                if (item.customIcon == NotificationIcon.LIGHT || item.customIcon == NotificationIcon.NOT_SET) {
                    ResourceCollections.doorResources(context)!!.get(deviceStatus)!!
                } else {
                    ResourceCollections.panelResourcesCollection(context).getResTuple(deviceStatus)!!
                }
            }
            73 -> {
                ResourceCollections.keypadResources(context)!!.get(deviceStatus)
            }
            108 -> {
                ResourceCollections.cameraStatusResources(context)!!.get(deviceStatus)
            }
            else -> throw IllegalArgumentException("dialogType() was overridden with an invalid DeviceTypeEnum value.")
        }
    }
}
