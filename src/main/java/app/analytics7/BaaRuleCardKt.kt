/*
 * Extension helpers that turn a BaaRuleCard's raw chartType into a tile view and sort its
 * deviationType into above-normal, below-normal or week-one levels. Each helper parses the string
 * field again on every call and falls back to null or false.
 */
@file:JvmName("BaaRuleCardKt")

package app.analytics7

import android.content.Context

import app.occupancy.ActivityTile
import app.occupancy.CrowdGatheringTile
import app.occupancy.OccupancyThresholdTile
import app.occupancy.OccupancyTile
import app.occupancy.PeopleCountingTile
import app.occupancy.QueueLengthTile
import app.occupancy.QueueWaitTimeTile

import app.overlay2.AnalyticsMetric
import app.overlay2.RuleLevel

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/**
 * Returns null when AnalyticsMetric.fromValue yields null, so callers must allow cards without a
 * tile; each call builds a new tile bound to the given context.
 */
internal fun BaaRuleCard.createCardView(context: Context): ActivityTile? = when (AnalyticsMetric.fromValue(chartType)) {
    AnalyticsMetric.OCCUPANCY -> OccupancyTile(context)
    AnalyticsMetric.OCCUPANCY_THRESHOLD -> OccupancyThresholdTile(context)
    AnalyticsMetric.PEOPLE_COUNTING -> PeopleCountingTile(context)
    AnalyticsMetric.CROWD_GATHERING -> CrowdGatheringTile(context)
    AnalyticsMetric.QUEUE_WAIT_TIME -> QueueWaitTimeTile(context)
    AnalyticsMetric.QUEUE_LENGTH -> QueueLengthTile(context)
    null -> null
}

internal fun BaaRuleCard.isAboveNormal() = when (RuleLevel.fromString(deviationType)) {
    RuleLevel.ABOVE_NORMAL, RuleLevel.ABOVE_NORMAL_WEEK_ONE -> true
    else -> false
}

internal fun BaaRuleCard.isBelowNormal() = when (RuleLevel.fromString(deviationType)) {
    RuleLevel.BELOW_NORMAL, RuleLevel.BELOW_NORMAL_WEEK_ONE -> true
    else -> false
}

/**
 * Any week-one level counts here, NORMAL_WEEK_ONE included, so a card can be both week-one and
 * above or below normal.
 */
internal fun BaaRuleCard.isWeekOneStatus() = when (RuleLevel.fromString(deviationType)) {
    RuleLevel.ABOVE_NORMAL_WEEK_ONE -> true
    RuleLevel.BELOW_NORMAL_WEEK_ONE -> true
    RuleLevel.NORMAL_WEEK_ONE -> true
    else -> false
}
