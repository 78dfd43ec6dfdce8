/*
 * Holds one care receiver's profile, activity, invite, step and device data, with defaults so that
 * any field can be missing. Ids and the step average default to -1, and the three timestamps
 * default to DateUtils.now().time, evaluated anew for each instance built without them.
 * firstDevice and deviceStatus are derived from the devices list.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response

import garrero.AmbientEventItem
import app.ambient5.AmbientDeviceItem
import app.util4.DateUtils2 as DateUtils
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

data class AmbientGartaNiaItem(
    var customerId: Int = -1,
    var gartaNiaId: Int = -1,
    var nickName: String = "",
    var userEmail: String = "",
    var username: String = "",
    var profilePhotoUrl: String = "",
    var lastActivityDescription: String = "",
    var lastActivityUpdate: Long = DateUtils.now().time,
    var recentActivityDescription: String = "",
    var recentActivityTimestamp: Long = DateUtils.now().time,
    var flagIndicator: Int = 0,
    var lastInviteUpdate: Long = DateUtils.now().time,
    var inviteStatus: Int = 0,
    var issuesStatus: Int = 0,
    var movingAverageSteps: Int = -1,
    var events: MutableList<AmbientEventItem> = mutableListOf(),
    var devices: List<AmbientDeviceItem> = emptyList(),
    var noRecentSteps: Boolean = false,
    var isClient: Boolean = false,
    var hasRecentActivity: Boolean = false,
    var feelingTile: MyCircleFeelingTile = MyCircleFeelingTile(),
    var ambientGartaNiaPermissions: AmbientGartaNiaPermissions? = null
) : BaseMwsResponse() {
    /**
     * first() throws NoSuchElementException on an empty list, so callers should check devices or
     * deviceStatus before reading this.
     */
    val firstDevice: AmbientDeviceItem
        get() = devices.first()

    // 2 when the care receiver has devices, 1 otherwise
    val deviceStatus: Int
        get() = if (devices.isNotEmpty()) {
            2
        } else {
            1
        }

    /**
     * An empty companion object gives extension functions a Type.function() receiver.
     */
    companion object
}
