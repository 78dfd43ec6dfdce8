package commandoutputs

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem

/** The locks that a lock command names. */
class LockCommandOutput(val items: List<LockItem>)

/** The garage doors that a garage door command names. */
class GarageDoorCommandOutput(val items: List<GarageDoorItem>)

/** The partitions that an arming command names. */
class PanelCommandOutput(val items: List<ArmingStateItem>)
