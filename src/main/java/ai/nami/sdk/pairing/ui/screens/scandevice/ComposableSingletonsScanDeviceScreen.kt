package ai.nami.sdk.pairing.ui.screens.scandevice

import ai.nami.sdk.model.DeviceCategory
import androidx.compose.runtime.Composable
import java.util.Locale

// Preview content: scanning for a mesh sensor with a no-op cancel callback.
internal val lambda_971280369: @Composable () -> Unit =
    @Composable {
        // The country code is read from the default locale when this runs, so the rendered preview
        // can differ between machines.
        DefaultScanDeviceScreen(
            deviceCategory = DeviceCategory.MESH_SENSOR,
            fixedDeviceName = "Mesh sensor",
            pairingCountryCode = Locale.getDefault().country,
            onCancel = {},
        )
    }

// Preview content: scanning for a contact sensor with a no-op cancel callback.
internal val lambda_1642567978: @Composable () -> Unit =
    @Composable {
        // The device name is a fixed literal passed alongside the category, not derived from it.
        DefaultScanDeviceScreen(
            deviceCategory = DeviceCategory.CONTACT_SENSOR,
            fixedDeviceName = "Contact sensor",
            pairingCountryCode = Locale.getDefault().country,
            onCancel = {},
        )
    }

// Preview content: scanning for a contact sensor with a no-op cancel callback.
internal val lambda_1281793680: @Composable () -> Unit =
    @Composable {
        // The arguments match the contact-sensor preview above, so both render the same screen.
        DefaultScanDeviceScreen(
            deviceCategory = DeviceCategory.CONTACT_SENSOR,
            fixedDeviceName = "Contact sensor",
            pairingCountryCode = Locale.getDefault().country,
            onCancel = {},
        )
    }
