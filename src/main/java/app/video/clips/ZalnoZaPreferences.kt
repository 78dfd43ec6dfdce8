/*
 * Saves and restores a clip filter in default SharedPreferences, keeping a separate set of keys
 * for each DeviceFilter. Each key is built by prefixing a setting name with the filter's value.
 * saveFilter writes the keys and loadFilter reads them back into a ZalnoZaFilter, using defaults
 * for absent keys. clearAllBraleRioPreferences removes those keys for every DeviceFilter. The
 * max-dimension values use fixed unprefixed keys, so they fall outside that per-filter scheme.
 */
package app.video.clips

import android.content.Context
import androidx.preference.PreferenceManager
import app.doorbell2.DeviceFilter
import app.util2.toIntSetFromStrings
import app.util2.toLongSetFromStrings
import app.util2.toStringSetFromInts
import app.util2.toStringSetFromLongs
import app.events.model.TimeFrameFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import java.util.Date

object ZalnoZaPreferences {
    // Keys are the filter type value followed by the setting name
    private var keyFormat = "%d%s"
    /**
     * loadFilter falls back to this when no time frame is stored, and getDefaultTimeFrame exposes
     * it to callers.
     */
    private val DEFAULT_TIME_FRAME = TimeFrameFilter.LAST_20_EVENTS

    //region Keys
    private const val SAVED_CLIP_HISTORY_TIME_FRAME = "SAVED_CLIP_HISTORY_TIME_FRAME"
    /**
     * With keyFormat, a filter whose value is 3 stores this setting under
     * "3SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS". Each setting name therefore has one slot per filter
     * type.
     */
    private const val SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS = "SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS"
    private const val SAVED_CLIP_DESCRIPTION = "SAVED_CLIP_DESCRIPTION"
    private const val SAVED_CLIP_MAC_ADDRESS = "SAVED_CLIP_MAC_ADDRESS"
    private const val SAVED_CLIP_START_DATE = "SAVED_CLIP_START_DATE"
    private const val SAVED_CLIP_END_DATE = "SAVED_CLIP_END_DATE"
    private const val SAVED_CLIP_OPTIONS = "SAVED_CLIP_OPTIONS"
    private const val THIRD_PARTY_SAVED_CLIP_OPTIONS_KEY = "THIRD_PARTY_SAVED_CLIP_OPTIONS_KEY"
    //endregion Keys

    //region Public Methods
    @JvmStatic
    fun loadFilter(context: Context, clipFilterType: DeviceFilter): ZalnoZaFilter {
        // Each getter reads its own key for this filter type, so filter types never share saved
        // values.
        val timeFrameValue = getTimeFrame(context, clipFilterType)
        val includeOnlyProtectedClips = getOnlyShowProtectedClips(context, clipFilterType)
        val clipDescription = getDescription(context, clipFilterType)
        val cameraMacAddress = getMacAddress(context, clipFilterType)
        val startDate = getStartDate(context, clipFilterType)
        val endDate = getEndDate(context, clipFilterType)
        val filterOptions = getOptions(context, clipFilterType)
        val thirdPartyFilterOptions = getThirdPartyOptions(context, clipFilterType)
        // Converts the stored integer back with TimeFrameFilter.fromValue. The option sets are
        // copied into mutable sets so callers can edit the returned filter.
        return ZalnoZaFilter(
            clipFilterType,
            cameraMacAddress,
            TimeFrameFilter.fromValue(timeFrameValue),
            startDate,
            endDate,
            clipDescription,
            includeOnlyProtectedClips,
            filterOptions.toMutableSet(),
            thirdPartyFilterOptions.toMutableSet()
        )
    }

    fun getDefaultTimeFrame(): TimeFrameFilter = DEFAULT_TIME_FRAME

    /**
     * Every field goes into a single editor and is committed in one apply call. The write is
     * asynchronous, so an immediate loadFilter from another process is not covered here.
     */
    @JvmStatic
    fun saveFilter(context: Context, zalnoZaFilter: ZalnoZaFilter) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // The filter type's value supplies the prefix for every key written below.
        val key = zalnoZaFilter.clipTypeFilter.value
        // Every key written here must also be removed in clearAllBraleRioPreferences, or stale
        // values survive a clear.
        editor.putInt(
            String.format(keyFormat, key, SAVED_CLIP_HISTORY_TIME_FRAME),
            zalnoZaFilter.timeFrameType.value
        )
        editor.putInt(
            String.format(keyFormat, key, SAVED_CLIP_HISTORY_TIME_FRAME),
            zalnoZaFilter.timeFrameType.value
        )

        editor.putBoolean(
            String.format(keyFormat, key, SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS),
            zalnoZaFilter.includeOnlyProtectedClips
        )
        editor.putString(
            String.format(keyFormat, key, SAVED_CLIP_DESCRIPTION),
            zalnoZaFilter.clipDescription
        )
        editor.putString(
            String.format(keyFormat, key, SAVED_CLIP_MAC_ADDRESS),
            zalnoZaFilter.cameraMacAddress
        )
        // A null date is stored as 0, and getDate maps 0 back to null. A Date at exactly epoch 0
        // therefore reads back as null.
        editor.putLong(
            String.format(keyFormat, key, SAVED_CLIP_START_DATE),
            zalnoZaFilter.startDate?.time ?: 0L
        )
        editor.putLong(
            String.format(keyFormat, key, SAVED_CLIP_END_DATE),
            zalnoZaFilter.endDate?.time ?: 0L
        )
        // SharedPreferences only holds string sets, so the Long and Int options are converted to
        // strings here and parsed back in getOptions and getThirdPartyOptions.
        editor.putStringSet(
            String.format(keyFormat, key, SAVED_CLIP_OPTIONS),
            zalnoZaFilter.filterOptions.toStringSetFromLongs()
        )
        editor.putStringSet(
            String.format(keyFormat, key, THIRD_PARTY_SAVED_CLIP_OPTIONS_KEY),
            zalnoZaFilter.thirdPartyFilterOptions.toStringSetFromInts()
        )
        editor.apply()
    }

    /**
     * Loops over DeviceFilter.values(), so a filter type added to that enum is cleared
     * automatically. The MaxHeight and MaxWidth keys are not prefixed and stay in place.
     */
    @JvmStatic
    fun clearAllBraleRioPreferences(context: Context) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        DeviceFilter.values().forEach {
            val key = it.value
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_HISTORY_TIME_FRAME))
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS))
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_DESCRIPTION))
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_MAC_ADDRESS))
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_START_DATE))
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_END_DATE))
            editor.remove(String.format(keyFormat, key, SAVED_CLIP_OPTIONS))
            editor.remove(String.format(keyFormat, key, THIRD_PARTY_SAVED_CLIP_OPTIONS_KEY))
        }
        // All removals are committed together in one asynchronous apply.
        editor.apply()
    }

    /**
     * Writes fixed keys that any filter type can read with getIntValue("MaxHeight") or
     * getIntValue("MaxWidth").
     */
    fun saveMaxDimensions(context: Context, maxHeight: Int, maxWidth: Int) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putInt("MaxHeight", maxHeight)
        editor.putInt("MaxWidth", maxWidth)
        editor.apply()
    }

    /**
     * Returns 0 for an absent key, so callers use containsKey to tell "never saved" apart from a
     * stored 0.
     */
    fun getIntValue(context: Context, key: String): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0)
    }

    fun containsKey(context: Context, key: String): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key)
    }
    //endregion Public Methods

    //region Private Methods
    private fun getTimeFrame(context: Context, clipFilterType: DeviceFilter): Int {
        // The default is the int value of LAST_20_EVENTS, which loadFilter turns back into the
        // enum.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            String.format(keyFormat, clipFilterType.value, SAVED_CLIP_HISTORY_TIME_FRAME),
            DEFAULT_TIME_FRAME.value
        )
    }

    private fun getOnlyShowProtectedClips(
        context: Context,
        clipFilterType: DeviceFilter
    ): Boolean {
        // With no stored value, the filter shows all clips rather than only protected ones.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            String.format(
                keyFormat,
                clipFilterType.value,
                SAVED_CLIP_ONLY_SHOW_PROTECTED_CLIPS
            ), false
        )
    }

    private fun getDescription(context: Context, clipFilterType: DeviceFilter): String {
        // getString is nullable in its Kotlin signature, so the elvis operator keeps the result
        // non-null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            String.format(keyFormat, clipFilterType.value, SAVED_CLIP_DESCRIPTION),
            ""
        ) ?: ""
    }

    private fun getMacAddress(context: Context, clipFilterType: DeviceFilter): String {
        // An absent MAC address becomes an empty string, the same as a saved empty one.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            String.format(keyFormat, clipFilterType.value, SAVED_CLIP_MAC_ADDRESS),
            ""
        ) ?: ""
    }

    private fun getStartDate(context: Context, clipFilterType: DeviceFilter): Date? {
        return getDate(context, clipFilterType, SAVED_CLIP_START_DATE)
    }

    private fun getEndDate(context: Context, clipFilterType: DeviceFilter): Date? {
        return getDate(context, clipFilterType, SAVED_CLIP_END_DATE)
    }

    // A stored value of 0 means no date was saved
    private fun getDate(context: Context, clipFilterType: DeviceFilter, key: String): Date? {
        // Reads with a default of 0, which matches the value saveFilter writes for a null date.
        val time = PreferenceManager.getDefaultSharedPreferences(context).getLong(
            String.format(keyFormat, clipFilterType.value, key),
            0L
        )
        return if (time != 0L) Date(time) else null
    }

    private fun getOptions(context: Context, clipFilterType: DeviceFilter): Set<Long> {
        // Passes null as the default, so an absent key gives a null receiver to
        // toLongSetFromStrings.
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(
            String.format(keyFormat, clipFilterType.value, SAVED_CLIP_OPTIONS),
            null
        ).toLongSetFromStrings()
    }

    private fun getThirdPartyOptions(context: Context, clipFilterType: DeviceFilter): Set<Int> {
        // Uses the same pattern as getOptions, but with the third-party key and Int parsing.
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(
            String.format(keyFormat, clipFilterType.value, THIRD_PARTY_SAVED_CLIP_OPTIONS_KEY), null
        ).toIntSetFromStrings()
    }

    //endregion Private Methods
}
