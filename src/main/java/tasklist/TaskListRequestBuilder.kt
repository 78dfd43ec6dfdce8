/*
 * Builds a new, argument-free TaskListRequest on every call to build.
 */
package tasklist

import app.network.teldezo.TeldeZoRequestFactory
import app.tasklist.request.TaskListRequest

class TaskListRequestBuilder : TeldeZoRequestFactory() {
    fun build(): TaskListRequest {
        return TaskListRequest()
    }
}
