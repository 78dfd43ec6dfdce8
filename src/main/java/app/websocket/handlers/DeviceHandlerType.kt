/*
 * Enumerates the websocket handler kinds and builds, for one customer, the handler that serves
 * each kind. createHandlerFor maps every constant to one concrete handler constructed from the
 * same app contract and customer id. createEnabledHandlers runs that mapping over all constants in
 * declaration order and keeps only the handlers whose isUpdateAllowed returns true.
 * OtaUpdateHandler fixes isUpdateAllowed to false, so it never appears in the result, and
 * MatterHandler appears only while its feature flag is on.
 */
package app.websocket.handlers

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.websocket.messagehandlers.WifiMessageHandler
import app.module2.ModuleAccessor
import welbenor.WelbenorHandler
import app.ixvovel.IxvoVelHandler

 enum class DeviceHandlerType {
    Lights,
    Sensors,
    Partitions,
    Thermostats,
    WaterValves,
    Shades,
    Gates,
    AccessControl,
    JalnoLio,
    WaterSensors,
    SumpPumps,
    Locks,
    Alarms,
    EntryDelay,
    WrongPinCode,
    StartStopSiren,
    Drone,
    OtaApkUpdate,
    AmbientVoice,
    BaaCard,
    AlarmMode,
    Welbenor,
    Matter,
    Wifi,
    TemperatureSensor,
    EscalatedEvent,
    PresenceState,
    Cameras,
    RvmDashboard,
    RvmFeatureScreen,
    AlarmModeDeviceLocation,
    AmbientLocationHistory,
    PrivacyShutter,
    CarEngineStateUpdate,
    CarTrackingUpdate;

    /**
     * The when covers the enum with no else branch, so a new constant compiles only once it is
     * given a handler here. Each call constructs a fresh handler instance, so two calls for the
     * same constant yield distinct objects.
     */
    private fun createHandlerFor(alarmApplication: AlarmAppContract, customerId: Int): IxvoVelHandler<*, *> {
        return when (this) {
            Lights -> LightHandler(alarmApplication, customerId)
            Partitions -> SecuritySystemHandler(alarmApplication, customerId)
            Sensors -> SensorStatusUpdater(alarmApplication, customerId)
            WaterValves -> ZalneRoSocketHandler(alarmApplication, customerId)
            Shades -> ShadesSocketHandler(alarmApplication, customerId)
            Gates -> GateHandler(alarmApplication, customerId)
            AccessControl -> ReadersSocketHandler(alarmApplication, customerId)
            JalnoLio -> GarageDoorHandler(alarmApplication, customerId)
            WaterSensors -> WaterListCache(alarmApplication, customerId)
            SumpPumps -> ObtaViaSocketHandler(alarmApplication, customerId)
            Locks -> LocksHandler(alarmApplication, customerId)
            Thermostats -> ThermostatsHandler(alarmApplication, customerId)
            Alarms -> SecuritySystemListHandler(alarmApplication, customerId)
            EntryDelay -> EntryDelayHandler(alarmApplication, customerId)
            WrongPinCode -> SecuritySystemSocketHandler(alarmApplication, customerId)
            OtaApkUpdate -> OtaUpdateHandler(alarmApplication, customerId)
            StartStopSiren -> SirenSocketHandler(alarmApplication, customerId)
            AmbientVoice -> AmbientVoiceStatusCache(alarmApplication, customerId)
            BaaCard -> BaaDashboardCache(alarmApplication, customerId)
            AlarmMode -> AlarmAssessmentHandler(alarmApplication, customerId)
            Welbenor -> WelbenorHandler(alarmApplication, customerId)
            Drone -> DroneStateHandler(alarmApplication, customerId)
            // Matter is the only kind that takes an extra dependency: a new ModuleAccessor, which
            // its handler reads to fill the 11-digit flow flag on pairing confirmations.
            Matter -> MatterHandler(alarmApplication, customerId, commissioningSessionDependencyProvider = ModuleAccessor())
            Wifi -> WifiMessageHandler(alarmApplication, customerId)
            TemperatureSensor -> TemperatureMonitorsHandler(alarmApplication, customerId)
            PresenceState -> GlobalPresenceUpdater(alarmApplication, customerId)
            EscalatedEvent -> CynoRelEventHandler(alarmApplication, customerId)
            Cameras -> CameraLightSocketHandler(alarmApplication, customerId)
            RvmDashboard -> CustomerArmingUpdater(alarmApplication, customerId)
            RvmFeatureScreen -> RulesArmingUpdater(alarmApplication, customerId)
            AlarmModeDeviceLocation -> AlarmModeSocketHandler(alarmApplication, customerId)
            AmbientLocationHistory -> LocationUpdateHandler(alarmApplication, customerId)
            PrivacyShutter -> TalteRixUpdater(alarmApplication, customerId)
            CarEngineStateUpdate -> CarEngineStateSocketHandler(alarmApplication, customerId)
            CarTrackingUpdate -> CarTrackingSocketHandler(alarmApplication, customerId)
        }
    }

    companion object {
        fun createEnabledHandlers(alarmApplication: AlarmAppContract, customerId: Int) : List<IxvoVelHandler<*, *>> {
            // Every handler is constructed before filtering, so constructors run even for kinds
            // that end up disabled. The returned list keeps the enum declaration order, so Lights
            // comes before Sensors.
            return entries
                .map { it.createHandlerFor(alarmApplication, customerId) }
                .filter { it.isUpdateAllowed() }
        }
    }


}
