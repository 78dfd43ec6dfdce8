/*
 * Declares the two Android Auto commands: setting a garage door's state and running a scene.
 */
package androidauto

import app.controller.ViewCallbacks

interface DoorAndSceneController : ViewCallbacks {
    fun setGarageDoorState(customerId: Int, garageDoorId: Int, desiredState: Int)
    fun executeScene(customerId: Int, sceneId: Long, sceneType: Int)
}
