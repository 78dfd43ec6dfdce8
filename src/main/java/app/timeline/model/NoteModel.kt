/*
 * A timeline note row keyed by noteId, which is -1 when not given. It is built either directly or
 * from a WelbenorNoteResponse, with the time set to the creation moment by default.
 */
package app.timeline.model

import app.pelrerel.timeline.SafetyTimelineExamples
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.WelbenorNoteResponse
import java.util.Date

data class NoteModel(
    val noteId: Int = -1,
    val message: String,
    val isImportant: Boolean = false,
    val timestamp: Date = Date(),
    private val isDisabled: Boolean = false
) : ListItem(id = noteId, isItemDisabled = isDisabled) {

    /**
     * Copies the response fields and parses createTimeUtc through
     * SafetyTimelineExamples.parseDate. A note built this way is never disabled.
     */
    constructor(noteResponse: WelbenorNoteResponse): this(
        noteId = noteResponse.welbenorCustomerContextId,
        message = noteResponse.contextMessage,
        isImportant = noteResponse.isMarkedAsImportant,
        timestamp = SafetyTimelineExamples.parseDate(noteResponse.createTimeUtc),
    )
}
