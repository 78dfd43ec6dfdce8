package water.status

import app.events.ConnectionEvent
import app.water.WaterMeterPresentable

object WaterMeterValveListMapper {

    @JvmStatic
    fun toPresentables(waterMeterValveListParams: WaterMeterValveListParams): List<WaterMeterPresentable> {
        // Makes one presentable per valve, in list order. All share the other params, and each
        // gets its own ConnectionEvent.
        return waterMeterValveListParams.waterMeterValves.map {
            WaterMeterPresentable(
                waterMeterValveListParams.customerId,
                waterMeterValveListParams.uberPollingManager,
                it,
                waterMeterValveListParams.waterStatusPresentable,
                ConnectionEvent(waterMeterValveListParams.hasWritePermission, waterMeterValveListParams.resourcesCollection))
        }
    }

}
