/*
 * Turns Matter commissioning websocket messages (event type 497) into fields on a shared
 * MatterNullResponse held by a NullResponseCache. shouldUpdateFromMessage strips each message-map
 * key up to its "?" and requires message_type and session_id. It then clears earlier readiness and
 * progress data, records the session and type, and hands the map to the parser matching the type.
 * Each parser logs and returns null when one of its required keys is missing, which makes the
 * handler report no update. The handler is active only while the alternate mobile view flag is
 * enabled, and it treats every id as cached and none as polling.
 */
package app.websocket.handlers

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.PairingConfirmationMessage
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.ProgressMessage
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.ReadinessMessage
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.MatterNullResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import app.module2.ModuleAccessor
import app.util2.FeatureFlags
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import app.websocket.mapper.toMessageMap
import app.matter2.MatterNullRequest
import app.response.dispatch.NullResponseCache
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import app.util4.StringUtils
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import util.Logger.logError

internal class MatterHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val commissioningSessionDependencyProvider: ModuleAccessor,
) : IxvoVelHandler<MatterNullRequest, MatterNullResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager,
    NullResponseCache(appNetworkInterface, MatterNullResponse())
) {

    override val deviceIds: List<Int>
        get() = supportedEventTypes

    override val responseClass: Class<MatterNullResponse>
        get() = MatterNullResponse::class.java

    override val requestClass: Class<MatterNullRequest>
        get() = MatterNullRequest::class.java

    private val supportedEventTypes = listOf(497)

    /**
     * Requires node_id and confirmation_result. device_name and device_image_url are URL-decoded
     * as UTF-8, so "Smart%20Plug" becomes "Smart Plug" and a '+' becomes a space, while
     * decline_reason and network_access_permission pass through raw and may be null. is11DigitFlow
     * falls back to false when the module registry has no current session.
     */
    private fun parsePairingConfirmation(qStringMap: Map<String, String>): PairingConfirmationMessage? {
        val nodeId = qStringMap["node_id"]
        if (nodeId == null) {
            logError("No node_id found in qStringMap")
            return null
        }
        val confirmationResult = qStringMap["confirmation_result"]
        if (confirmationResult == null) {
            logError("No confirmation_result found in qStringMap")
            return null
        }
        val declineReason = qStringMap["decline_reason"]
        val networkAccessPermission = qStringMap["network_access_permission"]
        val deviceName = qStringMap["device_name"]?.let {
            URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
        }
        val deviceImageUrl = qStringMap["device_image_url"]?.let {
            URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
        }
        return PairingConfirmationMessage(
            nodeIdString = nodeId,
            confirmationResultString = confirmationResult,
            declineReasonString = declineReason,
            networkAccessPermissionString = networkAccessPermission,
            productNameString = deviceName,
            deviceImageUrlString = deviceImageUrl,
            is11DigitFlow = commissioningSessionDependencyProvider.moduleRegistry.getSession()?.is11DigitFlow ?: false,
        )
    }

    private fun parseProgress(qStringMap: Map<String, String>): ProgressMessage? {
        val nodeId = qStringMap["node_id"]
        if (nodeId == null) {
            logError("No node_id found in qStringMap")
            return null
        }
        val pairingStatus = qStringMap["pairing_status"]
        if (pairingStatus == null) {
            logError("No pairing_status found in qStringMap")
            return null
        }
        // Unlike node_id and pairing_status, missing progress and failure values are not errors
        // and default to empty strings.
        val pairingProgress = qStringMap["pairing_progress"] ?: ""
        val failureReason = qStringMap["failure_reason"] ?: ""
        return ProgressMessage(
            nodeId = nodeId,
            pairingStatusString = pairingStatus,
            pairingProgressString = pairingProgress,
            failureReasonString = failureReason
        )
    }

    private fun parseReadiness(qStringMap: Map<String, String>): ReadinessMessage? {
        val ipAddress = qStringMap["ip_address"]
        if (ipAddress == null) {
            logError("No ip_address found in qStringMap")
            return null
        }
        return ReadinessMessage(ipAddress = ipAddress)
    }

    override fun isUpdateAllowed(): Boolean = FeatureFlags.isMobileViewAlternateEnabled()

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: MatterNullResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {

        val qStringMapTemp = message.toMessageMap()

        // Keys are cut at "?"
        val qStringMap = qStringMapTemp.mapKeys { it.key.substringAfter("?") }
        val messageType = qStringMap["message_type"]
        if (messageType == null) {
            logError("No message_type found in qStringMap")
            return false
        }
        val sessionId = qStringMap["session_id"]
        if (sessionId == null) {
            logError("No session_id found in qStringMap")
            return false
        }

        // This runs before parsing, so a message whose parser later fails still leaves the cache
        // with readiness and progress cleared and the new session id and message type recorded.
        cachedResponse.clearReadinessAndProgress()

        cachedResponse.sessionId = sessionId
        cachedResponse.messageType = messageType

        // Only three message types carry a payload. Any other type falls through and still returns
        // true, with only the session id and message type updated.
        when (messageType) {
            "PairingConfirmation" -> {
                cachedResponse.pairingConfirmationMessage = parsePairingConfirmation(qStringMap) ?: return false
            }

            "MatterCommissioningProgress" -> {
                cachedResponse.progressMessage = parseProgress(qStringMap) ?: return false
            }

            "MatterReadiness" -> {
                cachedResponse.readinessMessage = parseReadiness(qStringMap) ?: return false
            }

            else -> {}
        }

        return true
    }

    /**
     * Every device id counts as cached, so no message is rejected for an unknown device.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: MatterNullResponse): Boolean {
        return true
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: MatterNullResponse): Boolean {
        return false
    }

    companion object
}
