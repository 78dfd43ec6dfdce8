/*
 * Counts today's steps from the hardware step counter and publishes them through stepsFlow. The
 * monitor registers itself as the sensor listener, restores the last saved record, and turns each
 * cumulative reading into a daily total by adding the change since the stored record. Records
 * reach AmbientStore either at once or through a delayed handler message, while lastStepsTime and
 * baselineTime feed isDue. updateService starts or stops the foreground service from location
 * state and consent flags.
 */
package steps

import android.app.ForegroundServiceStartNotAllowedException
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.internal.StabilityInferred
import ambient.support.AmbientModule
import ambient.support.AmbientUtils
import ambient2.AmbientUtils as SyncPolicy
import app.ambient2.AmbientStore
import app.core2.AlarmAppContract
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
class StepCounterMonitor(
    private val alarmApplication: AlarmAppContract,
    private val injectorUtils: AmbientModule = AmbientModule()
) : SensorEventListener {

    private val sensorManager: SensorManager = injectorUtils.getSensorManager(alarmApplication.context)
    private var stepSensor: Sensor? = null
    private val preferences: AmbientStore = injectorUtils.createPreferencesAdapter(alarmApplication.context)

    private val handler = injectorUtils.createAmbientDataSource(preferences)

    private val settings: AmbientUtils = injectorUtils.createAmbientModel()
    private val syncPolicy: SyncPolicy = injectorUtils.createAmbientRepository()

    /**
     * Steps of -1 mark a count not yet set; restoreLastRecord or onSensorChanged replace it.
     */
    private val mutableStepsFlow = MutableStateFlow(StepsData(-1, settings.getCurrentTimeMillis()))

    private var lastStepsTime: Long = 0
    private var baselineTime: Long = 0

    private fun registerSensor() {
        // The null check keeps the listener from being registered twice; getDefaultSensor returns
        // null on devices without a step counter, so later calls try again.
        if (stepSensor == null && settings.isLocationEnabled(alarmApplication.context)) {
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_UI)
            restoreLastRecord()
        }
    }

    private fun getStepsStateFlow(): MutableStateFlow<StepsData> {
        // A value from an earlier day is replaced by zero on access, so the daily reset happens
        // lazily whenever the flow is read or written.
        if (!settings.isToday(mutableStepsFlow.value.dateMs)) {
            mutableStepsFlow.value = StepsData(0, settings.getCurrentTimeMillis())
        }
        return mutableStepsFlow
    }

    private fun restoreLastRecord() {
        val lastRecord = preferences.lastStepsRecord
        if (lastRecord != null && settings.isToday(lastRecord.timestampMs)) {
            getStepsStateFlow().value = StepsData(lastRecord.steps, lastRecord.timestampMs)
        } else {
            getStepsStateFlow().value = StepsData(0, settings.getCurrentTimeMillis())
        }
        val stepCount = lastRecord?.steps ?: 0
        // The stored timestamp only counts as a last step when the record holds steps; it is then
        // passed to getLastStepTimestamp.
        val lastStepTimestamp = if (stepCount > 0) lastRecord?.timestampMs ?: 0L else 0L
        lastStepsTime = preferences.getLastStepTimestamp(lastStepTimestamp)
    }

    private fun initBaseline() {
        var timestamp = preferences.deviceOnboardingTimestamp
        // Zero means no onboarding time is stored yet, so the first run stores the current time
        // and later runs reuse it.
        if (timestamp == 0L) {
            timestamp = settings.getCurrentTimeMillis()
            preferences.setDeviceOnboardingTimestamp(timestamp)
        }
        baselineTime = timestamp
    }

    private fun startStepService() {
        registerSensor()
        val intent = injectorUtils.createAmbientServiceIntent(alarmApplication.context)
        // On secure devices a refused foreground start is logged and swallowed; otherwise any
        // exception from startForegroundService reaches the caller.
        if (settings.isSecureDevice()) {
            try {
                alarmApplication.context.startForegroundService(intent)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                Logger2.logInfoThrowable(
                    e,
                    "Cannot start foreground service! Check battery optimization settings!",
                )
            }
        } else {
            alarmApplication.context.startForegroundService(intent)
        }
    }

    // Treats implausibly large jumps of the counter as no steps.
    private fun clampSteps(newSteps: Int): Int {
        // Example: a jump of 60000 is kept, one of 60001 adds nothing.
        return if (newSteps > 60000) 0 else newSteps
    }

    val isDue: Boolean
        get() = syncPolicy.isWithinLastDay(lastStepsTime.coerceAtLeast(baselineTime))

    val stepsFlow: StateFlow<StepsData>
        get() = getStepsStateFlow()

    fun updateService(receiverPermissions: AmbientGartaNiaPermissions?) {
        if (settings.isLocationEnabled(alarmApplication.context) &&
            receiverPermissions != null && receiverPermissions.stepsAccept && receiverPermissions.dataShareAccept) {
            startStepService()
        } else {
            stopStepService()
        }
    }

    fun stopStepService() {
        alarmApplication.context.stopService(injectorUtils.createAmbientServiceIntent(alarmApplication.context))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Logger2.logVerbose("AMBIENT: Accuracy changed: $accuracy")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val sensorEvent = injectorUtils.createSensorEvent(event)
        if (!sensorEvent.isStepSensor() || !sensorEvent.hasValues()) return

        val lastRecord = preferences.lastStepsRecord
        val newSensorValue = sensorEvent.getSteps()
        val currentTime = settings.getCurrentTimeMillis()

        // With a stored record of reading 1000 and 50 steps, a reading of 1030 gives 80 steps and
        // a reading of 20 after a counter reset gives 70. The first reading of a day gives 0 and
        // becomes that day's base.
        val steps = if (lastRecord == null || !settings.isToday(lastRecord.timestampMs)) {
            0
        } else if (lastRecord.sensorValue > newSensorValue) {
            // The counter went backwards, so the new value is counted from zero.
            lastRecord.steps + newSensorValue
        } else {
            lastRecord.steps + clampSteps(newSensorValue - lastRecord.sensorValue)
        }

        val record = injectorUtils.createSensorSample(newSensorValue, steps, currentTime)

        // The day's base is stored at once; later records are posted as message 1 after 1500 ms,
        // dropping any pending one. Since readings are cumulative, totals computed from the older
        // stored record stay correct while a save is pending.
        if (lastRecord == null || !settings.isToday(lastRecord.timestampMs)) {
            preferences.setLastStepsRecord(record)
        } else {
            handler.removeMessages(1)
            val message = handler.obtainMessage(1, record)
            handler.sendMessageDelayed(message, 1500)
        }
        getStepsStateFlow().value = StepsData(record.steps, record.timestampMs)

        // A zero total does not count as a step time for isDue.
        if (record.steps != 0) {
            lastStepsTime = record.timestampMs
        }
    }

    companion object {}

    /**
     * Runs after the property initializers above, which registerSensor and initBaseline rely on.
     */
    init {
        registerSensor()
        initBaseline()
    }
}
