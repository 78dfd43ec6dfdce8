/*
 * One intercom contact parsed by Moshi; every property has a default, so a missing key yields -1
 * ids, empty strings or false.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntercomContactListItem(
    val id: String = "",
    val loginId: Int = -1,
    val directoryListId: Int = -1,
    val unitId: Int = -1,
    val firstName: String = "",
    val lastName: String = "",
    val unitName: String = "",
    val isActive: Boolean = false,
    val isFavorite: Boolean = false
)
