/*
 * Holds one switch's data for the Switches screen, extends UberPollItem, and exposes its id, name
 * and state through the MultiStateItem accessors. Every field is mutable and has a default (zero,
 * an empty name, false, SwitchType.UNKNOWN), so an instance can be created empty and filled in
 * afterwards.
 */
package com.lorvirio.alarmmobile.android.feature.switches.model

import com.lorvirio.alarmmobile.android.util.MultiStateItem
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem
import switches3.SwitchType

/**
 * Model object for individual switch items in Switches screen
 * @param clientId the panel's Client ID
 */
data class SwitchItem(var clientId: Int = 0,
                      override var id: Int = 0,
                      override var name: String = "",
                      var malfunction: Boolean = false,
                      var globalDeviceId: Int = 0,
                      var willReportState: Boolean = false,
                      var state: Int = 0,
                      var type: SwitchType = SwitchType.UNKNOWN,
                      var icon: Int = 0) : UberPollItem(), MultiStateItem {

    /**
     * Returns clientId, the panel's Client ID, under a different name.
     */
    fun getCustomerId() = clientId

    override fun getItemName() = name

    /**
     * Reports the raw integer state, which is 0 when it has not been set.
     */
    override fun getItemStatus() = state

    override fun getItemId() = id
}
