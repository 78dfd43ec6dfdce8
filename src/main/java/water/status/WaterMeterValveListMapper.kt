package water.status

import app.ui.card.PresentableParams
import app.water.WaterMeterPresentable

object WaterMeterValveListMapper {

    @JvmStatic
    fun toPresentables(waterMeterValveListParams: WaterMeterValveListParams): List<WaterMeterPresentable> {
        // Makes one presentable per valve, in list order. All share the other params, and each
        // gets its own PresentableParams.
        return waterMeterValveListParams.waterMeterValves.map {
            WaterMeterPresentable(
                waterMeterValveListParams.customerId,
                waterMeterValveListParams.uberPollingManager,
                it,
                waterMeterValveListParams.waterStatusPresentable,
                PresentableParams(waterMeterValveListParams.hasWritePermission, waterMeterValveListParams.resourcesCollection))
        }
    }

}
