package contacts

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping

/**
 * The contacts app's insert and edit intents for the monitoring station's contact: its name and one
 * work phone row per caller ID number.
 */
object ContactIntentFactory {

    fun buildInsertIntent(callerIDMappings: List<CallerIDPhoneMapping>, name: String): Intent =
        Intent(ContactsContract.Intents.Insert.ACTION).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putContactExtras(callerIDMappings, name)
        }

    /**
     * [cursor] stands on the saved contact's row, whose id and lookup key name the contact to edit.
     */
    fun buildUpdateIntent(cursor: Cursor, callerIDMappings: List<CallerIDPhoneMapping>, name: String): Intent {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
        val lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY))
        return Intent(Intent.ACTION_EDIT).apply {
            setDataAndType(ContactsContract.Contacts.getLookupUri(id, lookupKey), ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            putExtra("finishActivityOnSaveCompleted", true)
            putContactExtras(callerIDMappings, name)
        }
    }

    private fun Intent.putContactExtras(callerIDMappings: List<CallerIDPhoneMapping>, name: String) {
        putExtra(ContactsContract.Intents.Insert.NAME, name)
        val rows = ArrayList<ContentValues>()
        callerIDMappings.forEach { mapping ->
            rows.add(ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                put(ContactsContract.CommonDataKinds.Phone.NUMBER, mapping.phoneNumber)
                put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
            })
        }
        putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, rows)
    }
}
