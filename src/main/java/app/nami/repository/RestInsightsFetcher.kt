/*
 * Fetches rest insights for a place on one date string and turns each remote insight into a
 * RestInsight, filling missing counts with defaults.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.motion.GetRestInsightResponse
import ai.nami.sdk.model.motion.rest.RestInsight
import app.jobs.FetchRestInsight

class RestInsightsFetcher(
    private val repository: MotionRepository,
    private val placeId: Int,
    private val date: String,
) {
    suspend operator fun invoke() = unwrapped(
        repository.dataSource.callApi(FetchRestInsight(repository.dataSource, placeId, date)::invoke)
    ) {
        it.toRestInsights()
    }

    companion object {
        fun GetRestInsightResponse.toRestInsights(): List<RestInsight> {
            // A null restInsights list yields an empty list. A null totalRestMinutes or
            // noOfInterruptions becomes 0, so an insight with only bed times set reports 0 minutes
            // and 0 interruptions. Device ids become ULong.
            return restInsights?.map { insight ->
                RestInsight(
                    insight.device.toULong(),
                    insight.totalRestMinutes ?: 0,
                    insight.noOfInterruptions ?: 0,
                    insight.wentToBedAt,
                    insight.outOfBedAt,
                )
            } ?: emptyList()
        }
    }
}
