/*
 * Models a JSON:API "tenants" resource with a numeric unit_id attribute and three relationships:
 * one unit, one building and many panels. Each relationship is held privately and resolved on
 * demand through the inherited context by its getter. Equality builds on the superclass check,
 * then compares unitId and the resolved relationships.
 */
package com.elnorel.sdk.core.rest

import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "tenants")
class Tenant(
        @field:Json(name = "unit_id")
        var unitId: Long = -1
) : APIResource() {

    // relationship fields are matched by name, so they keep the resource's relationship names
    private var unit: HasOne<Unit>? = null
    /**
     * Resolves the linked unit through the inherited context each call, returning null when the
     * relationship is absent.
     */
    fun getUnit(): Unit? = unit?.get(context)

    private var building: HasOne<Building>? = null
    fun getBuilding(): Building? = building?.get(context)

    private var panels: HasMany<Panel>? = null
    /**
     * Falls back to a fresh empty list when the relationship is absent, so callers never get null.
     */
    fun getPanels(): List<Panel> = panels?.get(context) ?: ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tenant) return false
        // Superclass equality runs first, so fields it covers are not repeated here.
        if (!super.equals(other)) return false

        if (unitId != other.unitId) return false
        if (getUnit() != other.getUnit()) return false
        if (getBuilding() != other.getBuilding()) return false
        if (getPanels() != other.getPanels()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + unitId.hashCode()
        // Hashes the relationship holders themselves rather than resolving them through the
        // context.
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (building?.hashCode() ?: 0)
        result = 31 * result + (panels?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints only id and unitId, so relationships are not resolved.
        return "Tenant(id=$id, unitId=$unitId)"
    }
}
