package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientPreferencesAdapter
import steps.SensorStepsRecord

/**
 * Handler used for storing previous step count in persistent shared preferences
 */
class StepsPersistenceHandler(
    looper: Looper,
    private val ambientPreferencesAdapter: AmbientPreferencesAdapter?
) : Handler(looper) {

    /**
     * Unknown message codes are dropped. A null adapter turns every save into a no-op.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            SAVE_PREF_MESSAGE -> {
                // obj must be a SensorStepsRecord, or this throws ClassCastException.
                ambientPreferencesAdapter?.saveStepsRecord(msg.obj as SensorStepsRecord)
            }
            else -> {
            }
        }
    }

    companion object {
        const val SAVE_PREF_MESSAGE = 1
    }
}
