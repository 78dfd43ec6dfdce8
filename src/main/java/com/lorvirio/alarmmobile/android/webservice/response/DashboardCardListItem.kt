/*
 * Serializable, mutable dashboard card entry holding a card type code with selected and
 * user-editable flags.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import java.io.Serializable

data class DashboardCardListItem(
    var cardType: Int = 0,
    var isSelected: Boolean = false,
    var isUserEditable: Boolean = false,
) : Serializable
