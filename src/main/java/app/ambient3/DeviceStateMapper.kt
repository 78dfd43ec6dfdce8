package app.ambient3

class DeviceStateMapper {

    /**
     * Retrieves the corresponding `AmbientTip` instance for the specified device type.
     *
     * @param deviceType The type of the device. Expected values:
     * - 1: Returns the ambient battery tip.
     * - 2: Returns the MPers tip.
     * - Any other value: Returns the MPers tip as well.
     * @return The corresponding `AmbientTip` instance based on the device type.
     */
    fun tipForDeviceType(deviceType: Int): AmbientTip {
        // Only 1 and 2 are mapped explicitly. Zero, negatives and unknown codes fall back to the
        // MPers tip, the same as 2.
        return when(deviceType) {
            1 -> AmbientTip.AmbientBatteryTip
            2 -> AmbientTip.MpersAmbientTip
            else -> AmbientTip.MpersAmbientTip
        }
    }

    /**
     * Resolves the status message for the no-device scenario, determining if a specific
     * status message should be displayed based on device availability, permission status,
     * and whether the no-device error message can be shown.
     *
     * @param hasDevices Flag indicating whether there are any devices currently detected.
     * @param hasMpersPermissions Flag indicating whether the MPers permissions are granted.
     * @param canShowNoDeviceErrorMessage Flag indicating whether the no-device error message may be displayed.
     * @return The appropriate `StatusMessage` to display based on the input conditions:
     *         - `DeviceNotDetectedStatus` if no device is detected and MPers permissions are granted.
     *         - `NoPhoneStatus` if no device is detected and MPers permissions are not granted.
     *         - `EmptyStatus` otherwise.
     */
    fun resolveNoDeviceState(
        hasDevices: Boolean,
        hasMpersPermissions: Boolean,
        canShowNoDeviceErrorMessage: Boolean
    ): StatusMessage {
        // With no devices but the flag false, the result is EmptyStatus. The flag suppresses both
        // error messages, not only the device one.
        return when {
            !hasDevices && canShowNoDeviceErrorMessage -> {
                // Permission only picks which error is shown. It has no effect while any device
                // exists.
                if (hasMpersPermissions) {
                    StatusMessage.DeviceNotDetectedStatus
                } else {
                    StatusMessage.NoPhoneStatus
                }
            }
            else -> StatusMessage.EmptyStatus
        }
    }

    /**
     * Determines the remove dialog for the specified device type.
     *
     * @param deviceType The type of the device. 1 (ambient tracking) maps to removing the login,
     * 2 (MPers) and any other value map to removing the care receiver.
     * @return The `RemoveDialogContent` associated with the device type.
     */
    fun imageForDeviceType(deviceType: Int): RemoveDialogContent {
        // Uses the same fallback as tipForDeviceType, so unknown types get the MPers dialog. Keep
        // both mappings in step.
        return when(deviceType) {
            1 -> RemoveDialogContent.RemoveLogin
            2 -> RemoveDialogContent.RemoveGartaNia
            else -> RemoveDialogContent.RemoveGartaNia
        }
    }
}
