/*
 * Handles messages on the given looper: one with what 1 has its SensorStepsRecord written through
 * setLastStepsRecord, while other messages or a null adapter do nothing.
 */
package steps

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient2.AmbientStore

@StabilityInferred(parameters = 0)
class StepsHandler(looper: Looper, private val ambientPreferencesAdapter: AmbientStore?) :
    Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (msg.what != 1) return
        ambientPreferencesAdapter?.setLastStepsRecord(msg.obj as SensorStepsRecord)
    }

    companion object
}
