/*
 * Answers contact lookups with app-defined caller IDs through a read-only ContentProvider.
 * onCreate opens the caller ID preferences and registers two URI patterns. Each query reloads the
 * stored mappings and then returns one of two results: a single directory row describing the app,
 * or, for phone_lookup/<number>, a single row naming the caller ID of the first mapping whose
 * number matches. Insert, update and delete always throw.
 */
package com.lorvirio.alarmmobile.android.feature.automaticcallerid.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import app.callerid.CallerIdPreferences
import app.resources2.StringResources
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping

class CallerIdProvider : ContentProvider() {
    companion object {
        private const val DIRECTORIES = 1
        private const val PHONE_LOOKUP = 2
    }

    /**
     * The list is replaced wholesale on every query, so mappings saved to preferences show up on
     * the next lookup.
     */
    private var callerIDMappings = ArrayList<CallerIDPhoneMapping>()
    /**
     * This is set only in onCreate when a context exists; query reads it, so a query without that
     * setup throws as an uninitialized lateinit property.
     */
    private lateinit var callerIDSharedPrefs: CallerIdPreferences
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException()
    }

    /**
     * Unknown URIs throw here, whereas query returns null for them.
     */
    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            DIRECTORIES -> "vnd.android.cursor.dir/vnd.com.alarm.alarmmobile.android.automaticcallerid.provider.directories"

            PHONE_LOOKUP -> "vnd.android.cursor.item/vnd.com.alarm.alarmmobile.android.automaticcallerid.provider.phone-lookup"

            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun onCreate(): Boolean {
        context?.let {
            callerIDSharedPrefs = CallerIdPreferences(context = it)

            uriMatcher.addURI(
                "com.lorvirio.alarmmobile.android.CallerIdProvider",
                "directories",
                DIRECTORIES
            )
            uriMatcher.addURI(
                "com.lorvirio.alarmmobile.android.CallerIdProvider",
                "phone_lookup/*",
                PHONE_LOOKUP
            )
        }

        // True is returned even when there was no context and nothing was registered.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Update to latest from shared prefs
        callerIDMappings = callerIDSharedPrefs.getCallerIdMappings()

        return when (uriMatcher.match(uri)) {
            DIRECTORIES -> {
                // Without a context there is no app name, so null is returned instead of a cursor.
                context?.getString(StringResources.app_name)?.let { appName ->
                    MatrixCursor(projection).also {
                        // One value is produced per requested column in projection order, so the
                        // row length matches the cursor's columns; a null projection adds no row.
                        projection?.run {
                            this.map { column ->
                                getRowValue(column, appName)
                            }
                        }?.let { row ->
                            it.addRow(row)
                        }
                    }
                }
            }

            PHONE_LOOKUP -> {
                // The * pattern matches one segment, so for phone_lookup/5551234 the segments are
                // phone_lookup and 5551234, and index 1 is the number.
                val phoneNumber = uri.pathSegments[1]

                MatrixCursor(projection).also {
                    // PhoneNumberUtils.compare matches numbers loosely rather than by exact
                    // string, and find keeps only the first match; with no match the cursor comes
                    // back with columns but no rows.
                    val mapping = callerIDMappings.find {
                        PhoneNumberUtils.compare(it.phoneNumber, phoneNumber)
                    }
                    Logger2.logDebugPii("CallerIdProvider Phone querying $phoneNumber -- $mapping")
                    mapping?.run {
                        projection?.run {
                            this.map { column ->
                                getPhoneLookupValue(column, mapping.callerID)
                            }
                        }?.let { row ->
                            it.addRow(row)
                        }
                    }
                }
            }

            else -> null
        }
    }

    /**
     * TYPE_RESOURCE_ID returns the integer resource id rather than the name text, and any other
     * column maps to null so the row still lines up with the projection.
     */
    private fun getRowValue(column: String, label: String): Any? = when (column) {
        // Name to display for this directory.
        ContactsContract.Directory.DISPLAY_NAME,
        // Account name associated with this directory.
        ContactsContract.Directory.ACCOUNT_NAME,
        // Account type associated with this directory.
        ContactsContract.Directory.ACCOUNT_TYPE -> label

        // The resource identifier for the (short) type name
        ContactsContract.Directory.TYPE_RESOURCE_ID -> StringResources.app_name

        // Whether contacts may be exported from this directory.
        ContactsContract.Directory.EXPORT_SUPPORT -> ContactsContract.Directory.EXPORT_SUPPORT_SAME_ACCOUNT_ONLY

        // Indicates support for shortcuts in this directory.
        ContactsContract.Directory.SHORTCUT_SUPPORT -> ContactsContract.Directory.SHORTCUT_SUPPORT_NONE

        else -> null
    }

    /**
     * _ID is -1 because no stored row backs the result, and both app-name columns become null when
     * no context is available.
     */
    private fun getPhoneLookupValue(column: String, callerID: String): Any? = when (column) {
        // No backing row id
        ContactsContract.PhoneLookup._ID -> -1

        // App name
        ContactsContract.PhoneLookup.LABEL ->
            context?.getString(StringResources.app_name)

        // App name
        ContactsContract.PhoneLookup.DISPLAY_NAME_SOURCE ->
            context?.getString(StringResources.app_name)

        // Caller ID shown for the number
        ContactsContract.PhoneLookup.DISPLAY_NAME ->
            callerID

        else -> null
    }
}
