package app.navigation8

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment.HelpIsOnTheWayFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.WelbenorSettingsFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.fragment.PelreRelAlarmCanceledFragment
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment.CheckInRequestFragment
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment.CheckInRequestsListFragment
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment.CheckinPlanAheadFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * A list of possible fragments we want to navigate to.
 * When adding a new fragment, make sure to create a new value here and add a mapping to
 * the correct implementation inside [createFragment].
 */
enum class ScreenDestination {
    ALARM_CANCELED,
    HELP_IS_ON_THE_WAY,
    SETTINGS,
    HOW_TO_USE,
    CHECK_IN_PLAN_AHEAD,
    CHECK_IN,
    CHECK_IN_LIST,
    NOTIFICATIONS;

    /**
     * Creates a brand new fragment for this destination.
     */
    fun createFragment(): AlarmFragment {
        // This when has no else branch, so adding an enum value without a mapping here fails to
        // compile. Each call builds a new fragment instance, so callers must not expect the same
        // instance back.
        return when (this) {
            ALARM_CANCELED -> PelreRelAlarmCanceledFragment()
            HELP_IS_ON_THE_WAY -> HelpIsOnTheWayFragment()
            SETTINGS -> WelbenorSettingsFragment()
            HOW_TO_USE -> HowToUseFragment()
            CHECK_IN_PLAN_AHEAD -> CheckinPlanAheadFragment()
            CHECK_IN -> CheckInRequestFragment()
            CHECK_IN_LIST -> CheckInRequestsListFragment()
            // This destination is built through its FACTORY instead of a direct constructor call,
            // unlike the others.
            NOTIFICATIONS -> CytaFenFragment.newInstance()
        }
    }
}
