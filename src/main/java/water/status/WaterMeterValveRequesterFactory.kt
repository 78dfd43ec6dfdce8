/*
 * Builds WaterMeterValveRequester instances wired to the shared response dispatcher and the
 * feature toggles.
 */
package water.status

import app.core2.AlarmAppContract
import app.dashboard.toggles.DebugToggles
import app.model.GenericItem
import app.response.dispatch.DispatcherHolder
import responses.processing.BaseResponseProcessorConfig

class WaterMeterValveRequesterFactory {

    fun create(waterMeterValveItems: java.util.ArrayList<GenericItem>, alarmApplication: AlarmAppContract): WaterMeterValveRequester {
        // The feature toggles are read once, when create runs, so a requester keeps the toggles
        // that were current when it was made.
        return WaterMeterValveRequester(
            waterMeterValveItems,
            BaseResponseProcessorConfig(alarmApplication, DispatcherHolder.dispatcher, DebugToggles.getFeatureToggles())
        )
    }
}
