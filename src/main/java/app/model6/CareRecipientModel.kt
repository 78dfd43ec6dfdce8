/*
 * Describes one care recipient: identity and profile strings, optional activity, detail and
 * location data, and integer status codes.
 */
package app.model6

import app.models.LocationEvent

/**
 * Only imeiNumber is a var, and the generated equals and hashCode include it, so changing it on an
 * instance held in a hash-based collection breaks later lookups; the nullable fields default to
 * null.
 */
data class CareRecipientModel(val id: Int = 0,
                              val isClient: Boolean = false,
                              val isNavigable: Boolean = true,
                              val hasDevices: Boolean = false,
                              var imeiNumber: String = "",
                              val nickName: String ="",
                              val email: String="",
                              val initials: String="",
                              val profilePhotoUrl: String="",

                              val lastActivityDescription: String? = null,
                              val lastActivityUpdate: String? = null,
                              val detailText: String? = null,
                              val detailTextActionable: Boolean = false,
                              val dataShareOn: Boolean = false,
                              val location: LocationEvent? = null,

                              val issuesStatus: Int = 0,
                              val flagStatus: Int = 0,
                              val inviteStatus: Int = 0)
