/*
 * Counts today's steps from the hardware step-counter sensor and publishes them through one shared
 * StepsEvent that observers watch. Each sensor reading is turned into a daily total by comparing
 * it with the record saved in AmbientPreferencesAdapter. The first record of a day is written at
 * once; later ones are written through StepsPersistenceHandler after a delay. The permission
 * result passed to startOrStopService decides whether the step counter service runs. The last step
 * time and the device onboarding time together drive checkRecentSteps.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps

import android.app.ForegroundServiceStartNotAllowedException
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.GartaNiaInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger

/**
 * Repository that takes care of permission, starting/stopping the service and persisting the steps count
 */
class StepsRepository(
    private val alarmApplication: AlarmApplication,
    private val injectorUtils: GartaNiaInjectorUtils = GartaNiaInjectorUtils()
) : SensorEventListener {

    private var sensorManager: SensorManager
    private var sensor: Sensor? = null
    private var ambientPreferencesAdapter: AmbientPreferencesAdapter
    private var stepsPersistenceHandler: StepsPersistenceHandler
    private var gartaNiaUtils: AmbientGartaNiaUtils
    private var ambientUtils: AmbientUtils
    /**
     * Single instance shared with observers; it is mutated in place and never replaced.
     */
    private val lastStepsEvent: StepsEvent

    /**
     * Zero until setOrInitDeviceOnboardingTimestamp runs at the end of init.
     */
    private var deviceOnboardingTs: Long = 0
    private var lastStepTs: Long = 0

    init {
        sensorManager = injectorUtils.provideSensorManager(alarmApplication.context)
        ambientPreferencesAdapter = injectorUtils.provideAmbientPreferencesAdapter(alarmApplication.context)
        stepsPersistenceHandler = injectorUtils.provideStepsPersistenceHandler(ambientPreferencesAdapter)
        gartaNiaUtils = injectorUtils.provideGartaNiaUtils()
        ambientUtils = injectorUtils.provideAmbientUtils()
        // A count of -1 marks that no count has been published yet; initSteps overwrites it once
        // the listener attaches.
        lastStepsEvent = StepsEvent(-1, gartaNiaUtils.currentTime)
        // Must run after the adapters above are assigned, because initSteps reads the preferences
        // adapter and gartaNiaUtils.
        attachListener()
        setOrInitDeviceOnboardingTimestamp()
    }

    fun getLastStepsEvent(): StepsEvent {
        // Rolls the shared event over to a new day by zeroing it, so a stale count from yesterday
        // is never returned.
        if (!gartaNiaUtils.isToday(lastStepsEvent.dateMs)) {
            lastStepsEvent.dateMs = gartaNiaUtils.currentTime
            lastStepsEvent.steps = 0
        }
        return lastStepsEvent
    }

    fun startOrStopService(permissions: AmbientGartaNiaPermissions?) {
        // All three conditions are needed to start; null permissions, or a refusal of steps or
        // data sharing, stops the service.
        if (gartaNiaUtils.hasActivityRecognitionPermission(alarmApplication.context) && permissions != null && permissions.stepsAccept && permissions.dataShareAccept) {
            startService()
        } else {
            stopService()
        }
    }

    private fun startService() {
        // Registers the sensor listener here too, in case permission was granted after this
        // repository was built.
        attachListener()
        val intent = injectorUtils.provideStepCounterServiceIntent(alarmApplication.context)
        if (gartaNiaUtils.isVersionAtLeast12()) {
            // From Android 12 onwards starting a service might not be allowed, catch and handle the exception
            try {
                alarmApplication.context.startForegroundService(intent)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                BaseLogger.i(e, "Cannot start foreground service! Check battery optimization settings!")
            }
        } else {
            if (gartaNiaUtils.isVersionAtLeastOreo()) {
                alarmApplication.context.startForegroundService(intent)
            } else {
                alarmApplication.context.startService(intent)
            }
        }
    }

    fun stopService() {
        alarmApplication.context.stopService(injectorUtils.provideStepCounterServiceIntent(alarmApplication.context))
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val sensorEventWrapper = injectorUtils.provideSensorEventWrapper(event)
        if (sensorEventWrapper.isStepSensor() && sensorEventWrapper.hasValues()) {
            val persistedStepsRecord = ambientPreferencesAdapter.getStepsRecord()
            val sensorValue = sensorEventWrapper.getSteps()
            val timestamp = gartaNiaUtils.currentTime
            // Example: saved record sensorValue 1000, steps 200, from today. A reading of 1050
            // gives 250. A reading of 30 is below 1000 and is taken as a sensor restart, giving
            // 230. A reading of 70000 is a 69000 jump, which validateSteps drops, so the total
            // stays 200. With no record from today the total is 0, and the reading becomes the new
            // baseline.
            val stepsValue = if (persistedStepsRecord == null || !gartaNiaUtils.isToday(persistedStepsRecord.timestampMs)){
                0
            } else if (persistedStepsRecord.sensorValue > sensorValue) {
                // sensor has been restarted, readd persisted steps value to sensor value
                persistedStepsRecord.steps + sensorValue
            } else {
                // sensor step differences above the maximum are ignored
                persistedStepsRecord.steps + validateSteps(sensorValue - persistedStepsRecord.sensorValue)
            }
            val newPersistedStepsRecord = injectorUtils.provideSharedPreferenceStepsRecord(sensorValue, stepsValue, timestamp)
            // a record without steps from today is persisted immediately
            if (persistedStepsRecord == null || !gartaNiaUtils.isToday(persistedStepsRecord.timestampMs)) {
                ambientPreferencesAdapter.saveStepsRecord(newPersistedStepsRecord)
            } else {
                // Cancelling the pending save before queueing a new one means readings that keep
                // arriving within 5 s postpone the write, and only the newest record is stored.
                stepsPersistenceHandler.removeMessages(StepsPersistenceHandler.SAVE_PREF_MESSAGE)
                // following updates limit to once in 5 sec
                val savePrefHandlerMessage = stepsPersistenceHandler.obtainMessage(
                    StepsPersistenceHandler.SAVE_PREF_MESSAGE,
                    newPersistedStepsRecord
                )
                stepsPersistenceHandler.sendMessageDelayed(
                    savePrefHandlerMessage,
                    PREFERENCE_INTERVAL_MILLIS
                )
            }
            updateSteps(newPersistedStepsRecord.steps, newPersistedStepsRecord.timestampMs)
            // set last timestamp with non zero steps value
            if (newPersistedStepsRecord.steps != 0) {
                // Zero totals leave lastStepTs unchanged, so checkRecentSteps reflects real
                // walking only.
                lastStepTs = newPersistedStepsRecord.timestampMs
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        BaseLogger.d("AMBIENT: Accuracy changed: $accuracy")
    }

    private fun attachListener() {
        // The null check keeps the listener from being registered twice when both init and
        // startService call this.
        if (sensor == null &&
            gartaNiaUtils.hasActivityRecognitionPermission(alarmApplication.context)) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            sensorManager.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_UI
            )
            initSteps()
        }
    }

    private fun initSteps() {
        val persistedStepsRecord = ambientPreferencesAdapter.getStepsRecord()
        if (persistedStepsRecord == null || !gartaNiaUtils.isToday(persistedStepsRecord.timestampMs)) {
            updateSteps(0, gartaNiaUtils.currentTime)
        } else {
            updateSteps(persistedStepsRecord.steps, persistedStepsRecord.timestampMs)
        }
        // set last timestamp with non zero steps value
        lastStepTs = ambientPreferencesAdapter.getLastStepTimestamp(
            if ((persistedStepsRecord?.steps ?: 0) > 0 && persistedStepsRecord != null) persistedStepsRecord.timestampMs else 0L
        )
    }

    private fun updateSteps(steps: Int, timestamp: Long) {
        // Calls getLastStepsEvent first so its day rollover runs before the new values are
        // written. forceNotifyObservers then marks the event changed, so observers are told even
        // when the values match.
        val currentStepsEvent = getLastStepsEvent()
        currentStepsEvent.steps = steps
        currentStepsEvent.dateMs = timestamp
        currentStepsEvent.forceNotifyObservers()
    }

    private fun setOrInitDeviceOnboardingTimestamp() {
        var onboardingTimestamp = ambientPreferencesAdapter.getDeviceOnboaridngTimestamp()
        // A stored value of 0 means no onboarding time was saved, so the current time is saved
        // once and reused after that.
        if (onboardingTimestamp == 0L) {
            onboardingTimestamp = gartaNiaUtils.currentTime
            ambientPreferencesAdapter.saveDeviceOnboaridngTimestamp(onboardingTimestamp)
        }
        deviceOnboardingTs = onboardingTimestamp
    }

    fun checkRecentSteps(): Boolean {
        // Uses the later of the two times. A device onboarded an hour ago counts as recent for 24
        // hours even if it has recorded no steps.
        return ambientUtils.isFromThePast24Hours(maxOf(lastStepTs, deviceOnboardingTs))
    }

    private fun validateSteps(value: Int): Int {
        // A difference of exactly 60000 is kept; anything larger counts as 0.
        return if (value > MAX_STEPS_INTERVAL_DIFFERENCE) {
            0
        } else {
            value
        }
    }

    companion object {
        /**
         * Delay, in milliseconds, before a repeated same-day record is saved.
         */
        private const val PREFERENCE_INTERVAL_MILLIS = 5000L
        private const val MAX_STEPS_INTERVAL_DIFFERENCE = 60000
    }
}
