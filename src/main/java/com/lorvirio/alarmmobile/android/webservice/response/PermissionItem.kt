/*
 * Keeps a permission id and its value as the raw Ints from JSON, and converts them to Capability
 * and AccessLevel (imported as PermissionValueEnum) only when read through the getters. The
 * setters go the other way, storing the enum's value. Equality and hashing work on the two stored
 * Ints alone.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import permissions6.Capability
import permissions6.AccessLevel as PermissionValueEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionItem(
    /** The Id of the permission granted */
    @Json(name = "PermissionId")
    var permissionEnumValue: Int = 0,

    /** The Value of the permission granted */
    @Json(name = "PermissionValue")
    var permissionValueEnumValue: Int = 0
) {

    /**
     * The conversion runs on every call, so a change to permissionEnumValue shows up at once.
     */
    fun getPermission(): Capability = Capability.fromValue(permissionEnumValue)

    fun getPermissionValue(): PermissionValueEnum = PermissionValueEnum.fromValue(permissionValueEnumValue)

    /**
     * A null enum stores 0, the same as the constructor default.
     */
    fun setPermissionEnum(pe: Capability?) {
        permissionEnumValue = pe?.value ?: 0
    }

    fun setPermissionValueEnum(pve: PermissionValueEnum?) {
        permissionValueEnumValue = pve?.value ?: 0
    }

    /**
     * This prints the converted enums, not the raw Ints, so it calls fromValue once for each
     * field.
     */
    override fun toString(): String {
        val permissionEnum = getPermission()
        val permissionValue = getPermissionValue()

        return "PermissionItem{" +
                "Enum=" + permissionEnum +
                ", Value=" + permissionValue + "}"
    }

    /**
     * The raw Ints are compared, not the enums from fromValue, so items are equal only when both
     * stored numbers match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionItem) return false

        if (permissionEnumValue != other.permissionEnumValue) return false
        if (permissionValueEnumValue != other.permissionValueEnumValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Both Ints are combined as 31 * id + value, which agrees with equals; for example, id 2
        // and value 3 give 65.
        var result = permissionEnumValue.hashCode()
        result = 31 * result + permissionValueEnumValue.hashCode()
        return result
    }
}
