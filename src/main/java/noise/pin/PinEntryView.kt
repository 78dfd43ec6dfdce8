package noise.pin

import app.ui.binding2.WelbenorOtpBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenter

/**
 * Shows a PIN and enables or disables the action button, once bound to the PIN view and its
 * presenter.
 */
interface PinEntryView {
    fun bind(
        editAlarmPinViewBinding: WelbenorOtpBinding,
        setupAlarmPinPresenter: SetupAlarmPinPresenter,
        refreshMenuAction: Function0<Unit>,
    )

    fun showPin(pin: String)

    fun setButtonEnabled(isEnabled: Boolean)
}
