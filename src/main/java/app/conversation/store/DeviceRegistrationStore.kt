/*
 * Keeps the device's push token record in the Room database behind TokenRepository, with a
 * process-wide copy cached in the companion. Reads go through readWithCache, which prefers the
 * cache and otherwise falls back to forceRead. forceRead loads the latest row or, when there is
 * none, builds a record from a forced saveUnregistered. Status and capability updates write to the
 * DAO and then force a reread, so the cache tracks the database. saveUnregistered either always
 * inserts or first compares with the stored record to skip a duplicate insert.
 */
package app.conversation.store

import android.content.Context
import app.chat.database.ConversationEntryDao2
import app.chat.entity.ConversationRecord2
import com.salesforce.android.smi.database.room.CoreDatabase
import device.info.ClientVersionInfo
import device.info.IdentifiedDeviceInfo
import device.info.RegistrationState
import messaging.TokenRepository

class DeviceRegistrationStore private constructor(
    private val context: Context,
    private val device: IdentifiedDeviceInfo
) : TokenRepository {

    companion object {
        /**
         * Shared by every instance in the process; cacheToken, forceRead and saveForce all
         * overwrite it.
         */
        internal var cachedToken: ConversationRecord2? = null

        fun create(
            context: Context,
            device: IdentifiedDeviceInfo
        ): DeviceRegistrationStore {
            return DeviceRegistrationStore(context, device)
        }

        fun cacheToken(token: ConversationRecord2) {
            cachedToken = token
        }
    }

    private val database: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * If getting the DAO throws, this is null and every caller skips its write through the safe
     * call, so updates and inserts then do nothing.
     */
    private val tokenStore: ConversationEntryDao2?
        get() {
            return try {
                database.notificationTokenDao()
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun readUnregistered(): String? {
        return readWithCache(RegistrationState.Unregistered)?.deviceToken
    }

    override suspend fun updateCapabilityVersion(): String {
        tokenStore?.updateCapabilitiesVersion(ClientVersionInfo.capabilitiesVersion)
        return forceRead().deviceToken
    }

    override suspend fun updateStatusRegistered(): String {
        tokenStore?.updateStatus(RegistrationState.Registered)
        return forceRead().deviceToken
    }

    override suspend fun saveUnregistered(token: String, force: Boolean): String {
        return ConversationRecord2(device.deviceId, token).run {
            if (force) {
                saveForce(this)
            } else {
                save(this)
            }
        }
    }

    private suspend fun forceRead(): ConversationRecord2 {
        return tokenStore?.findLatest()
            ?.also { cachedToken = it }
            ?: ConversationRecord2(device.deviceId, saveUnregistered(force = true))
                .also { cachedToken = it }
    }

    private suspend fun readWithCache(status: RegistrationState?): ConversationRecord2? {
        // The cache is not checked against the database here, so whatever cacheToken or an earlier
        // read stored wins until forceRead or saveForce replaces it.
        return (cachedToken ?: forceRead()).takeIf {
            when (status) {
                null -> true
                else -> {
                    // Only withheld when the capabilities version is current and the state differs
                    when {
                        // A record from an older capabilities version is returned whatever its
                        // status, so readUnregistered still yields its token and the capability
                        // update can follow.
                        it.capabilitiesVersion != ClientVersionInfo.capabilitiesVersion -> true
                        it.status == status -> true
                        else -> false
                    }
                }
            }
        }
    }

    private suspend fun save(token: ConversationRecord2): String {
        // For a matching device id and token this returns the stored token without writing; any
        // difference falls through to an insert. The forceRead call also refreshes cachedToken.
        return forceRead().takeIf {
            it.deviceToken == token.deviceToken && it.deviceId == token.deviceId
        }?.deviceToken ?: saveForce(token)
    }

    private suspend fun saveForce(token: ConversationRecord2): String {
        val rowId = tokenStore?.insert(token)
        // Only -1 counts as a failure; a null rowId from a missing DAO passes and the record is
        // still cached.
        if (rowId != null && rowId == -1L) {
            throw Exception("Unknown error occurred saving FCM token")
        }
        cachedToken = token
        return token.deviceToken
    }
}
