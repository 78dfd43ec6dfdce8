/*
 * Hands out the collaborators an activity history screen uses, choosing implementations from two
 * constructor flags fixed at creation. isInVideoScreen switches the request factories and the
 * filter store to their video variants. isEnterprise affects only the filter store, where the
 * video flag wins if both are set. Most methods build a new instance on each call, while the alarm
 * status, timezone preferences and filter stores come from shared holders.
 */
package app.module

import android.content.Context
import activityhistory.requests.ActivityEventHistoryFiltersRequestFactory
import activityhistory.requests.ActivityEventHistoryRequestFactory
import activityhistory.requests.EventHistoryFiltersRequestFactory
import activityhistory.requests.EventHistoryRequestFactory
import activityhistory.requests.VideoEventHistoryFiltersRequestFactory
import activityhistory.requests.VideoEventHistoryRequestFactory
import activityhistory2.ActivityFilterStores
import activityhistory2.ActivityFilterView
import activity.mapping.EnterpriseActivityHistoryMapper
import activity.mapping.SystemGroupEventHistoryItemMapper
import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import app.activityhistory3.ActivityHistoryStrings
import app.history.timezone.ActivityTimezonePreferencesHolder
import app.history.timezone.TimezonePreferences
import app.irrigation.actions.ActionRequestFactory
import app.irrigation.actions.EventFilter
import app.resources2.R2.StringResources
import eventhistory.EventHistoryDayListMapper
import eventhistory.EventHistoryItemMapper

class DependencyFactory(
    private val isInVideoScreen: Boolean = false,
    private val isEnterprise: Boolean = false
) {
    /**
     * Both strings are read from resources on each call, so they follow the context's current
     * configuration.
     */
    fun createTimelineStrings(context: Context) = ActivityHistoryStrings(
        noEventItems = context.getString(StringResources.activity_history_timeline_no_events),
        errorLoadingEvents = context.getString(StringResources.activity_history_timeline_error)
    )

    fun createAnalyticsLogger(): AlarmStatusHolder = ApplicationAlarmStatus

    /**
     * Reads the holder's preferences property at the time of the call.
     */
    fun createInfoProvider(): TimezonePreferences = ActivityTimezonePreferencesHolder.preferences

    /**
     * When isInVideoScreen is false, the activity request factory is used whether or not
     * isEnterprise is set.
     */
    fun createVideoSource(): EventHistoryRequestFactory =
        when {
            isInVideoScreen -> VideoEventHistoryRequestFactory()
            else -> ActivityEventHistoryRequestFactory()
        }

    /**
     * Builds its own EventHistoryItemMapper on each call, separate from the one
     * createPlaybackState returns.
     */
    fun createPlaybackController() = EventHistoryDayListMapper(EventHistoryItemMapper())

    /**
     * Uses the same flag test as createVideoSource, so the request factory and the filters request
     * factory always agree.
     */
    fun createVideoPlayer(): EventHistoryFiltersRequestFactory =
        when {
            isInVideoScreen -> VideoEventHistoryFiltersRequestFactory()
            else -> ActivityEventHistoryFiltersRequestFactory()
        }

    fun createPlaybackState() = EventHistoryItemMapper()

    /** Returns the tertiary [ActivityFilterView] store for the video screen, the secondary one for enterprise, else the primary one. */
    fun createModeSelector(): ActivityFilterView =
        when {
            isInVideoScreen -> ActivityFilterStores.tertiaryStore
            // Reached only when isInVideoScreen is false; with both flags true, the tertiary store
            // is returned.
            isEnterprise -> ActivityFilterStores.secondaryStore
            else -> ActivityFilterStores.primaryStore
        }

    /**
     * Both mappers receive the same context.
     */
    internal fun createLocationTracker(context: Context) =
        EnterpriseActivityHistoryMapper(
            context,
            SystemGroupEventHistoryItemMapper(context)
        )

    /**
     * The return type is nullable, yet this body always returns a new EventFilter.
     */
    fun createOperationCoordinator(): ActionRequestFactory? = EventFilter()
}
