/*
 * Builds the list of web socket message handlers, one per enum constant. getHandlers calls
 * createMessageHandler on every constant in declaration order with the same messageType. It then
 * keeps only the handlers whose shouldEnableMessageHandler returns true, so disabled handlers are
 * constructed and then discarded. The when in createMessageHandler has no else branch, so a
 * constant without a case fails to compile.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

//Create a new enum whenever a handler is needed
enum class MessageTypes {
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
    CynoRel,
    EntryDelay,
    WrongPinCode,
    StartStopSiren,
    OtaApkUpdate,
    ;

    companion object {
        /**
         * The result follows the constant order. OtaApkUpdateMessageHandler always returns false
         * from shouldEnableMessageHandler, so it never appears in this list.
         */
        fun getHandlers(alarmApplication: AlarmApplication, messageType: Int): List<MessageHandler<*, *>> {
            return values()
                    .map { it.createMessageHandler(alarmApplication, messageType) }
                    .filter { it.shouldEnableMessageHandler() }
        }
    }

    //Create a new case in this function anytime a new MessageType enum case is created
    private fun createMessageHandler(application: AlarmApplication, messageType: Int): MessageHandler<*, *> =
            when (this) {
                AccessControl -> AccessControlMessageHandler(application, messageType)
                // Alarms and CynoRel receive the same event type list.
                Alarms -> AlarmsMessageHandler(application, messageType, eventTypes = getEventTypes())
                CynoRel -> CynoRelMessageHandler(application, messageType, eventTypes = getEventTypes())
                EntryDelay -> EntryDelayMessageHandler(application, messageType)
                JalnoLio -> GarageDoorMessageHandler(application, messageType)
                Gates -> GateMessageHandler(application, messageType)
                Lights -> LightsMessageHandler(application, messageType)
                Locks -> LocksMessageHandler(application, messageType)
                Partitions -> PartitionMessageHandler(application, messageType)
                Sensors -> SensorsMessageHandler(application, messageType)
                Shades -> ShadesMessageHandler(application, messageType)
                SumpPumps -> ObtaViaMessageHandler(application, messageType)
                Thermostats -> ThermostatMessageHandler(application, messageType)
                WaterSensors -> WaterSensorsMessageHandler(application, messageType)
                WaterValves -> ZalneRoMessageHandler(application, messageType)
                WrongPinCode -> WrongPinCodeMessageHandler(application, messageType)
                StartStopSiren -> StartStopCameraSirenMessageHandler(application, messageType)
                OtaApkUpdate -> OtaApkUpdateMessageHandler(application, messageType)
            }

    //These represent all the possible message types that we would expect to see from an alarm panel
    private fun getEventTypes(): List<Int> {
        // A set removes duplicate ids, and Kotlin's mutableSetOf keeps insertion order. The ten
        // listed values come first, followed by 73 and 203, giving a twelve-element list. Adding
        // an id that is already present leaves both the order and the count unchanged.
        return mutableSetOf(
                1,
                3,
            17,
            22,
            24,
            200,
            201,
            202,
            238,
            255
        ).apply {
            addAll(
                listOf(
                            73,
                            203
                )
            )
        }.toList()
    }
}
