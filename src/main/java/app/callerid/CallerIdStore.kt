/*
 * Storage contract for a saved contact URI and the list of caller-ID phone mappings.
 */
package app.callerid

import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping

interface CallerIdStore {
    fun saveContactUri(uriString: String)
    fun getSavedContactUri(): String
    fun getCallerIdMappings(): ArrayList<CallerIDPhoneMapping>
}
