/*
 * Gate model whose id and customer id are passed to the identified-entity superclass, and whose
 * name, id and mutable status are exposed through the multi-state item interface. Constructor
 * defaults describe a gate without remote control or remote close but with Android Auto and scene
 * support.
 */
package app.gate

import app.device2.IdentifiedEntity
import camera.CameraStatus
import com.lorvirio.alarmmobile.android.util.MultiStateItem

data class GateItem(
    override val id: Int = 0,
    override val customerId: Int = 0,
    override val name: String = "",
    var gateStatus: Int = 0,
    val supportsRemoteControl: Boolean = false,
    val supportsRemoteClose: Boolean = false,
    val supportsAndroidAuto: Boolean = true,
    val shouldHideDeviceStatus: Boolean = false,
    val supportsScenes: Boolean = true,
) : IdentifiedEntity(id, customerId), MultiStateItem {
    /**
     * Declared in the body rather than the constructor, so this and details are left out of the
     * data class's equals, hashCode, toString and copy.
     */
    var isInMalfunction: Boolean = false
    var details: CameraStatus? = null

    override fun getItemName(): String = name

    override fun getItemId(): Int = id

    override fun getItemStatus(): Int = gateStatus
}
