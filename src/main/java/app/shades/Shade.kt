package app.shades

import app.device2.IdentifiedEntity
import app.model2.MenuItem2

/**
 * One shade of a customer's system, as the shades list carries it.
 */
class Shade(
    override val id: Int,
    override val customerId: Int
) : IdentifiedEntity(id, customerId), MenuItem2 {
    override var name: String = ""
    var level: Int = 0

    /** The level under the name that socket updates set. */
    var shadeLevel: Int
        get() = level
        set(value) { level = value }

    /** The state code that socket updates set. */
    var shadeState: Int = 0
    var icon: Int = 0
    var position: Int = 0
    var sortOrder: Int = 0
    var isVisible: Boolean = true

    @get:JvmName("supportsPosition")
    var supportsPosition: Boolean = false

    override val itemId: Int
        get() = id
    override val index: Int
        get() = sortOrder
    override val label: String
        get() = name
}
