package fragments2

import androidx.appcompat.app.AppCompatDialogFragment
import app.core.NotificationAction
import app.core2.AlarmAppContract
import checkin.CheckInCallback
import checkin.CheckInRequestInfoItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Builds the fragments and dialogs the app opens.
 */
interface AlarmFragmentFactory {
  /**
   * Creates the default fragment.
   */
  fun createDefaultFragment(): AlarmFragment

  /**
   * Creates the alarm fragment.
   */
  fun createAlarmFragment(): AlarmFragment

  /**
   * Creates the check-in fragment for the given check-in operation.
   */
  fun createCheckInFragment(checkInOperation: NotificationAction): AlarmFragment

  /**
   * Returns the info dialog for the check-in request
   */
  fun createCheckInInfoDialog(
    application: AlarmAppContract,
    listener: CheckInCallback,
    checkInInfoItem: CheckInRequestInfoItem
  ): AppCompatDialogFragment?
}
