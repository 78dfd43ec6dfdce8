/*
 * Reads and writes NotificationSubscription as a JSON object, matching keys by their index in
 * options and delegating each value to a string, int, long or boolean adapter taken from the Moshi
 * instance. While reading, fromJson records in mask0 which constructor parameters that have
 * defaults were present. If all of them were present, it calls the constructor directly. Otherwise
 * it calls the Kotlin defaults constructor reflectively with that mask, so absent fields keep
 * their declared defaults. That constructor is looked up on first need and kept in
 * constructorCache. toJson writes all eleven keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class NotificationSubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationSubscription>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Name",
        "NotificationDescription",
        "NotificationType",
        "NotificationId",
        "EditUrl",
        "NotificationState",
        "IsSubscribed",
        "NumRecipients",
        "ReadOnly",
        "CanBeDeleted",
        "CanBePaused"
    )

    /**
     * The last argument only names the property in error messages. This adapter and the int, long
     * and boolean adapters below are each shared by every field of their type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "notificationType"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "notificationId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isSubscribed"
    )

    /**
     * Volatile so a constructor stored by one thread is seen by others. Two first calls running
     * together may each look it up, and either result may end up stored.
     */
    @Volatile
    private var constructorCache: Constructor<NotificationSubscription>? = null

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("NotificationSubscription").append(')')
        }

    override fun fromJson(reader: JsonReader): NotificationSubscription {
        var name: String? = null
        var description: String? = null
        // Defaulted fields start at placeholder values. When a key is absent, its mask bit stays
        // set and the generated constructor ignores the placeholder, so the 0 for
        // notificationStateValue does not replace the UNSET default.
        var notificationType = 0
        var notificationId = 0L
        var editUrl: String? = null
        var notificationStateValue = 0
        var isSubscribed = false
        var numRecipients = 0
        var isReadOnly = false
        var canBeDeleted = false
        var canBePaused = false
        // Starts with every bit set. Bit n is cleared when the parameter at constructor position n
        // is read, and only defaulted parameters clear a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra keys in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any key throws, since no property accepts null. A key that is
                // absent altogether is handled after the loop instead.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "Name", reader)

                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "NotificationDescription", reader)
                2 -> {
                    notificationType = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("notificationType", "NotificationType", reader)
                    // 0x4 is bit 2, the constructor position of notificationType. The other
                    // defaulted branches clear bits 3 and 5 through 10 in the same way.
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    notificationId = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("notificationId", "NotificationId", reader)
                    mask0 = mask0 and 0x000008.inv()
                }
                4 -> editUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("editUrl", "EditUrl", reader)

                5 -> {
                    notificationStateValue = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "notificationStateValue",
                            "NotificationState",
                            reader
                        )

                    mask0 = mask0 and 0x000020.inv()
                }
                6 -> {
                    isSubscribed = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isSubscribed", "IsSubscribed", reader)
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    numRecipients = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("numRecipients", "NumRecipients", reader)
                    mask0 = mask0 and 0x000080.inv()
                }
                8 -> {
                    isReadOnly = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isReadOnly", "ReadOnly", reader)
                    mask0 = mask0 and 0x000100.inv()
                }
                9 -> {
                    canBeDeleted = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("canBeDeleted", "CanBeDeleted", reader)
                    mask0 = mask0 and 0x000200.inv()
                }
                10 -> {
                    canBePaused = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("canBePaused", "CanBePaused", reader)
                    mask0 = mask0 and 0x000400.inv()
                }
            }
        }
        reader.endObject()
        // Worked number: bits 2, 3 and 5 to 10 sum to 0x7EC, and -1 with those bits cleared is
        // 0xFFFFF813. That leaves set only bits 0, 1 and 4, which belong to name, description and
        // editUrl and are never cleared. Any other value means at least one defaulted key was
        // missing.
        return if (mask0 == 0xfffff813.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NotificationSubscription(
                name = name ?: throw missingProperty("name", "Name", reader),
                description = description ?: throw missingProperty(
                    "description",
                    "NotificationDescription",
                    reader
                ),
                notificationType = notificationType,
                notificationId = notificationId,
                editUrl = editUrl ?: throw missingProperty("editUrl", "EditUrl", reader),
                notificationStateValue = notificationStateValue,
                isSubscribed = isSubscribed,
                numRecipients = numRecipients,
                isReadOnly = isReadOnly,
                canBeDeleted = canBeDeleted,
                canBePaused = canBePaused,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NotificationSubscription> = this.constructorCache
                ?: NotificationSubscription::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // mask0 follows the eleven values, and each set bit tells the generated constructor to
            // use that parameter's default; the trailing null fills the marker argument. name,
            // description and editUrl still throw missingProperty when absent.
            localConstructor.newInstance(
                name ?: throw missingProperty("name", "Name", reader),
                description ?: throw missingProperty(
                    "description",
                    "NotificationDescription",
                    reader
                ),
                notificationType,
                notificationId,
                editUrl ?: throw missingProperty("editUrl", "EditUrl", reader),
                notificationStateValue,
                isSubscribed,
                numRecipients,
                isReadOnly,
                canBeDeleted,
                canBePaused,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSubscription?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including those still at their defaults, under the same keys
        // that options matches on read.
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("NotificationDescription")
        stringAdapter.toJson(writer, value_.description)
        writer.name("NotificationType")
        intAdapter.toJson(writer, value_.notificationType)
        writer.name("NotificationId")
        longAdapter.toJson(writer, value_.notificationId)
        writer.name("EditUrl")
        stringAdapter.toJson(writer, value_.editUrl)
        writer.name("NotificationState")
        intAdapter.toJson(writer, value_.notificationStateValue)
        writer.name("IsSubscribed")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("NumRecipients")
        intAdapter.toJson(writer, value_.numRecipients)
        writer.name("ReadOnly")
        booleanAdapter.toJson(writer, value_.isReadOnly)
        writer.name("CanBeDeleted")
        booleanAdapter.toJson(writer, value_.canBeDeleted)
        writer.name("CanBePaused")
        booleanAdapter.toJson(writer, value_.canBePaused)
        writer.endObject()
    }
}
