/*
 * Requests the task list with a GET and decodes the reply into a GetTaskListResponse.
 * parseResponse reads the whole body as UTF-8 text and closes the streams, then parses the text
 * with Moshi as a JSON array of TaskItem; a null parse result or an IOException during parsing
 * gives an empty list instead.
 */
package app.tasklist.request

import app.welvalor.TeldeZo
import app.util3.MoshiHolder
import app.util4.Logger2
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import com.lorvirio.alarmmobile.model.tasklist.webservice.response.GetTaskListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class TaskListRequest : TeldeZoRequest<GetTaskListResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.TaskList

    override val requestMethod: HttpMethod
        get() = HttpMethod.GET
    override val requestPath: String
        get() = "api/v1/TaskList/tasks"

    override fun parseResponse(response: HttpResponse): GetTaskListResponse {
        val inputStream = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val json = inputStreamReader.readText()
        inputStream?.close()
        inputStreamReader.close()
        // The element type is passed as a parameterized Type because the List type argument is
        // erased at runtime.
        val taskItemType = Types.newParameterizedType(List::class.java, TaskItem::class.java)
        val adapter: JsonAdapter<List<TaskItem>> = MoshiHolder.moshi.adapter(taskItemType)
        return try {
            val dtoList = adapter.fromJson(json)
            val taskList = dtoList ?: emptyList()
            GetTaskListResponse(taskList)
        } catch (e: IOException) {
            Logger2.logDebugPii("IOException when deserializing GetTaskListResponse: " + e.message)
            // The error is logged and swallowed, so callers see an empty task list rather than an
            // exception.
            GetTaskListResponse(emptyList())
        }
    }
}
