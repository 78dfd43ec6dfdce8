/*
 * Holds the system reminder items for a transition-state response and reports itself eligible only
 * when that list is non-empty. It can be created empty or from a GetDashboardResponse, taking that
 * response's tokenStatus and valvoNix list. Equality and hash code use only the reminder list, so
 * two responses with equal items compare equal even if their tokenStatus differs.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import eligibility.Eligible
import reminder.model.SystemReminderItem

class TransitionSystemReminderStateResponse() : BaseMwsResponse(), Eligible {
    private var mSystemReminderItems: ArrayList<SystemReminderItem> = ArrayList()

    constructor(dashboardResponse: GetDashboardResponse) : this() {
        tokenStatus = dashboardResponse.tokenStatus
        this.mSystemReminderItems = dashboardResponse.valvoNix
    }

    val systemReminderItems: ArrayList<SystemReminderItem>
        get() = mSystemReminderItems

    fun setSystemReminderItems(systemReminderItems: ArrayList<SystemReminderItem>) {
        this.mSystemReminderItems = systemReminderItems
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        other ?: return false

        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class, even with the same items.
        if (TransitionSystemReminderStateResponse::class.java != other::class.java) {
            return false
        }
        if (other !is TransitionSystemReminderStateResponse) {
            return false
        }

        return (mSystemReminderItems == other.mSystemReminderItems)
    }

    /**
     * For example, an empty list gives false, while a list with one reminder gives true.
     */
    override fun isEligible(): Boolean = mSystemReminderItems.isNotEmpty()

    override fun hashCode(): Int {
        return mSystemReminderItems.hashCode()
    }

    companion object
}
