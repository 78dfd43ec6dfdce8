/*
 * Builds list items for a notes timeline: a fixed example timeline, date-label formatting,
 * grouping of fetched notes under date headers, and an optional trailing load-more marker.
 * Grouping parses each note's UTC creation string with parseDate, turns it into a day label with
 * formatDate, and emits one DateModel header followed by that day's NoteModels.
 */
package app.pelrerel.timeline

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.StringResources
import app.timeline.model.DateModel
import app.timeline.model.ListItem
import app.timeline.model.LoadMoreItem
import app.timeline.model.NoteModel
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.WelbenorNoteResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 1)
class SafetyTimelineExamples {

    /**
     * Two disabled example notes, one dated now and one seven days back, each preceded by a
     * DateModel header built with the second argument true.
     */
    fun createExampleTimeline(context: Context): List<ListItem> {
        val todayNoteDate = DateUtils2.now()
        val normalUpdateDate = DateUtils2.daysAgoUtc(7)
        return listOf(
                DateModel(formatDate(todayNoteDate), true),
                NoteModel(
                        message = context.getString(StringResources.safety_button_timeline_example_text_1),
                        timestamp = todayNoteDate,
                        isDisabled = true,
                ),
                DateModel(formatDate(normalUpdateDate), true),
                NoteModel(
                        message = context.getString(StringResources.safety_button_timeline_example_text_2),
                        timestamp = normalUpdateDate,
                        isDisabled = true,
                ),
        )
    }

    companion object {
        fun formatTime(date: Date): String {
            // Each formatter is created per call, so no SimpleDateFormat instance is shared;
            // output follows the default locale and time zone.
            return SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
        }

        fun formatDateTime(date: Date): String =
                SimpleDateFormat("MMMM dd, yyyy | h:mm a", Locale.getDefault()).format(date)

        fun formatDate(date: Date): String =
                SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(date)

        /**
         * Kotlin's groupBy keeps keys in first-seen order and notes in input order, so notes A(day
         * 1), B(day 2), C(day 1) give header 1, A, C, header 2, B; an empty list gives an empty
         * result.
         */
        fun groupByDate(notes: List<WelbenorNoteResponse>): List<ListItem> {
            return notes
                    .groupBy { formatDate(parseDate(it.createTimeUtc)) }
                    .flatMap { (date, notesForDate) ->
                        listOf(DateModel(date)) +
                                notesForDate.map {
                                    NoteModel(it)
                                }
                    }
        }

        fun parseDate(dateString: String): Date = DateUtils2.parseGmtXmlDate(dateString)

        /**
         * Returns the list unchanged, or with LoadMoreItem appended as its last element; nothing
         * is reordered.
         */
        fun sortedIf(listItems: List<ListItem>, shouldAdd: Boolean): List<ListItem> {
            return if (shouldAdd) {
                listItems + LoadMoreItem
            } else {
                listItems
            }
        }
    }
}
