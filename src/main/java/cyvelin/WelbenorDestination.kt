/*
 * Maps each screen of the Welbenor flow to a factory for its fragment, and each constant overrides
 * the abstract createFragment, so Kotlin requires every new constant to supply one. Each call
 * builds a new fragment instance. Callers must pass an OngoingCheckInModel for every destination,
 * although only ARE_YOU_SAFE hands it to its fragment and the others ignore it.
 */
package cyvelin

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment.HelpIsOnTheWayFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment.WelbenorButtonFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.fragment.NotInSupportedCountryErrorFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.WelbenorSubscriptionFragment
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment.CheckInAreYouSafeFragment
import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Screens of the Welbenor flow, each creating its own fragment.
 */
enum class WelbenorDestination {

    SAFETY_BUTTON {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment = WelbenorButtonFragment()
    },

    HELP_IS_ON_THE_WAY {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment = HelpIsOnTheWayFragment()
    },

    NOT_IN_SUPPORTED_COUNTRY {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment = NotInSupportedCountryErrorFragment()
    },

    SUBSCRIPTIONS {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment = WelbenorSubscriptionFragment()
    },

    LOCATION_SERVICES {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment = LocationFragment()
    },

    NOTIFICATIONS {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment {
            // This fragment is obtained through newInstance rather than its constructor.
            return CytaFenFragment.newInstance()
        }
    },

    ARE_YOU_SAFE {
        override fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment {
            // The ongoing check-in is passed through newInstance, which makes this the only
            // destination whose fragment depends on the argument.
            return CheckInAreYouSafeFragment.newInstance(ongoingCheckIn)
        }
    };

    /**
     * Returning AlarmFragment lets a caller show any destination through a single type.
     */
    abstract fun createFragment(ongoingCheckIn: OngoingCheckInModel): AlarmFragment
}
