package devicename

import app.jallenix.wizard.InputTextDetails
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Checks a device name as the user types it on the name-device screens: the server's name rule is
 * loaded once, each edit is filtered and reported through [deviceNameEvents].
 */
interface DeviceNameValidator {
    /** Null keeps the edit as typed; otherwise the text that replaces it. */
    fun filterInput(newText: InputTextDetails, oldText: InputTextDetails): CharSequence?

    fun deviceNameEvents(): MutableSharedFlow<DeviceNameEvent>

    /** Loads the name rule; the screen's first checks wait for it. */
    suspend fun initializeProperties()

    fun validateDeviceName(deviceName: String?): Boolean
}
