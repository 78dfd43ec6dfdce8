/*
 * Applies business activity analytics websocket events to a cached dashboard card response, so
 * rule cards change without a new request. shouldUpdateFromMessage reads the message map and
 * locates the target card group by rule id. It then sends single-metric events to
 * updateOccupancyCard and multi-metric events to updateMultipleCards. Both paths accept a card
 * only when the event timestamp is strictly later than the card's, and they record the touched
 * group in the Bundle under RTU_RULE_IDENTIFIER for the model delegates. The multi-metric path
 * instead asks for a full refresh when the new timestamp falls in a different hour of day.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.baa.accessibility.IntListParser
import app.overlay2.AnalyticsMetric
import app.overlay2.RuleLevel
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import app.websocket.mapper.toMessageMap
import garvodor.requests.BaaDashboardCardDataRequest
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Cache handler for listening for business activity analytics score updates.
 */
internal class BaaDashboardCache(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val stringToThresholdsMapper: IntListParser = IntListParser(),
) : IxvoVelHandler<BaaDashboardCardDataRequest, BaaDashboardCardDataResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {

    /**
     * The 'Z' is matched literally and no time zone is set, so timestamps are read in the device's
     * default zone. isDifferentHour compares hours in that same zone.
     */
    private val timestampFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

    // Websocket event types this cache listens to
    private val eventTypes: List<Int> = listOf(
        318,
        319,
        309,
        310,
        477,
        478,
        479,
        481
    )

    override val deviceIds: List<Int> get() {
        return eventTypes
    }

    override val responseClass: Class<BaaDashboardCardDataResponse> get() {
        return BaaDashboardCardDataResponse::class.java
    }

    override val requestClass: Class<BaaDashboardCardDataRequest> get() {
        return BaaDashboardCardDataRequest::class.java
    }

    override fun hasCachedDevice(
        id: Int,
        cachedResponse: BaaDashboardCardDataResponse,
    ): Boolean {
        // A null cardsList means nothing is cached, so no id matches. Otherwise any card in any
        // group whose cameraId equals id counts.
        cachedResponse.cardsList?.forEach { group ->
            group.cards.forEach { card ->
                if (card.cameraId == id) {
                    return true
                }
            }
        }
        return false
    }

    override fun isPollingDevice(
        deviceId: Int,
        cachedResponse: BaaDashboardCardDataResponse,
    ): Boolean {
        return false
    }

    override fun shouldUpdateFromMessage(
        event: WebSocketMessage,
        cachedResponse: BaaDashboardCardDataResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        val messageMap = event.toMessageMap()
        // Missing or non-numeric ids become null rather than failing.
        val scheduleRuleId: Int? = messageMap["ov_ready_rule_group_id"]?.toIntOrNull()
        val individualRuleId: Int? = messageMap["schedule_id"]?.toIntOrNull()
        // When neither id resolves to a cached group, the event is ignored before its type is
        // checked.
        val cardToBeUpdated = findCardGroup(individualRuleId, scheduleRuleId, cachedResponse) ?: return false

        // Events 309, 310, 318 and 319 map to one metric each, while 477, 478, 479 and 481 may
        // touch several cards.
        return when (event.eventType) {
            309,
            310,
            318,
            319,
            -> updateOccupancyCard(cachedCardToBeUpdated = cardToBeUpdated, message = event, splitQString = messageMap, extraDataForModelDelegates)

            477,
            478,
            479,
            481,
            -> updateMultipleCards(cachedCardToBeUpdated = cardToBeUpdated, message = event, splitQString = messageMap, extraDataForModelDelegates)

            else -> {
                Logger2.logError("Unexpected event type in ${BaaDashboardCache::class.java.canonicalName}")
                return false
            }
        }
    }

    private fun isLaterTimestamp(
        currentTimeStamp: String?,
        updatedTimestamp: String?,
    ): Boolean {
        // A missing or unparseable timestamp on either side yields false, so a card without a
        // timestamp is never updated. Equal timestamps also yield false, so the same event is not
        // applied twice.
        if (currentTimeStamp == null) return false
        if (updatedTimestamp == null) return false
        return (parseTimestamp(currentTimeStamp) ?: return false) < (parseTimestamp(updatedTimestamp) ?: return false)
    }

    private fun applyCardValue(
        card: BaaRuleCard,
        updatedValue: Int,
    ) {
        // Cards with thresholds hold a level that is replaced. Cards without thresholds hold a
        // running total that the update is added to, e.g. 5 plus 3 gives 8. A null currentValue on
        // a total card stays null.
        if (card.thresholds != null) {
            card.currentValue = updatedValue
        } else {
            card.currentValue = card.currentValue?.let { it + updatedValue }
        }
    }

    private fun findCardGroup(
        singleRuleId: Int?,
        groupRuleId: Int?,
        cachedResponse: BaaDashboardCardDataResponse,
    ): BaaCardGroup? {
        return when {
            // A single-rule id wins over a group id when both are present, and each matches only
            // entries of its own kind via isGroup.
            singleRuleId != null -> cachedResponse.cardsList?.find { !it.isGroup && it.id == singleRuleId }
            groupRuleId != null -> cachedResponse.cardsList?.find { it.isGroup && it.id == groupRuleId }
            else -> null
        }
    }

    private fun getRuleIdForEvent(eventTypeEnum: Int): Int? {
        return when (eventTypeEnum) {
            // Only these four event types have a single metric. Any other type gives null, and
            // updateOccupancyCard then returns false.
            309 -> AnalyticsMetric.QUEUE_LENGTH.value

            310 -> AnalyticsMetric.QUEUE_WAIT_TIME.value

            318 -> AnalyticsMetric.OCCUPANCY_THRESHOLD.value

            319 -> AnalyticsMetric.CROWD_GATHERING.value

            else -> null
        }
    }

    private fun getRuleIdsForEvent(eventTypeEnum: Int): List<Int> {
        return when (eventTypeEnum) {
            // The list order is the order in which updateMultipleCards processes cards, which
            // matters because a full refresh stops that loop early.
            477 -> listOf(
                AnalyticsMetric.OCCUPANCY_THRESHOLD.value,
                AnalyticsMetric.OCCUPANCY.value
            )
            478 -> listOf(
                AnalyticsMetric.PEOPLE_COUNTING.value
            )
            479 -> listOf(
                AnalyticsMetric.QUEUE_WAIT_TIME.value,
                AnalyticsMetric.QUEUE_LENGTH.value
            )
            481 -> listOf(
                AnalyticsMetric.CROWD_GATHERING.value
            )
            else -> listOf()
        }
    }

    private fun computeStatus(
        currentValue: Int?,
        thresholds: String?,
    ): String {
        // Only the first parsed threshold is compared. For example, thresholds parsing to [10, 20]
        // give ABOVE_NORMAL for currentValue 12 and BELOW_NORMAL for 9. A missing threshold or
        // value gives NORMAL.
        val thresholdValue = thresholds?.let { stringToThresholdsMapper(it) }?.firstOrNull()
        val deviationType = when {
            thresholdValue != null && currentValue != null ->
                if (currentValue >= thresholdValue) RuleLevel.ABOVE_NORMAL else RuleLevel.BELOW_NORMAL
            else -> RuleLevel.NORMAL
        }
        return deviationType.value.toString()
    }

    private fun parseChartValue(
        splitQString: Map<String, String?>,
        chartType: Int,
    ): Int? {
        // Each chart type reads its own message key. A missing key or an unmapped chart type gives
        // null, which leaves the card value unchanged.
        return when (chartType) {
            AnalyticsMetric.OCCUPANCY_THRESHOLD.value ->
                splitQString["occupancy"]?.toInt()
            AnalyticsMetric.OCCUPANCY.value ->
                splitQString["enters"]?.toInt()
            AnalyticsMetric.PEOPLE_COUNTING.value ->
                splitQString["total"]?.toInt()
            AnalyticsMetric.CROWD_GATHERING.value ->
                splitQString["max_occupancy"]?.toInt()
            AnalyticsMetric.QUEUE_WAIT_TIME.value ->
                splitQString["avg_wait_time_seconds"]?.toInt()
            AnalyticsMetric.QUEUE_LENGTH.value ->
                splitQString["max_occupancy_cnt"]?.toInt()
            else -> null
        }
    }

    private fun parseTimestamp(timestamp: String): Long? {
        return timestampFormat.parse(timestamp)?.time
    }

    private fun updateMultipleCards(
        cachedCardToBeUpdated: BaaCardGroup,
        message: WebSocketMessage,
        splitQString: Map<String, String?>,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        val metricIds = getRuleIdsForEvent(message.eventType)
        // Only the first card of each metric in the group is picked, and metrics with no card are
        // skipped.
        val updatedCards = metricIds.mapNotNull { metricId ->
            cachedCardToBeUpdated.cards.find { it.chartType == metricId }
        }
        val msgDate = message.eventDateUtc
        var hasUpdatedValues = false

        updatedCards.forEach { card ->
            if (isLaterTimestamp(card.timestamp, message.eventDateUtc)) {
                // When the hour changed, the method returns at once with full_refresh_needed set.
                // Cards handled earlier in the loop keep their edits, and later cards are left
                // alone.
                if (isDifferentHour(card.timestamp, msgDate)) {
                    // Don't update the card data and tell the UI to do a full refresh
                    extraDataForModelDelegates.apply {
                        putBoolean("full_refresh_needed", true)
                        putParcelable(
                            "RTU_RULE_IDENTIFIER",
                            BaaCardGroupIdentifier(cachedCardToBeUpdated.id, cachedCardToBeUpdated.isGroup)
                        )
                    }
                    return true
                } else {
                    val updatedValue = parseChartValue(splitQString, card.chartType)
                    if (updatedValue != null) {
                        applyCardValue(card, updatedValue)
                        hasUpdatedValues = true
                    }

                    // The timestamp advances even when the message has no value for this chart
                    // type, so a later message carrying the same time is rejected.
                    msgDate?.let { card.timestamp = it }

                    // Only threshold cards get a recomputed deviation, based on the value just
                    // applied.
                    if (card.thresholds != null) {
                        card.deviationType = computeStatus(card.currentValue, card.thresholds)
                    }
                }
            }
        }

        // The group identifier is recorded even when no card changed.
        extraDataForModelDelegates.apply {
            putParcelable(
                "RTU_RULE_IDENTIFIER",
                BaaCardGroupIdentifier(cachedCardToBeUpdated.id, cachedCardToBeUpdated.isGroup)
            )
        }
        // Returns false when no card took a new value, even if timestamps moved.
        return hasUpdatedValues
    }

    private fun updateOccupancyCard(
        cachedCardToBeUpdated: BaaCardGroup,
        message: WebSocketMessage,
        splitQString: Map<String, String?>,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        val metricId = getRuleIdForEvent(message.eventType) ?: return false
        val cardFound = cachedCardToBeUpdated.cards.find { it.chartType == metricId } ?: return false
        // indexOfFirst uses the same predicate as find, so cardIndex is the position of cardFound
        // and cannot be -1 here.
        val cardIndex = cachedCardToBeUpdated.cards.indexOfFirst { it.chartType == metricId }

        // A stale or undated event leaves both the card and the Bundle untouched.
        if (!isLaterTimestamp(cardFound.timestamp, message.eventDateUtc)) {
            return false
        } else {
            // When ov_ready_rule_thresholds_passed is absent, only the timestamp and level change.
            val thresholdPassed = splitQString["ov_ready_rule_thresholds_passed"]?.toInt()

            if (thresholdPassed != null) {
                cardFound.currentValue = thresholdPassed
            }

            message.eventDateUtc?.let { cardFound.timestamp = it }
            // These events always mark the card ABOVE_NORMAL, without consulting its thresholds.
            cardFound.deviationType = RuleLevel.ABOVE_NORMAL.value.toString()
        }

        extraDataForModelDelegates.putParcelable(
            "RTU_RULE_IDENTIFIER",
            BaaCardGroupIdentifier(cachedCardToBeUpdated.id, cachedCardToBeUpdated.isGroup)
        )
        // RTU_RULE_VIEW carries the card's position within its group, alongside the group
        // identifier.
        extraDataForModelDelegates.putInt("RTU_RULE_VIEW", cardIndex)
        return true
    }

    private fun isDifferentHour(
        currentTimeStamp: String?,
        updatedTimestamp: String?,
    ): Boolean {
        if (currentTimeStamp == null) return false
        if (updatedTimestamp == null) return false
        val timestamp1 = parseTimestamp(currentTimeStamp) ?: return false
        val timestamp2 = parseTimestamp(updatedTimestamp) ?: return false
        val time1 = GregorianCalendar().apply {
            timeInMillis = timestamp1
        }
        val time2 = GregorianCalendar().apply {
            timeInMillis = timestamp2
        }
        // True only when the update is later and the hour-of-day field differs. For example, 10:45
        // to 11:05 gives true, while 10:05 to 10:50 gives false. Because only the hour field is
        // compared, the same hour on another day also gives false.
        return time1 < time2 && time1[Calendar.HOUR_OF_DAY] != time2[Calendar.HOUR_OF_DAY]
    }
}
