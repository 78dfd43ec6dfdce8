/*
 * Publishes the chosen room to the template variables as the "selected_room" dictionary.
 */
package app.devices

import app.variables.Room2
import com.yandex.div.data.Variable

internal class RoomVariableUpdate(
    val viewModel: PairingController,
    val room: Room2,
) {

    fun run() {
        val store = viewModel.templateVariableBridge
        val controller = store.controller

        val json = room.toJson()
        // putOrUpdate replaces any earlier "selected_room", so only the latest room is kept.
        controller.putOrUpdate(Variable.DictVariable("selected_room", json))
    }
}
