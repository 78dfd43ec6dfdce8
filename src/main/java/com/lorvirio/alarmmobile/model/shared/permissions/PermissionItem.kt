/*
 * Holds one permission as two raw integers, which are what gets serialized under PermissionId and
 * PermissionValue, while permissionEnum and permissionValue read and write those same integers as
 * Capability and AccessLevel values.
 */
package com.lorvirio.alarmmobile.model.shared.permissions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import permissions6.AccessLevel
import permissions6.Capability

/**
 * With generateAdapter, Moshi uses the generated PermissionItemJsonAdapter, and both constructor
 * parameters default to 0.
 */
@JsonClass(generateAdapter = true)
data class PermissionItem(
    @Json(name = "PermissionId") var permissionEnumValue: Int = 0,
    @Json(name = "PermissionValue") var permissionValueEnumValue: Int = 0) {

    // Setting null stores 0
    var permissionEnum: Capability?
        get() = Capability.fromValue(permissionEnumValue)
        set(value) {permissionEnumValue = value?.value ?: 0}

    // Setting null stores 0
    var permissionValue: AccessLevel?
        get() = AccessLevel.fromValue(permissionValueEnumValue)
        set(value) {permissionValueEnumValue = value?.value ?: 0}

    /**
     * Prints the typed Capability and AccessLevel views rather than the stored integers.
     */
    override fun toString(): String {
        return "PermissionItem{" +
                "Enum=" + permissionEnum +
                ", Value=" + permissionValue +
                '}'
    }
}
