/*
 * Moshi adapter that reads and writes NewUserSetupData as a JSON object keyed by the capitalized
 * names in options. fromJson walks the object once, keeps each recognized value in a local,
 * rejects JSON nulls for non-nullable properties and records in an int bitmask which defaultable
 * properties appeared. When all of them appeared it calls the primary constructor directly;
 * otherwise it looks up, caches and invokes the Kotlin synthetic defaults constructor so absent
 * properties take their declared defaults. toJson writes all eleven keys in the same order, using
 * the sub-adapters built once at construction.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject

import com.lorvirio.alarmmobile.android.feature.analytics.businessobject.AnalyticsOnboardingData
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class NewUserSetupDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewUserSetupData>() {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * number their cases 0 to 10 to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GeoFenceLongitude",
            "GeoFenceLatitude", "MinRadius", "DefaultRadius", "MaxRadius", "NotificationSubscriptions",
            "IsPrimaryLogin", "IsCommercial", "StreetAddress", "ShouldShowAddDevice",
            "AnalyticsOnboardingData")

    /**
     * One adapter serves all five double properties, even though it is requested under the first
     * one's name.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "geoFenceLongitude")

    /**
     * Requested through a parameterized type so the element type NotificationSubscription is kept,
     * which a plain List class would lose.
     */
    private val listAdapter: JsonAdapter<List<NotificationSubscription>> =
            moshi.adapter<List<NotificationSubscription>>(Types.newParameterizedType(List::class.java,
                    NotificationSubscription::class.java), emptySet(), "notificationSubscriptions")

    /**
     * Shared by IsPrimaryLogin, IsCommercial and ShouldShowAddDevice.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isPrimaryLogin")

    /**
     * Typed String? because StreetAddress is the only property whose branch accepts a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "streetAddress")

    private val analyticsOnboardingDataAdapter: JsonAdapter<AnalyticsOnboardingData> =
            moshi.adapter<AnalyticsOnboardingData>(AnalyticsOnboardingData::class.java, emptySet(),
                    "analyticsOnboardingData")

    /**
     * Holds the reflectively found defaults constructor after first use; volatile so other threads
     * see it, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<NewUserSetupData>? = null

    @Suppress("UNUSED_VALUE")
    override fun fromJson(reader: JsonReader): NewUserSetupData {
        var geoFenceLongitude: Double? = 0.0
        var geoFenceLatitude: Double? = 0.0
        var minRadius: Double? = 0.0
        var defaultRadius: Double? = 0.0
        var maxRadius: Double? = 0.0
        // Starts null and gets no default: the property has none in the constructor, so its
        // absence is reported as a missing property after the loop.
        var notificationSubscriptions: List<NotificationSubscription>? = null
        var isPrimaryLogin: Boolean? = false
        var isCommercial: Boolean? = false
        var streetAddress: String? = null
        var shouldShowAddDevice: Boolean? = false
        var analyticsOnboardingData: AnalyticsOnboardingData? = null
        // Every bit starts set, and each defaultable property that is read clears its bit (1 shl
        // its index). Bit 5 is never cleared because NotificationSubscriptions has no default, so
        // with all other properties present the mask ends at 0xfffff820: bits 0-4 and 6-10
        // cleared, bit 5 and bits 11 and up still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geoFenceLongitude = doubleAdapter.fromJson(reader)
                    if (geoFenceLongitude == null) {
                        throw unexpectedNull("geoFenceLongitude",
                                "GeoFenceLongitude", reader)
                    }
                    // Reached only after the null check, so a JSON null throws instead of clearing
                    // the bit; a repeated key overwrites the value and clears the same bit again.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    geoFenceLatitude = doubleAdapter.fromJson(reader)
                    if (geoFenceLatitude == null) {
                        throw unexpectedNull("geoFenceLatitude",
                                "GeoFenceLatitude", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    minRadius = doubleAdapter.fromJson(reader)
                    if (minRadius == null) {
                        throw unexpectedNull("minRadius", "MinRadius",
                                reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    defaultRadius = doubleAdapter.fromJson(reader)
                    if (defaultRadius == null) {
                        throw unexpectedNull("defaultRadius",
                                "DefaultRadius", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    maxRadius = doubleAdapter.fromJson(reader)
                    if (maxRadius == null) {
                        throw unexpectedNull("maxRadius", "MaxRadius",
                                reader)
                    }
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    // Unlike the other branches this clears no mask bit; the value is checked for
                    // null after the loop instead.
                    notificationSubscriptions = listAdapter.fromJson(reader)
                    if (notificationSubscriptions == null) {
                        throw unexpectedNull("notificationSubscriptions",
                                "NotificationSubscriptions", reader)
                     }
                }
                6 -> {
                    isPrimaryLogin = booleanAdapter.fromJson(reader)
                    if (isPrimaryLogin == null) {
                        throw unexpectedNull("isPrimaryLogin",
                                "IsPrimaryLogin", reader)
                    }
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isCommercial = booleanAdapter.fromJson(reader)
                    if (isCommercial == null) {
                        throw unexpectedNull("isCommercial", "IsCommercial",
                                reader)
                    }
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    streetAddress = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null, so an explicit null
                    // counts as present and is passed on as null.
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    shouldShowAddDevice = booleanAdapter.fromJson(reader)
                    if (shouldShowAddDevice == null) {
                        throw unexpectedNull("shouldShowAddDevice",
                                "ShouldShowAddDevice", reader)
                    }
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    analyticsOnboardingData = analyticsOnboardingDataAdapter.fromJson(reader)
                    if (analyticsOnboardingData == null) {
                        throw unexpectedNull("analyticsOnboardingData",
                                "AnalyticsOnboardingData", reader)
                    }
                    mask = mask and 0x00000400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A name outside options is dropped together with its whole value, nested
                    // objects included, so unknown keys don't fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fast path: every defaultable property was present, so the primary constructor is called
        // without reflection, and the !! assertions hold because each of these locals was read and
        // null-checked above.
        if (mask == 0xfffff820.toInt()) {
            // All parameters are present
            if (notificationSubscriptions == null) {
                // Checked even on this path because bit 5 stays set whether or not
                // NotificationSubscriptions was read.
                throw missingProperty("notificationSubscriptions", "NotificationSubscriptions", reader)
            }
            return NewUserSetupData(
                    geoFenceLongitude = geoFenceLongitude!!,
                    geoFenceLatitude = geoFenceLatitude!!,
                    minRadius = minRadius!!,
                    defaultRadius = defaultRadius!!,
                    maxRadius = maxRadius!!,
                    notificationSubscriptions = notificationSubscriptions,
                    isPrimaryLogin = isPrimaryLogin!!,
                    isCommercial = isCommercial!!,
                    streetAddress = streetAddress,
                    shouldShowAddDevice = shouldShowAddDevice!!,
                    analyticsOnboardingData = analyticsOnboardingData as AnalyticsOnboardingData
            )
        }
        // Reflectively invoke the synthetic defaults constructor and backfill missing parameters
        val localConstructor = this.constructorCache ?: NewUserSetupData::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, AnalyticsOnboardingData::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caches a constructor whose parameters are the eleven property types followed by the
            // int mask and the defaults marker, matching the Kotlin synthetic signature.
            this.constructorCache = it
        }
        // A missing list fails here, before invoking, because the synthetic constructor has no
        // default to supply for it.
        if (notificationSubscriptions == null) {
            throw missingProperty("notificationSubscriptions",
                    "NotificationSubscriptions", reader)
        }
        // For each defaultable parameter whose mask bit is set the synthetic constructor uses the
        // declared default; otherwise it uses the passed value. Example: JSON holding only
        // NotificationSubscriptions and MaxRadius leaves bit 4 cleared, so maxRadius comes from
        // JSON while geoFenceLongitude gets 0.0 and analyticsOnboardingData, passed as null, gets
        // a new AnalyticsOnboardingData().
        return localConstructor.newInstance(
                geoFenceLongitude, // 0
                geoFenceLatitude, // 1
                minRadius, // 2
                defaultRadius, // 3
                maxRadius, // 4
                notificationSubscriptions, // 5
                isPrimaryLogin, // 6
                isCommercial, // 7
                streetAddress, // 8
                shouldShowAddDevice, // 9
                analyticsOnboardingData, // 10
                mask, // 11 -- Mask
                null // 12 -- Default constructor marker
        )
    }

    /**
     * A null value is rejected; callers that need null must wrap the adapter with nullSafe, as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: NewUserSetupData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven keys in options order on every call, whether or not a value equals its
        // default.
        writer.beginObject()
        writer.name("GeoFenceLongitude")
        doubleAdapter.toJson(writer, value_.geoFenceLongitude)
        writer.name("GeoFenceLatitude")
        doubleAdapter.toJson(writer, value_.geoFenceLatitude)
        writer.name("MinRadius")
        doubleAdapter.toJson(writer, value_.minRadius)
        writer.name("DefaultRadius")
        doubleAdapter.toJson(writer, value_.defaultRadius)
        writer.name("MaxRadius")
        doubleAdapter.toJson(writer, value_.maxRadius)
        writer.name("NotificationSubscriptions")
        listAdapter.toJson(writer, value_.notificationSubscriptions)
        writer.name("IsPrimaryLogin")
        booleanAdapter.toJson(writer, value_.isPrimaryLogin)
        writer.name("IsCommercial")
        booleanAdapter.toJson(writer, value_.isCommercial)
        writer.name("StreetAddress")
        stringAdapter.toJson(writer, value_.streetAddress)
        writer.name("ShouldShowAddDevice")
        booleanAdapter.toJson(writer, value_.shouldShowAddDevice)
        writer.name("AnalyticsOnboardingData")
        analyticsOnboardingDataAdapter.toJson(writer, value_.analyticsOnboardingData)
        writer.endObject()
    }

    /**
     * The capacity of 38 is exactly the length of GeneratedJsonAdapter(NewUserSetupData): a
     * 21-character prefix, the 16-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NewUserSetupData").append(')')
    }
}
