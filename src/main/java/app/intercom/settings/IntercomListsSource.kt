/*
 * Declares the suspend loaders for the intercom reader and contact lists. Callers must run them in
 * a coroutine and get each response as the return value.
 */
package app.intercom.settings

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse

interface IntercomListsSource : ViewCallbacks {

    /**
     * Loads the reader list.
     */
    suspend fun getReaderList(): GetIntercomReadersListResponse

    /**
     * Loads the contact list.
     */
    suspend fun getContactList(): GetIntercomContactListResponse
}
