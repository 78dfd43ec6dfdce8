/*
 * Holds one customer's permission record, mapped by Moshi's generated adapter from PascalCase JSON
 * keys to Kotlin properties. Properties with defaults may be missing from the JSON, while the
 * others must be present. createDefault builds an all-empty instance, getApiAvailability turns the
 * stored raw number into a LoadStatus, and toString prints every field plus that derived status.
 */
package com.lorvirio.alarmmobile.model.shared.permissions

import app.welvalor.LoadStatus
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerPermissionItem(
    @Json(name = "CustomerId") var customerId: Int = 0,
    @Json(name = "UnitDescription") var unitDescription: String,
    @Json(name = "UnitTimeZone") var zoneInfoTimeZone: String,
    @Json(name = "PermissionItems") var permissions: List<PermissionItem>,
    @Json(name = "CustomerToken") var customerToken: String? = null,
    @Json(name = "DistanceUnit") var distanceUnit: Int = 0,
    @Json(name = "PermissionsLoaded") var permissionsLoaded : Boolean = false,
    @Json(name = "IsCommercial") var isCommercial: Boolean,
    @Json(name = "IsAccountSuspended") var isAccountSuspended: Boolean,
    @Json(name = "CustomData") var customData: List<CustomData>,
    @Json(name = "ApiAvailabilityEndpoint") var apiAvailabilityRaw: Int,
    @Json(name = "SelectedCustomerApiAvailableEndpoints") var availableEndpoints: TeldeZoAvailableEndpointObject = TeldeZoAvailableEndpointObject(),
    @Json(name = "AllowAnalyticsTracking") var allowAnalyticsTracking: Boolean,
    @Json(name = "PendoVisitorId") var pendoVisitorId: String,
    @Json(name = "PendoAccountId") var pendoAccountId: String,
    @Json(name = "PendoCustomerId") var pendoCustomerId: String,
    @Json(name = "UnitAddressState") var unitAddressState: String,
    @Json(name = "UnitAddressCountry") var unitAddressCountry: String,
) {

    companion object{
        fun createDefault(): CustomerPermissionItem{
            // Arguments are positional in declaration order; note that customerToken becomes ""
            // here, not null.
            return CustomerPermissionItem(0, "", "", listOf(), "", 0, false, false, false, listOf(), 0, TeldeZoAvailableEndpointObject.createEmpty(), false, "", "", "", "", "")
        }
    }
    /**
     * This converts on every call; nothing is cached.
     */
    fun getApiAvailability() = LoadStatus.fromValue(apiAvailabilityRaw)

    fun isLoaded() = permissionsLoaded

    /**
     * The field order differs from the declaration: isAccountSuspended comes last, after the
     * derived apiAvailability.
     */
    override fun toString(): String {
        return "CustomerPermissionItem(customerId=$customerId, unitDescription='$unitDescription', zoneInfoTimeZone='$zoneInfoTimeZone'" +
            ", permissions=$permissions, customerToken=$customerToken, distanceUnit=$distanceUnit, permissionsLoaded=$permissionsLoaded" +
            ", isCommercial=$isCommercial, customData=$customData, apiAvailabilityRaw=$apiAvailabilityRaw, availableEndpoints=" +
            "$availableEndpoints, allowAnalyticsTracking=$allowAnalyticsTracking, pendoVisitorId='$pendoVisitorId', pendoAccountId='$pendoAccountId'" +
            ", pendoCustomerId='$pendoCustomerId', unitAddressState='$unitAddressState', unitAddressCountry='$unitAddressCountry'" +
            ", apiAvailability=${getApiAvailability()}, isAccountSuspended=$isAccountSuspended)"
    }
}
