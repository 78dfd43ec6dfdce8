/*
 * Converts TaskItem to and from a JSON object with Moshi, one key per constructor property.
 * fromJson collects each recognized key into a nullable local and skips unknown keys. It builds
 * the TaskItem only after the closing brace, so key order in the input does not matter. The name
 * table and the three delegate adapters are created once per adapter instance and are shared by
 * both directions.
 */
package com.lorvirio.alarmmobile.model.tasklist.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to obtain the delegate adapters for Int, String and Boolean values.
 */
class TaskItemJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItem>() {

    /**
     * selectName returns the position of a matched key in this list, so the when branches in
     * fromJson depend on this exact order; for example "status" matches as 1.
     */
    private val options = JsonReader.Options.of(
        "loginId",
        "status",
        "type",
        "customerId",
        "taskLink",
        "isNativeTask",
        "title",
        "description",
        "imageUrl",
        "glyphUrl"
    )

    /**
     * One Int adapter serves all four integer properties; javaPrimitiveType yields the primitive
     * int class, which exists for Int, so the non-null assertion holds.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "loginId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "taskLink")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isNativeTask")

    /**
     * Every one of the ten keys is required and must be non-null. A JSON null throws at once via
     * Util.unexpectedNull, while an absent key throws via Util.missingProperty after the object is
     * fully read. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TaskItem {
        var loginId: Int? = null
        var status: Int? = null
        var type: Int? = null
        var customerId: Int? = null
        var taskLink: String? = null
        var isNativeTask: Boolean? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var glyphUrl: String? = null

        reader.beginObject()

        // Loops until the end of the current object, dispatching each key by its index in options.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    loginId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginId", "loginId", reader)
                }
                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                }
                4 -> {
                    taskLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskLink", "taskLink", reader)
                }
                5 -> {
                    isNativeTask = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNativeTask", "isNativeTask", reader)
                }
                6 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                7 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                8 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                9 -> {
                    glyphUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glyphUrl", "glyphUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unrecognized key is consumed whole, including any nested
                    // object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The null checks below run only after the whole object has been consumed, in argument
        // order; for {"loginId":1} the loop ends and the first failing check is status.
        reader.endObject()

        return TaskItem(
            loginId = loginId ?: throw Util.missingProperty("loginId", "loginId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            taskLink = taskLink ?: throw Util.missingProperty("taskLink", "taskLink", reader),
            isNativeTask = isNativeTask ?: throw Util.missingProperty("isNativeTask", "isNativeTask", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            glyphUrl = glyphUrl ?: throw Util.missingProperty("glyphUrl", "glyphUrl", reader)
        )
    }

    /**
     * Writes keys in the same order as options, each through the delegate matching its property
     * type, so the output always contains all ten keys.
     */
    override fun toJson(writer: JsonWriter, value_: TaskItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("loginId")
        intAdapter.toJson(writer, value_.loginId)

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("type")
        intAdapter.toJson(writer, value_.type)

        writer.name("customerId")
        intAdapter.toJson(writer, value_.customerId)

        writer.name("taskLink")
        stringAdapter.toJson(writer, value_.taskLink)

        writer.name("isNativeTask")
        booleanAdapter.toJson(writer, value_.isNativeTask)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("glyphUrl")
        stringAdapter.toJson(writer, value_.glyphUrl)

        writer.endObject()
    }

    /**
     * Fixed description returned whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TaskItem)"
}
