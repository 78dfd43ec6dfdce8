package app.model

import app.device2.IdentifiedEntity
import app.model2.MenuItem2

/**
 * A water (flood) sensor ("wsi" element); status is its flood state.
 */
data class SensorData(
    override val id: Int = -1,
    override val customerId: Int = -1,
    override val name: String = "",
    var status: Int = 0,
    var malfunction: Boolean = false,
) : IdentifiedEntity(id, customerId), MenuItem2 {

    override val itemId: Int = id
    override val index: Int
        get() = status
    override val label: String = name
}
