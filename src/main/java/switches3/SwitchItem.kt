package switches3

import app.device2.IdentifiedEntity
import app.model2.MenuItem2

/**
 * Defaults allow construction with no arguments; id and customerId also go to IdentifiedEntity.
 */
public data class SwitchItem(
    override val id: Int = 0,
    override val customerId: Int = 0,
    override val name: String = "",
    var malfunction: Boolean = false,
    var globalDeviceId: Int = 0,
    var willReportState: Boolean = false,
    var state: Int = 0,
    var type: SwitchType = SwitchType.UNKNOWN,
    var icon: Int = 0
): IdentifiedEntity(id, customerId),
    MenuItem2
{
    // Taken from the state at construction; later state changes do not affect it.
    override val index = this.state

    override val label get() = this.name

    override val itemId get() = this.id

}
