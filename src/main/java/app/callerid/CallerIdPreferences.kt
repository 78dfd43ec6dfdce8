/*
 * Stores caller-ID phone mappings as one JSON string, plus a saved contact URI, in a private
 * SharedPreferences file, and keeps the parsed mappings in memory. setCallerIdMappings writes the
 * JSON and replaces the in-memory list. getCallerIdMappings parses the stored JSON only while that
 * list is empty. getPhoneNumbers calls getCallerIdMappings first and then reads the field
 * directly, so it relies on that call having filled it.
 */
package app.callerid

import android.content.Context
import app.prefs3.SharedPreferencesStore
import app.util2.JsonFieldParser
import app.util3.GsonHolder
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.google.gson.JsonParser

class CallerIdPreferences(context: Context) : SharedPreferencesStore(context.getSharedPreferences(CALLER_ID_PHONE_MAPPINGS_KEY, Context.MODE_PRIVATE)), CallerIdStore {
    /**
     * In-memory copy of the mappings. An empty list counts as not loaded, so a stored empty array
     * is parsed again on every read.
     */
    private var mappings = ArrayList<CallerIDPhoneMapping>()

    companion object {
        private const val CALLER_ID_PHONE_MAPPINGS_KEY = "CALLER_ID_PHONE_MAPPINGS_KEY"
        private const val CALLER_ID_PHONE_MAPPINGS = "CALLER_ID_PHONE_MAPPINGS"
        private const val SAVED_CONTACT_URI = "SAVED_CONTACT_URI"
    }

    override fun saveContactUri(uriString: String) {
        putString(SAVED_CONTACT_URI, uriString)
    }

    /**
     * Falls back to the default given to getString when no URI has been saved.
     */
    override fun getSavedContactUri(): String {
        return getString(SAVED_CONTACT_URI, "")
    }

    fun getPhoneNumbers(): List<String> {
        // This call has to run before the branches, because they read the mappings field rather
        // than the returned list.
        return when (getCallerIdMappings().size) {
            0 -> ArrayList()
            1 -> {
                if (!mappings.first().phoneNumber.isBlank()) {
                    mutableListOf(mappings.first().phoneNumber)
                } else {
                    ArrayList()
                }
            }
            else -> {
                val phones = mutableListOf<String>()
                // Blank numbers are dropped. For example, mappings with "555" and " " give
                // ["555"]. The map is used only for the side effect of add.
                mappings.filter { !it.phoneNumber.isBlank() }.map { phones.add(it.phoneNumber) }
                phones
            }
        }
    }

    fun setCallerIdMappings(callerIDPhoneMappings: List<CallerIDPhoneMapping>?) {
        // A null argument changes neither the stored JSON nor the in-memory list.
        if (callerIDPhoneMappings != null) {
            val json = GsonHolder.gson.toJson(callerIDPhoneMappings)
            putString(CALLER_ID_PHONE_MAPPINGS, json)
            // The list is copied, so later changes to the caller's list do not reach the in-memory
            // list.
            mappings = ArrayList(callerIDPhoneMappings)
        }
    }

    override fun getCallerIdMappings(): ArrayList<CallerIDPhoneMapping> {
        // Stored JSON is read and parsed only while nothing is held in memory.
        if (mappings.isEmpty()) {
            val json = getString(CALLER_ID_PHONE_MAPPINGS, "")
            val jsonParser = JsonParser()
            mappings = JsonFieldParser
                .deserializeJsonArray(GsonHolder.gson, jsonParser, json, CallerIDPhoneMapping::class.java)
        }
        return mappings
    }
}
