/*
 * Implements LocationHistoryView by pushing the presenter's state onto the location-history
 * binding, and hands most of the work to the LocationHistoryViews helpers. Each method does
 * nothing when the binding is null. showLocationEvents wires swipe gestures, the day switch and
 * accessibility text for a day with events. showEmptyState shows the no-location overlay, rebinds
 * the switch and hides the chart from accessibility. showPrivacyMode only announces the privacy
 * overlay.
 */
package ambient.charts

import app.ambient3.AmbientLocationHistoryPresenterActionsModel as LocationHistoryActionsModel
import ambient.R
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.core2.AlarmAppContract
import app.ui.binding2.ApproximateLocationMapBinding
import app.models.LocationEvent

class LocationHistoryPresenter constructor(
    private var alarmApplication: AlarmAppContract,
    private var careGiverLocationHistoryBinding: ApproximateLocationMapBinding?,
    private var presenterActionsModel: LocationHistoryActionsModel
) : LocationHistoryView {

    override fun showPrivacyMode() {
        careGiverLocationHistoryBinding?.also {
            with(it.privacyModeLayoutOverlay) {
                val title = context.getString(R.string.ambient_privacy_mode_title)
                val message1 = context.getString(R.string.ambient_privacy_mode_message_1)
                val message2 = context.getString(R.string.ambient_privacy_mode_message_2)

                // The three strings are joined with single spaces so a screen reader speaks the
                // title and both messages as one announcement; focus then moves to the overlay so
                // it is read at once.
                contentDescription = "$title $message1 $message2"
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

            }
        }
    }

    override fun showLocationEvents(
        gartaNiaNickname: String,
        locationEvents: List<LocationEvent>,
        isSelectedDayToday: Boolean
    ) {
        careGiverLocationHistoryBinding?.also {
            LocationHistoryViews.setSwipeActions(
                it.screenOverlay,
                presenterActionsModel.onSwipeUpAction, presenterActionsModel.onSwipeDownAction
            )
            // This helper reads locationEvents[0] unconditionally, so this path needs a non-empty
            // list; showEmptyState covers a day without events.
            LocationHistoryViews.setMapAccessibilityDescription(
                alarmApplication.context,
                it.mapOverlay,
                gartaNiaNickname, isSelectedDayToday, locationEvents
            )
            LocationHistoryViews.bindDaySwitch(
                alarmApplication.context,
                it.switchOverlay, it.daysSwitch, presenterActionsModel.onDayChangedAction
            )
            LocationHistoryViews.setTimelineAccessibility(
                alarmApplication.context,
                it.lineChart,
                isSelectedDayToday
            )
        }
    }

    override fun showEmptyState(isSelectedDayToday: Boolean) {
        careGiverLocationHistoryBinding?.also {
            LocationHistoryViews.showNoLocationInfo(
                alarmApplication.context,
                it.mapOverlay,
                isSelectedDayToday
            )
            LocationHistoryViews.bindDaySwitch(
                alarmApplication.context,
                it.switchOverlay,
                it.daysSwitch,
                presenterActionsModel.onDayChangedAction
            )
            // Undoes the IMPORTANT_FOR_ACCESSIBILITY_YES that setTimelineAccessibility applies, so
            // screen readers skip the chart when it has no points.
            it.lineChart.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
