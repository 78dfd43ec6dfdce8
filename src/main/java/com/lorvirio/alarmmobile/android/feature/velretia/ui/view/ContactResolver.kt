/*
 * Turns the result of a contact pick into a CSContact and hands it to the emergency contacts view.
 * resolveContacts acts only on request code 20 with RESULT_OK. It reads the picked contact's ID
 * and then runs two queries on that ID. The structured-name query fills the names through
 * setFirstAndLastName, and the phone query collects up to maxNumbers non-empty numbers. The
 * picked-contact intent is fixed at construction, so each result needs its own resolver.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber
import com.lorvirio.alarmmobile.core.util.BaseStringUtils

class ContactResolver(private val csEmergencyContactsView: CSEmergencyContactsView, private val intent: Intent?) {

    fun resolveContacts(
        requestCode: Int,
        resultCode: Int,
        maxNumbers: Int
    ) {
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return
            }
            val contactData = intent.data
            val contactFields = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)

            val cr = csEmergencyContactsView.viewContext.contentResolver
            // Counts the numbers accepted so far, so the limit applies across the whole phone
            // cursor.
            var phoneNumberCount = 0

            val cursor = cr.query(contactData, contactFields, null, null, null)

            cursor?.apply {
                if (moveToFirst()) {
                    val contactId = getString(getColumnIndex(ContactsContract.Contacts._ID))
                    val csContact = CSContact.initializeEmptyContact()
                    //Name Resolution
                    val nameWhere = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?"
                    // Limits Data rows to structured-name entries of this contact. Only the first
                    // row, sorted by given name, is used.
                    val nameWhereParams = arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId)
                    cr.query(ContactsContract.Data.CONTENT_URI, null, nameWhere, nameWhereParams, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)?.apply {
                        if (moveToFirst()) {
                            val firstName = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                            val lastName = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                            val displayName = getString(getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
                            this@ContactResolver.setFirstAndLastName(csContact, firstName, lastName, displayName)
                        }
                        close()
                    }
                    //Number Resolution
                    val numberWhere = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
                    val numberWhereParams = arrayOf(contactId)
                    cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, numberWhere, numberWhereParams, null)?.apply {
                        val csContactNumbersList = ArrayList<CSContactPhoneNumber>()
                        while (moveToNext()) {
                            val phoneNumber = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // Empty numbers are skipped and do not count toward the limit. With
                            // maxNumbers 2 and rows "", "555", "777", "888", the contact keeps
                            // "555" and "777". Rows past the limit are still read but ignored.
                            if (!BaseStringUtils.isNullOrEmpty(phoneNumber) && phoneNumberCount < maxNumbers) {
                                val csContactNumber = CSContactPhoneNumber().apply { setPhoneNumber(phoneNumber) }
                                csContactNumbersList.add(csContactNumber)
                                phoneNumberCount++
                            }
                        }
                        close()

                        csContact.setPhoneNumbers(csContactNumbersList)
                        // Called only when the phone query returns a cursor. A contact with no
                        // numbers is still passed on, with an empty list.
                        csEmergencyContactsView.onContactResolved(csContact)
                    }
                }
                // Closes the picked-contact cursor after both inner cursors have been closed in
                // their own blocks.
                close()
            }
        }
    }

    /**
     * Treats null and empty the same way. If the given and family names are both empty, the
     * display name becomes the first name and the last name is left unset. Otherwise each empty
     * part becomes "". For example, given "Ana" and family null yields first "Ana" and last "".
     */
    private fun setFirstAndLastName(
        csContact: CSContact,
        firstName: String?,
        lastName: String?,
        displayName: String?
    ) {
        if (BaseStringUtils.isNullOrEmpty(firstName) && BaseStringUtils.isNullOrEmpty(lastName)) {
            val name = if (BaseStringUtils.isNullOrEmpty(displayName)) "" else displayName
            csContact.setFirstName(name)
        } else {
            val name = if (BaseStringUtils.isNullOrEmpty(firstName)) "" else firstName
            csContact.setFirstName(name)
            val last = if (BaseStringUtils.isNullOrEmpty(lastName)) "" else lastName
            csContact.setLastName(last)
        }
    }

}
