package exclusion

import alarm.card.BaseCard
import app.tasklist.request.TaskListRequest

/**
 * [BaseCard] which provides the set of request class names it handles.
 */
class ExcludedClassesProvider: BaseCard() {
    /**
     * Matched by canonical name, so a nested request class needs its dot-separated form.
     */
    private val excludedClassNames: Set<String> = setOf(
        TaskListRequest::class.java.canonicalName
    )

    override fun getHandledRequests(): Set<String> {
        return excludedClassNames
    }
}
