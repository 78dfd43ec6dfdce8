/*
 * Car state model where every field has a default, so it can be built empty and filled in later.
 * Parcelize lets it travel between Android components. The identity fields feed IdentifiedEntity,
 * and the two string setters parse GMT XML date text into the Date properties.
 */
package com.lorvirio.alarmmobile.android.feature.cars.webservice.response

import android.os.Parcelable
import app.car.AlarmState
import app.car.ElraTroItem
import app.car.CarLocationItem
import app.car.DocumentIssueItem
import app.car.MaintenanceDueItem
import app.car.PowerState
import app.device2.IdentifiedEntity
import app.geofence.GeoFenceItem
import app.util4.DateUtils2
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarItem(
    override val id: Int = 0,
    override val customerId: Int = 0,
    override val name: String = "",
    var engineStatusDate: Date = Date(),
    var supportsFuelLevel: Boolean = false,
    var needsStatusUpdate: Boolean = false,
    var fuelLevel: Int = -1,
    var batteryVoltage: Double = 0.0,
    var lastKnownLocation: CarLocationItem? = null,
    var issuesList: List<ElraTroItem> = mutableListOf(),
    var documentIssueItems: List<DocumentIssueItem> = mutableListOf(),
    var odometerReading: Int = -1,
    var odometerReadingConverted: Int = -1,
    var hasLowBattery: Boolean = false,
    var maintenanceDueItems: List<MaintenanceDueItem> = mutableListOf(),
    var armingState: AlarmState = AlarmState.DISARMED,
    var supportsArmingState: Boolean = false,
    var lastArmingStateChangeUtc: Date? = null,
    var geoFencesForLastKnownLocation: List<GeoFenceItem> = mutableListOf(),
    var engineState: PowerState = PowerState.OFF
) : IdentifiedEntity(id, customerId), Parcelable {

    /**
     * Overloads the Date property setter with a String form, so callers holding raw text get it
     * parsed through DateUtils2.
     */
    fun setEngineStatusDate(engineStatusDate: String) {
        this.engineStatusDate = DateUtils2.parseGmtXmlDate(engineStatusDate)
    }

    /**
     * Parses the same way as setEngineStatusDate. The property stays null until this setter or a
     * direct assignment sets it.
     */
    fun setLastArmingStateChangeUtc(lastArmingStateChangeUtc: String) {
        this.lastArmingStateChangeUtc = DateUtils2.parseGmtXmlDate(lastArmingStateChangeUtc)
    }
}
