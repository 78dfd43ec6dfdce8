/*
 * Groups the inputs WaterMeterValveListMapper needs to build one presentable per valve. The valves
 * list is the only per-item field, and every other field is shared.
 */
package water.status

import app.cache2.BoundedCache
import app.model.GenericItem
import app.shades.ShadeRepository
import app.water.WaterStatus

data class WaterMeterValveListParams(
    val waterMeterValves: List<GenericItem>,
    val waterStatusPresentable: WaterStatus,
    val customerId: Int,
    val uberPollingManager: ShadeRepository,
    val hasWritePermission: Boolean,
    val resourcesCollection: BoundedCache<*>
)
