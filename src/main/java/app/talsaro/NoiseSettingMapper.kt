/*
 * Converts a NoiseSensorItem into a NoiseSettingPresentable, copying only its device id and name.
 */
package app.talsaro

import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import app.util3.Transformer

class NoiseSettingMapper : Transformer<NoiseSensorItem, NoiseSettingPresentable> {
    override fun invoke(inputModel: NoiseSensorItem): NoiseSettingPresentable =
        NoiseSettingPresentable(deviceId = inputModel.deviceId, name = inputModel.name)
}
