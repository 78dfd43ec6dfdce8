package com.lorvirio.alarmmobile.android.feature.locks.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

/**
 * The answer to a lock or unlock command: the ids of the locks it was accepted for, and the
 * server's error message when it was not.
 */
class LockUnlockLocksResponse : BaseCommandResponse() {

    /**
     * The lock ids that the response names; empty when it names none.
     */
    var lockIds: List<Int> = emptyList()
}
