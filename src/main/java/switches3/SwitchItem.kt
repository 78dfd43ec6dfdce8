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
    private val index = this.state

    override fun getLabel() = this.name

    override fun getItemId() = this.id

    // copy() recomputes index from the copied state, so copies pick up later changes.
    override fun getIndex() = this.index
}
