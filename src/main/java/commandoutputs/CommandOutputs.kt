package commandoutputs

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import arming.ArmingState

/** The locks that a lock command names, and the state it asks for (2 locked, 3 unlocked). */
class LockCommandOutput(val items: List<LockItem>, val desiredState: Int)

/** The garage doors that a garage door command names, and the state it asks for (2 closed, 3 open). */
class GarageDoorCommandOutput(val items: List<GarageDoorItem>, val desiredState: Int)

/** The partitions that an arming command names, and the arming state it asks for. */
class PanelCommandOutput(val items: List<ArmingStateItem>, val desiredState: ArmingState)
