package ri

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem

/** Asks the user to confirm the devices that a proposed command names. */
interface ConfirmationHelper {
    fun showLocks(lockItems: List<LockItem>)

    fun showJalnoLio(garageDoorItems: List<GarageDoorItem>)

    fun showArmingStates(panelItems: List<ArmingStateItem>)
}
