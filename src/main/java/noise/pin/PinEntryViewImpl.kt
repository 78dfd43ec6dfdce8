/*
 * Implements PinEntryView by keeping the binding, presenter and refresh callback passed to bind.
 * bind must run first, because the other methods read lateinit fields that throw until they are
 * set. showPin fills, then clears, the PIN field and sends each later change to the presenter's
 * setAlarmPin. Both showPin and setButtonEnabled finish by calling the refresh callback.
 */
package noise.pin

import androidx.compose.runtime.internal.StabilityInferred

import app.ui.binding2.WelbenorOtpBinding as PinViewBinding

import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview.WelbenorOtpView

@StabilityInferred(parameters = 0)
class PinEntryViewImpl : PinEntryView {
    private lateinit var refreshMenuAction: Function0<Unit>

    private lateinit var editAlarmPinViewBinding: PinViewBinding
    private lateinit var setupAlarmPinPresenter: SetupAlarmPinPresenter

    private fun submitPin(pin: String) {
        setupAlarmPinPresenter.setAlarmPin(pin)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        editAlarmPinViewBinding.actionButton.isEnabled = isEnabled
        // Runs after the button state is set, so the callback sees the updated state.
        refreshMenuAction()
    }

    override fun bind(
        editAlarmPinViewBinding: PinViewBinding,
        setupAlarmPinPresenter: SetupAlarmPinPresenter,
        refreshMenuAction: Function0<Unit>,
    ) {
        this.editAlarmPinViewBinding = editAlarmPinViewBinding
        this.setupAlarmPinPresenter = setupAlarmPinPresenter
        this.refreshMenuAction = refreshMenuAction
    }

    override fun showPin(pin: String) {
        val pinField: WelbenorOtpView = editAlarmPinViewBinding.pinField
        pinField.setOtp(pin)
        pinField.clearInput()
        // Each PIN change from the field is passed to submitPin, which hands it to the presenter.
        pinField.setOnOtpChangedAction {
            submitPin(it)
        }
        refreshMenuAction()
    }
}
