/*
 * Record usable both as an identified entity and as a menu entry, exposing id as itemId and name
 * as label.
 */
package app.model

import app.device2.IdentifiedEntity
import app.model2.MenuItem2

data class ObtaViaItem(
    override val id: Int = 0,
    override val customerId: Int = 0,
    override val name: String = "",
    var waterStatus: Int = 0,
    var waterGlyph: Int = 0,
    var isInMalfunction: Boolean = false,
    var obtaViaAlertStatus: Int = 0,
    var associatedWaterSensorDeviceId: Int = 0,
) : IdentifiedEntity(id, customerId), MenuItem2 {

    override val itemId: Int = id
    /**
     * Read through a getter, so it tracks later changes to waterStatus.
     */
    override val index: Int
        get() = waterStatus
    override val label: String = name
}
