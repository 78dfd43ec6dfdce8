/*
 * Holds sleep goals returned as wellness behaviors, together with the date they refer to. It can
 * be created empty, or built from a dashboard response by copying its token status, goals and date
 * text. The date is kept both as raw text and as a parsed Date, and equality and hashing look only
 * at the behaviors list.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.util4.DateUtils2
import java.util.Date
import sleep.SleepGoal

class GetWellnessBehaviorResponse: BaseMwsResponse {

    var behaviors: ArrayList<SleepGoal>? = null

    var behaviorDate: Date? = null
        private set
    private var behaviorDateText: String? = null

    /**
     * The first element counts as most recent; the result is null when the list is null or empty.
     */
    val mostRecentBehavior: SleepGoal?
        get() = if (behaviors.isNullOrEmpty()) null else behaviors?.first()

    /**
     * This is the only writer of behaviorDate, so the raw text and the parsed date always change
     * together.
     */
    fun setMostRecentBehaviorDate(mostRecentBehaviorDate: String?) {
        behaviorDateText = mostRecentBehaviorDate
        behaviorDate = DateUtils2.parseGmtXmlDate(mostRecentBehaviorDate)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GetWellnessBehaviorResponse) {
            return false
        }
        if (this === other) {
            return true
        }

        if (behaviors != other.behaviors) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        var result = behaviors.hashCode()

        return result
    }

    constructor()

    constructor(dashboardResponse: GetDashboardResponse): super() {
        tokenStatus = dashboardResponse.tokenStatus
        behaviors = dashboardResponse.sleepGoals
        setMostRecentBehaviorDate(dashboardResponse.dateText)
    }
}
