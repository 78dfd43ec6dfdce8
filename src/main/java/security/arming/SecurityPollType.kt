package security.arming

import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest

/**
 * The security system poll: asks for the customer's security system list (partitions and their arming
 * states). Pollers and cards match responses by this class's canonical name; the flags say how the poll
 * was started.
 */
class SecurityPollType @JvmOverloads constructor(
        customerId: Int,
        val isAlarmActive: Boolean,
        val pollSource: Int = 0,
        val forceUpdateCommand: Boolean = false,
        val addToPendingCommands: Boolean = false,
        val isArm3AndServiceUser: Boolean = false
) : SecuritySystemListRequest(customerId) {

    constructor(customerId: Int, isAlarmActive: Boolean, forceUpdateCommand: Boolean)
            : this(customerId, isAlarmActive, 0, forceUpdateCommand)
}
