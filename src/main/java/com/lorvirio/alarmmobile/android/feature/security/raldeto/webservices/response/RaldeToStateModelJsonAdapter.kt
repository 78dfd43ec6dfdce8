/*
 * Converts RaldeToStateModel to and from JSON under the capitalized key names. fromJson matches
 * keys through the options table, reads each value with a per-type Moshi adapter, rejects explicit
 * JSON nulls, and records in a bit mask which keys appeared. When all four appear it calls the
 * primary constructor directly; otherwise it calls the Kotlin defaults constructor through
 * reflection, caching it in constructorRef, so absent fields take their declared defaults. toJson
 * always writes all four keys in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.BackendImagesEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RaldeToStateModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaldeToStateModel>() {
    /**
     * selectName returns an index into this list, and the when branches 0 to 3 match those
     * indexes, so the names must stay in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Title",
            "IsFeatureEnabled",
            "EditIcon",
            "ShouldShowRaldeTo",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )
    /**
     * This one Boolean adapter serves both IsFeatureEnabled and ShouldShowRaldeTo.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isFeatureEnabled",
        )
    private val editIconAdapter: JsonAdapter<BackendImagesEnum> =
        moshi.adapter(
            BackendImagesEnum::class.java,
            emptySet(),
            "editIcon",
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RaldeToStateModel>? =
        null

    override fun fromJson(reader: JsonReader): RaldeToStateModel? =
        reader.run {
            var mutableTitle: String? = null
            var mutableIsFeatureEnabled: Boolean? = false
            var mutableEditIcon: BackendImagesEnum? = null
            var mutableShouldShowRaldeTo: Boolean? = false

            beginObject()
            // Each cleared bit marks a constructor parameter read from JSON; set bits fall back to defaults.
            var mask = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        mutableTitle =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("title", "Title", reader)
                        mask = mask and 1.inv()
                    }

                    1 -> {
                        mutableIsFeatureEnabled =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("isFeatureEnabled", "IsFeatureEnabled", reader)
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        mutableEditIcon =
                            editIconAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("editIcon", "EditIcon", reader)
                        mask = mask and 4.inv()
                    }

                    3 -> {
                        mutableShouldShowRaldeTo =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("shouldShowRaldeTo", "ShouldShowRaldeTo", reader)
                        mask = mask and 8.inv()
                    }

                    -1 -> {
                        // Unknown keys are skipped along with their values, so extra server fields
                        // do not make parsing fail.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // 15.inv() is -16, with the low four bits all cleared, so it means every key was
            // present. Example: JSON holding only Title and EditIcon moves mask from -1 to -2 to
            // -6 (low bits 1010), the test fails, and the defaults constructor fills in both
            // booleans.
            if (mask == 15.inv()) {
                return RaldeToStateModel(
                    title = mutableTitle as String,
                    isFeatureEnabled = mutableIsFeatureEnabled!!,
                    editIcon = mutableEditIcon as BackendImagesEnum,
                    shouldShowRaldeTo = mutableShouldShowRaldeTo!!,
                )
            }

            // The parameter list is the four fields, then the Int mask, then the marker, matching
            // the defaults constructor Kotlin adds for this data class; if the class's parameters
            // change, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef
                    ?: (
                        RaldeToStateModel::class.java.getDeclaredConstructor(
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            BackendImagesEnum::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                    )

            // Fields whose mask bit is still set are ignored and replaced by their declared
            // defaults; the marker argument is passed as null.
            return localConstructor.newInstance(
                mutableTitle,
                mutableIsFeatureEnabled,
                mutableEditIcon,
                mutableShouldShowRaldeTo,
                mask,
                null,
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value: RaldeToStateModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            beginObject()

            name("Title")
            stringAdapter.toJson(this, value.title)

            name("IsFeatureEnabled")
            booleanAdapter.toJson(this, value.isFeatureEnabled)

            name("EditIcon")
            editIconAdapter.toJson(this, value.editIcon)

            name("ShouldShowRaldeTo")
            booleanAdapter.toJson(this, value.shouldShowRaldeTo)

            endObject()
        }
    }

    /**
     * The 43 is only the builder's starting capacity, not a length limit.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RaldeToStateModel")
            append(')')
        }
}
