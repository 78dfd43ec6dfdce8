package app.intercom4

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse

/**
 * Intercom requests a presenter, action sheet or call manager runs through its component: the
 * reader and contact lists, buzz/open commands, and ending the session.
 */
interface IntercomRequestService : ViewCallbacks {
    suspend fun fetchIntercomReaders(customerId: Int): GetIntercomReadersListResponse

    suspend fun fetchIntercomContacts(): GetIntercomContactListResponse?

    fun buzzOpenIntercomDevices(deviceIds: List<Int>, source: String)

    fun buzzOpen(deviceIds: List<Int>)

    fun disconnect()
}
