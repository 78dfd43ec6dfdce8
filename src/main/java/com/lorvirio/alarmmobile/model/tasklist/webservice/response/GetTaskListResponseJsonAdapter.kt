/*
 * Converts GetTaskListResponse to and from JSON with Moshi, handling only the "tasks" key. Because
 * tasks has a default, fromJson records in a bit mask whether the key was seen. It then picks
 * either the normal constructor or Kotlin's defaults constructor, which is looked up once by
 * reflection and cached.
 */
package com.lorvirio.alarmmobile.model.tasklist.webservice.response

import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetTaskListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetTaskListResponse>() {

    private val options = JsonReader.Options.of("tasks")
    private val tasksAdapter = moshi.adapter<List<TaskItem>>(
        Types.newParameterizedType(List::class.java, TaskItem::class.java),
        emptySet(),
        "tasks",
    )

    @Volatile
    private var constructorRef: Constructor<GetTaskListResponse>? = null

    override fun fromJson(reader: JsonReader): GetTaskListResponse {
        var tasks: List<TaskItem>? = null //Default null

        reader.beginObject()
        // All bits set means every defaulted parameter is still unset; bit 0 stands for tasks.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tasks = tasksAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("tasks", "tasks", reader)
                    // Clears bit 0: -1 and -2 gives -2, marking tasks as supplied.
                    mask = mask and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means tasks was read, so the primary constructor can be called directly.
        if (mask == -2) {
            return GetTaskListResponse(
                tasks = tasks as List<TaskItem>
            )
        } else {
            // Reached only when tasks was absent and the mask is still -1. The defaults
            // constructor takes the list, the mask and a marker, and the set bit 0 makes it use
            // listOf() instead of the null passed for tasks.
            val localConstructor = constructorRef
                ?: (GetTaskListResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
            return localConstructor.newInstance(
                tasks,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetTaskListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tasks")
        tasksAdapter.toJson(writer, value_.tasks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetTaskListResponse)"
}
