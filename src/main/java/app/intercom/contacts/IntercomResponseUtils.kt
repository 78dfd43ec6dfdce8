/*
 * Returns true only if the contact list is non-empty and at least one contact has isActive false;
 * an empty list gives false.
 */
package app.intercom.contacts

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse

fun GetIntercomContactListResponse.hasUnblockedContact(): Boolean {
    val contacts = contactList
    return when {
        contacts.isEmpty() -> false
        contacts.all { it.isActive } -> false
        else -> true
    }
}
