/*
 * Supplies the alarm flow with the fragments and dialog it shows. The alarm and default screens
 * are fresh instances created on each call, and the check-in screen comes from
 * WelbenorButtonFragment's check-in factory for the requested action. The check-in info dialog is
 * built by BundleFactory.
 */
package app.welbenor.factory

import androidx.appcompat.app.AppCompatDialogFragment
import app.core.NotificationAction
import app.core2.AlarmAppContract
import checkin.CheckInCallback
import checkin.CheckInRequestInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment.HelpIsOnTheWayFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment.WelbenorButtonFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.ixmeren.actionsheet.CheckInRequestActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.EmergencyContactFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import fragments2.AlarmFragmentFactory
import ui.list.BundleFactory

/**
 * Fills each alarm flow slot with a Welbenor screen: the alarm slot gets emergency contacts, and
 * the default slot gets help-is-on-the-way.
 */
class AlarmFragmentFactoryImpl : AlarmFragmentFactory {

    override fun createAlarmFragment(): AlarmFragment {
        return EmergencyContactFragment()
    }

    /**
     * The notification action is passed on unchanged to the fragment's check-in factory.
     */
    override fun createCheckInFragment(checkInOperation: NotificationAction): AlarmFragment {
        return WelbenorButtonFragment.createForCheckIn(checkInOperation)
    }

    override fun createDefaultFragment(): AlarmFragment {
        return HelpIsOnTheWayFragment()
    }

    override fun createCheckInInfoDialog(
        application: AlarmAppContract,
        listener: CheckInCallback,
        checkInInfoItem: CheckInRequestInfoItem
    ): AppCompatDialogFragment {
        // A new BundleFactory is created on each call from the application. It turns a
        // CheckInRequestActionSheetPresenter, which holds the application, the listener and the
        // item, into the returned dialog.
        return BundleFactory(application).createDialog(
            CheckInRequestActionSheetPresenter(
                application,
                listener,
                checkInInfoItem
            )
        )
    }
}
