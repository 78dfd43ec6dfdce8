/*
 * Builds the dialog saying a device cannot be onboarded because it is already registered. It has a
 * single OK button and cannot be cancelled, so the listener hears the button press.
 */
package dialogs

import androidx.compose.runtime.internal.StabilityInferred
import app.dialog.DialogListener
import app.resources2.R2.StringResources
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

@StabilityInferred(parameters = 1)
class DeviceRegisteredDialogFactory {
    fun createDialog(listener: DialogListener): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, -1)
            .setPositiveButtonResourceId(StringResources.ambient_ok)
            .setMessageResourceId(StringResources.family_circle_cannot_onboard_device_already_registered)
            .setCancelable(false)
            .build() as AlarmDialogFragmentNew
    }
}
