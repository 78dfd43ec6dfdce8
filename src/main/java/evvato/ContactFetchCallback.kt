/*
 * Callback that receives a contact once it has been fetched.
 */
package evvato

import com.lorvirio.alarmmobile.android.businessobject.CSContact

interface ContactFetchCallback {
  fun onContactFetched(fetchedContact: CSContact)
}
