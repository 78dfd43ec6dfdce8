/*
 * Declares the data access contract for ConversationRecord2: a nullable latest-record lookup, plus
 * suspending updates of the capabilities version and the registration status.
 */
package app.chat.database

import app.chat.entity.ConversationRecord2
import device.info.RegistrationState

abstract class ConversationEntryDao2 : BaseDao<ConversationRecord2>() {
    abstract suspend fun findLatest(): ConversationRecord2?

    abstract suspend fun updateCapabilitiesVersion(capabilitiesVersion: String): Int

    abstract suspend fun updateStatus(status: RegistrationState): Int
}
