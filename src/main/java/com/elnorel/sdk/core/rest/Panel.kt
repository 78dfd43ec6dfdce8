/*
 * JSON:API resource of type panels with an optional name; its equality and hash extend the base
 * resource's with that name.
 */
package com.elnorel.sdk.core.rest

import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "panels")
class Panel(
        var name: String? = null
) : APIResource() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Panel) return false
        // Checks APIResource equality first, so two panels match only when both the base fields
        // and the name match.
        if (!super.equals(other)) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the base hash with the name's hash, using 0 for a null name, so equal panels hash
        // alike.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Panel(id=$id, name=$name)"
    }
}
