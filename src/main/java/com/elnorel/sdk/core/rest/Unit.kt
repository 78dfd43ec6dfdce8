/*
 * Models a JSON:API "units" resource with three nullable string attributes, mapped from snake_case
 * keys. Equality and hashing extend the superclass versions by comparing unitType, label and
 * floorNumber. Nulls count as equal to each other and hash as 0.
 */
package com.elnorel.sdk.core.rest

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "units")
class Unit(
        @field:Json(name = "unit_type")
        var unitType: String? = null,
        var label: String? = null,
        @field:Json(name = "floor_number")
        var floorNumber: String? = null
) : APIResource() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Unit) return false
        if (!super.equals(other)) return false

        if (unitType != other.unitType) return false
        if (label != other.label) return false
        if (floorNumber != other.floorNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each field folds in with the usual 31 multiplier, so field order changes the hash.
        result = 31 * result + (unitType?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every attribute along with the inherited id.
        return "Unit(id=$id, unitType=$unitType, label=$label, floorNumber=$floorNumber)"
    }

}
