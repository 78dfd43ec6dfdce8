/*
 * Publishes the list of commissioned devices to the template variable controller.
 */
package app.devices

import ai.nami.sdk.model.Device
import app.variables.CommissionedDevicesVariable

internal class VariableArrayUpdate(
    val viewModel: PairingController,
    val values: List<Device>,
) {

    fun run() {
        val owner = viewModel
        val controller = owner.templateVariableBridge.controller
        // The device list is wrapped and converted into the template variable form, and
        // putOrUpdate then replaces any earlier value.
        val category = CommissionedDevicesVariable(values = values).toDivKitVariable()
        controller.putOrUpdate(category)
    }
}
