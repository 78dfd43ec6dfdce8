/*
 * Persists video clip filters and a pair of display sizes in the app's default shared preferences.
 * saveFilters writes each field of a ZalnoZaFilter under a key built from its clip filter type
 * value and a setting name, loadClipFilter reads those keys back through the private getters with
 * fixed defaults, and clearFiltersData removes them for every DeviceFilter value. Each call
 * fetches the preferences again and keeps no state, and writes use apply, so they are visible in
 * memory at once and reach disk later.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.util

import android.content.Context
import androidx.preference.PreferenceManager
import app.events.model.TimeFrameFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import app.doorbell2.DeviceFilter
import app.util2.toLongSetFromStrings
import app.util2.toStringSetFromLongs
import java.util.Date

/**
 * All values live in the default shared preferences. Filter settings are kept separately per
 * DeviceFilter value, so each clip type keeps its own filter.
 */
object VideoSharedPreferenceHelper {
    /**
     * Time frame that loadClipFilter falls back to when none was saved for a filter type,
     * including after clearFiltersData.
     */
    val DEFAULT_TIME_FRAME: TimeFrameFilter = TimeFrameFilter.LAST_20_EVENTS
    /**
     * Setting names, never used alone as keys: each is appended to a filter type value, so one
     * name yields a separate key per DeviceFilter.
     */
    private const val SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS: String = "SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS"
    private const val SAVED_CLIP_DESCRIPTION: String = "SAVED_CLIP_DESCRIPTION"
    private const val SAVED_CLIP_MAC_ADDRESS: String = "SAVED_CLIP_MAC_ADDRESS"
    private const val SAVED_CLIP_START_DATE: String = "SAVED_CLIP_START_DATE"
    private const val SAVED_CLIP_END_DATE: String = "SAVED_CLIP_END_DATE"
    private const val SAVED_CLIP_HISTORY_TIME_FRAME: String = "SAVED_CLIP_HISTORY_TIME_FRAME"
    private const val SAVED_CLIP_OPTIONS: String = "SAVED_CLIP_OPTIONS"

    // Preference keys are the clip filter type value followed by the setting name.
    private var filterTemplate: String = "%d%s"

    /**
     * Lets callers tell an absent key from a stored value, since getIntPreference returns 0 for
     * both.
     */
    fun containsPreference(context: Context, key: String): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        return pref.contains(key)
    }

    fun getIntPreference(context: Context, key: String): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        return pref.getInt(key, 0)
    }

    /**
     * MaxHeight and MaxWidth are stored without a filter type prefix, so one pair is shared by all
     * filters, can be read with getIntPreference, and is left in place by clearFiltersData.
     */
    fun saveHeightAndWidthPreference(context: Context, maxHeight: Int, maxWidth: Int) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        editor.putInt("MaxHeight", maxHeight)
        editor.putInt("MaxWidth", maxWidth)
        editor.apply()
    }

    @JvmStatic
    fun loadClipFilter(context: Context, clipFilterType: DeviceFilter): ZalnoZaFilter {
        // Every field falls back to a default when its key is missing, so a filter type never
        // saved yields the default time frame, an empty description and camera MAC, no dates and
        // false for protected clips; filterOptions is copied into a new mutable set.
        return ZalnoZaFilter(
            clipTypeFilter = clipFilterType,
            cameraMacAddress = getCameraMac(context, clipFilterType),
            timeFrameType = TimeFrameFilter.fromValue(getTimeFrameType(context, clipFilterType)),
            startDate = getStartDate(context, clipFilterType),
            endDate = getEndDate(context, clipFilterType),
            clipDescription = getClipDescription(context, clipFilterType),
            includeOnlyProtectedClips = getOnlyProtectedClips(context, clipFilterType),
            filterOptions = getFilterOptions(context, clipFilterType).toMutableSet()
        )
    }

    @JvmStatic
    fun saveFilters(context: Context, zalnoZaFilter: ZalnoZaFilter) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val prefEditor = pref.edit()
        // For a filter type whose value is 3, the description goes under
        // "3SAVED_CLIP_DESCRIPTION"; saving one type leaves the keys of other types untouched.
        val key = zalnoZaFilter.clipTypeFilter.value

        prefEditor.putInt(String.format(filterTemplate, key, SAVED_CLIP_HISTORY_TIME_FRAME), zalnoZaFilter.timeFrameType.value)
        prefEditor.putInt(String.format(filterTemplate, key, SAVED_CLIP_HISTORY_TIME_FRAME), zalnoZaFilter.timeFrameType.value)
        prefEditor.putBoolean(String.format(filterTemplate, key, SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS), zalnoZaFilter.includeOnlyProtectedClips)
        prefEditor.putString(String.format(filterTemplate, key, SAVED_CLIP_DESCRIPTION), zalnoZaFilter.clipDescription)
        prefEditor.putString(String.format(filterTemplate, key, SAVED_CLIP_MAC_ADDRESS), zalnoZaFilter.cameraMacAddress)
        // A null date is written as 0, which getDate reads back as null; a date at exactly epoch
        // millisecond 0 reads back as null too.
        prefEditor.putLong(String.format(filterTemplate, key, SAVED_CLIP_START_DATE), zalnoZaFilter.startDate?.time ?: 0)
        prefEditor.putLong(String.format(filterTemplate, key, SAVED_CLIP_END_DATE), zalnoZaFilter.endDate?.time ?: 0)
        prefEditor.putStringSet(String.format(filterTemplate, key, SAVED_CLIP_OPTIONS), zalnoZaFilter.filterOptions.toStringSetFromLongs())
        prefEditor.apply()
    }

    @JvmStatic
    fun clearFiltersData(context: Context) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val prefEditor = pref.edit()

        // Removes the same seven setting keys that saveFilters writes, for each DeviceFilter
        // value, and commits them all in a single apply.
        DeviceFilter.values().forEach { key ->
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_HISTORY_TIME_FRAME))
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS))
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_DESCRIPTION))
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_MAC_ADDRESS))
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_START_DATE))
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_END_DATE))
            prefEditor.remove(String.format(filterTemplate, key.value, SAVED_CLIP_OPTIONS))
        }
        prefEditor.apply()
    }

    private fun getTimeFrameType(context: Context, clipFilterType: DeviceFilter): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        // The fallback is the integer value of DEFAULT_TIME_FRAME; loadClipFilter turns the result
        // back into a TimeFrameFilter.
        return pref.getInt(String.format(filterTemplate, clipFilterType.value,
            SAVED_CLIP_HISTORY_TIME_FRAME), DEFAULT_TIME_FRAME.value)
    }

    private fun getOnlyProtectedClips(context: Context, clipFilterType: DeviceFilter): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        return pref.getBoolean(String.format(filterTemplate, clipFilterType.value,
            SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS), false)
    }

    private fun getClipDescription(context: Context, clipFilterType: DeviceFilter): String {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        // The elvis operator covers the platform's nullable return, so callers always get a
        // non-null string, empty when nothing was saved.
        return pref.getString(String.format(filterTemplate, clipFilterType.value, SAVED_CLIP_DESCRIPTION), "") ?: ""
    }

    /**
     * Same empty-string fallback as getClipDescription; an empty MAC is passed on to the filter as
     * is.
     */
    private fun getCameraMac(context: Context, clipFilterType: DeviceFilter): String {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        return pref.getString(String.format(filterTemplate, clipFilterType.value, SAVED_CLIP_MAC_ADDRESS), "") ?: ""
    }

    /**
     * Start and end dates share getDate and differ only in the setting name appended to the key.
     */
    private fun getStartDate(context: Context, clipFilterType: DeviceFilter): Date? {
        return getDate(context, clipFilterType, SAVED_CLIP_START_DATE)
    }

    private fun getEndDate(context: Context, clipFilterType: DeviceFilter): Date? {
        return getDate(context, clipFilterType, SAVED_CLIP_END_DATE)
    }

    // A stored value of 0 means no date was saved.
    private fun getDate(context: Context, clipFilterType: DeviceFilter, dateKey: String): Date? {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // takeIf turns the 0 default, and a stored 0, into null, so a Date is built only for
        // nonzero millis.
        val millis = pref.getLong(String.format(filterTemplate, clipFilterType.value, dateKey), 0).takeIf {
            it != 0L
        }
        return millis?.let { Date(it) }
    }

    /**
     * Returns whatever toLongSetFromStrings yields for the stored strings, which saveFilters
     * produced from the Long options with toStringSetFromLongs.
     */
    private fun getFilterOptions(context: Context, clipFilterType: DeviceFilter): Set<Long> {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        // A missing key passes null into toLongSetFromStrings.
        return pref.getStringSet(String.format(filterTemplate, clipFilterType.value,
            SAVED_CLIP_OPTIONS), null).toLongSetFromStrings()
    }
}
