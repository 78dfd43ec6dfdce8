/*
 * Reads one picked contact from the Android contacts provider into a CSContact and hands it to a
 * ContactFetchCallback on the main thread. fetchContact turns the picked URI into a contact id,
 * then addName, addPhones and addEmails each run their own query for that id and fill the one
 * shared contact object. Phone and email type labels come from the platform's getTypeLabel using
 * the injected Resources. The queries run on the calling thread; only the callback is posted
 * through the main-looper handler.
 */
package evvato

import android.content.ContentResolver
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactEmail
import androidx.core.os.HandlerCompat

class ContactLoader(
  private val contentResolver: ContentResolver,
  private val resources: Resources,
  private val pickedContactUri: String
) {

  /**
   * Async handler on the main looper, so every result, including an empty contact, reaches the
   * callback on the main thread.
   */
  private val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

  /**
   * Collects each non-empty address for the contact; if the query returns null, setEmails is never
   * called and the contact keeps whatever emails it already had.
   */
  private fun addEmails(retrievedContact: CSContact, contactId: String) {
    val emailCursor = queryContacts(ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.CONTACT_ID, contactId)

    if (emailCursor != null) {

      val emailAddresses = arrayListOf<ContactEmail>()

      while (emailCursor.moveToNext()) {
        val email = emailCursor.getString(emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
        val emailType = emailCursor.getInt(emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE))
        val customLabel = emailCursor.getString(emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LABEL))
        // Turns the numeric type into a readable label, using customLabel for a custom type.
        val emailTypeName = ContactsContract.CommonDataKinds.Email.getTypeLabel(resources, emailType, customLabel) as String

        if (!email.isNullOrEmpty()) {
          emailAddresses.add(ContactEmail(email, emailType, emailTypeName))
        }
      }

      // This cursor is not wrapped in use, so it is closed here by hand before the list is stored.
      emailCursor.close()
      retrievedContact.setEmails(emailAddresses)
    }
  }

  private fun addName(retrievedContact: CSContact, contactId: String) {
    val cursor =
      contentResolver.query(
        ContactsContract.Data.CONTENT_URI,
        null,
        "mimetype = ? AND contact_id = ?",
        arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, contactId),
        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
      )

    cursor?.use {
      // Rows are sorted by given name and only the first structured-name row is read; with no row,
      // the name stays unset.
      if (cursor.moveToFirst()) {
        applyName(
          retrievedContact,
          cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)),
          cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)),
          cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
        )
      }
    }
  }

  /**
   * Works like addEmails: rows with an empty number are dropped, and a null cursor leaves the
   * phone numbers untouched.
   */
  private fun addPhones(retrievedContact: CSContact, contactId: String) {
    val phoneCursor = queryContacts(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId)

    if (phoneCursor != null) {

      val arrayOfPhoneNumbers = ArrayList<CSContactPhoneNumber>()

      while (phoneCursor.moveToNext()) {
        val phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
        val phoneType = phoneCursor.getInt(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE))
        val customLabel = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LABEL))
        val phoneTypeName = ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, phoneType, customLabel) as String

        if (!phoneNumber.isNullOrEmpty()) {
          val csNumber = CSContactPhoneNumber()
          csNumber.setNumber(phoneNumber)
          csNumber.setType(phoneType)
          csNumber.setLabel(phoneTypeName)
          arrayOfPhoneNumbers.add(csNumber)
        }
      }

      phoneCursor.close()
      retrievedContact.setPhoneNumbers(arrayOfPhoneNumbers)
    }
  }

  /**
   * Selects rows whose given id column equals contactId, which is passed as a bound argument and
   * not written into the selection text.
   */
  private fun queryContacts(content: Uri, where: String, contactId: String): Cursor? {
    return contentResolver.query(content, null, "$where = ?", arrayOf(contactId), null)
  }

  /**
   * With given null, family "Smith": first name "" and last name "Smith". With both empty and full
   * "Ann Lee": first name "Ann Lee", and the last name is not set.
   */
  private fun applyName(csContact: CSContact, firstName: String?, lastName: String?, fullName: String?) {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
      csContact.setFirstName(if (fullName.isNullOrEmpty()) "" else fullName)
    } else {
      csContact.setFirstName(if (firstName.isNullOrEmpty()) "" else firstName)
      csContact.setLastName(if (lastName.isNullOrEmpty()) "" else lastName)
    }
  }

  fun fetchContact(resultCallback: ContactFetchCallback) {
    val retrievedContact = CSContact.createEmpty()

    val contactIdColumn = ContactsContract.Contacts._ID
    val cursor =
      contentResolver.query(
        Uri.parse(pickedContactUri),
        arrayOf(contactIdColumn, ContactsContract.Contacts.DISPLAY_NAME),
        null,
        null,
        null
      )

    cursor?.use {
      if (cursor.moveToFirst()) {
        // Only the first row of the picked URI is read; the !! expects that row to have an id.
        val contactId = cursor.getString(cursor.getColumnIndexOrThrow(contactIdColumn))!!

        addName(retrievedContact, contactId)
        addPhones(retrievedContact, contactId)
        addEmails(retrievedContact, contactId)
        // Runs after addPhones so it works on the full list of numbers.
        retrievedContact.sanitizePhoneNumbers()
      }
    }
    // Posted even when the cursor is null or empty, so in that case the callback gets the blank
    // contact from createEmpty.
    handler.post { resultCallback.onContactFetched(retrievedContact) }
  }
}
