/*
 * Maps one customer's permission record from JSON through a Moshi-generated adapter, with each
 * property's JSON key set by its @Json name. Properties with a default may be left out of the
 * JSON, while the others have no default. getEmptyObject builds a blank instance with zero, empty
 * and false values. equals and hashCode are written out by hand over all eleven properties in the
 * same order, so two records with equal fields hash alike.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.optional.apptentive.businessobject.CustomData
import app.util3.joinAsJson
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defines permissions for a customer. Contains the customer ID,
 * unit description a list of PermissionItem.
 *
 */
@JsonClass(generateAdapter = true)
data class CustomerPermissionItem(
    @Json(name = "CustomerId")
    var customerId: Int = 0,

    @Json(name = "UnitDescription")
    var unitDescription: String,

    @Json(name = "UnitTimeZone")
    var zoneInfoTimeZone: String,

    @Json(name = "PermissionItems")
    var permissions: List<PermissionItem>,

    @Json(name = "CustomerToken")
    var customerToken: String? = null,

    @Json(name = "DistanceUnit")
    var distanceUnit: Int = 0,

    @Json(name = "PermissionsLoaded")
    var permissionsLoaded: Boolean = false,

    @Json(name = "IsCommercial")
    var isCommercial: Boolean,

    @Json(name = "CustomData")
    var customData: List<CustomData>,

    @Json(name = "ApiAvailableEndpointsLoaded")
    var apiAvailableEndpointsLoaded: Boolean,

    @Json(name = "SelectedCustomerApiAvailableEndpoints")
    var availableEndpoints: TeldeZoAvailableEndpointObject = TeldeZoAvailableEndpointObject()
) {
    companion object {
        /**
         * Arguments are positional, so their order must follow the constructor's parameters.
         * Endpoints come from TeldeZoAvailableEndpointObject.createEmpty() rather than the
         * no-argument default.
         */
        fun getEmptyObject() = CustomerPermissionItem(
            0,
            "",
            "",
            emptyList(),
            "",
            0,
            false,
            false,
            emptyList(),
            false,
            TeldeZoAvailableEndpointObject.createEmpty()
        )
    }
    
    /**
     * Reads the same field as the property. The property's JVM getter is named
     * getPermissionsLoaded, so this method name does not clash with it.
     */
    fun permissionsLoaded(): Boolean {
        return permissionsLoaded
    }

    /**
     * customData is written with joinAsJson(";") instead of the list's own toString. The
     * other fields use their plain string forms.
     */
    override fun toString(): String {
        // A null customerToken prints as 'null' inside the quotes, and nested objects use their
        // own toString.
        return "CustomerPermissionItem{" +
                "mCustomerId=" + customerId +
                ", mUnitDescription='" + unitDescription + '\'' +
                ", mZoneInfoTimeZone='" + zoneInfoTimeZone + '\'' +
                ", mPermissions=" + permissions +
                ", mCustomerToken='" + customerToken + '\'' +
                ", mDistanceUnit=" + distanceUnit +
                ", mPermissionsLoaded=" + permissionsLoaded +
                ", isCommercial=" + isCommercial +
                " mCustomData=" + this.customData.joinAsJson(";") +
                ", ApiAvailableEndpointsLoaded=" + apiAvailableEndpointsLoaded +
                ", TeldeZoAvailableEndpointObject=" + availableEndpoints +
                '}'
    }

    /**
     * Checks each property in declaration order and stops at the first mismatch. The lists compare
     * element by element through List.equals, and availableEndpoints compares through its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerPermissionItem) return false

        if (customerId != other.customerId) return false
        if (unitDescription != other.unitDescription) return false
        if (zoneInfoTimeZone != other.zoneInfoTimeZone) return false
        if (permissions != other.permissions) return false
        if (customerToken != other.customerToken) return false
        if (distanceUnit != other.distanceUnit) return false
        if (permissionsLoaded != other.permissionsLoaded) return false
        if (isCommercial != other.isCommercial) return false
        if (customData != other.customData) return false
        if (apiAvailableEndpointsLoaded != other.apiAvailableEndpointsLoaded) return false
        if (availableEndpoints != other.availableEndpoints) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from customerId and folds in each later field with a multiplier of 31, letting
        // Int overflow wrap. For customerId 5 and an empty unitDescription (hash 0), the second
        // step gives 31*5+0 = 155.
        var result = customerId.hashCode()
        result = 31 * result + unitDescription.hashCode()
        result = 31 * result + zoneInfoTimeZone.hashCode()
        result = 31 * result + permissions.hashCode()
        // A null token adds 0, which matches equals treating two null tokens as equal.
        result = 31 * result + (customerToken?.hashCode() ?: 0)
        result = 31 * result + distanceUnit.hashCode()
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (if (permissionsLoaded) 1 else 0)
        result = 31 * result + (if (isCommercial) 1 else 0)
        result = 31 * result + customData.hashCode()
        result = 31 * result + (if (apiAvailableEndpointsLoaded) 1 else 0)
        result = 31 * result + availableEndpoints.hashCode()
        return result
    }
}
