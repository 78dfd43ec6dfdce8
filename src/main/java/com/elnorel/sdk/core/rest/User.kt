/*
 * Models a JSON:API "users" resource with nullable name, contact and image attributes mapped from
 * snake_case keys, plus a many-tenants relationship. Tenants are held privately and resolved
 * through the inherited context only when getTenants is called. Equality extends the superclass
 * check by comparing every attribute and then the resolved tenant lists. Hashing folds in each
 * attribute and the relationship holder. toString prints the attributes but not tenants.
 */
package com.elnorel.sdk.core.rest

import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "users")
class User(
        @field:Json(name = "name")
        var displayName: String? = null,
        @field:Json(name = "first_name")
        var firstName: String? = null,
        @field:Json(name = "last_name")
        var lastName: String? = null,

        @field:Json(name = "contact_preference")
        var contactPref: ContactPref? = null,
        @field:Json(name = "thumb_url")
        var thumbUrl: String? = null,
        @field:Json(name = "medium_url")
        var mediumUrl: String? = null,
        @field:Json(name = "email")
        var email: String? = null,
        @field:Json(name = "phone_number")
        var phoneNumber: String? = null,
        @field:Json(name = "sms_phone_number")
        var smsPhoneNumber: String? = null
) : APIResource() {

    // relationship field is matched by name, so it keeps the resource's relationship name
    private var tenants: HasMany<Tenant>? = null

    /**
     * Resolves each call and returns a fresh empty list when the relationship is absent, so
     * callers never see null.
     */
    fun getTenants(): List<Tenant> = tenants?.get(context) ?: ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (!super.equals(other)) return false

        if (displayName != other.displayName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (contactPref != other.contactPref) return false
        if (thumbUrl != other.thumbUrl) return false
        if (mediumUrl != other.mediumUrl) return false
        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (smsPhoneNumber != other.smsPhoneNumber) return false
        // Compares the resolved lists element by element, so two users linking the same tenants in
        // a different order are not equal.
        if (getTenants() != other.getTenants()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (contactPref?.hashCode() ?: 0)
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (mediumUrl?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (smsPhoneNumber?.hashCode() ?: 0)
        // Hashes the HasMany holder itself instead of resolving it, so hashing never goes through
        // the context.
        result = 31 * result + (tenants?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Tenants are left out, so printing a user never resolves its relationship.
        return "User(id=$id, displayName=$displayName, firstName=$firstName, lastName=$lastName, contactPref=$contactPref, thumbUrl=$thumbUrl, mediumUrl=$mediumUrl, email=$email, phoneNumber=$phoneNumber, smsPhoneNumber=$smsPhoneNumber)"
    }

}
