package feature.tasklist

import app.analytics2.FeatureName

/**
 * Single shared destination for the "TaskList" feature; the private constructor allows no other
 * instances.
 */
class TaskListDestination private constructor(): FeatureName("TaskList") {

    companion object {
        val instance = TaskListDestination()
    }
}
