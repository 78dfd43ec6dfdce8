/*
 * Inserts numbered inline citation markers into message text. The composable entry point resolves
 * a localized title for each citation number and passes it to applyInlineCitations. That function
 * gathers one insertion offset per inline metadata entry, or the end of the text for a citation
 * without any. It sorts the offsets and inserts the markers from left to right, shifting each
 * later offset by the length already inserted.
 */
package app.color

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.messaging.ui.SmiStrings
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails

@Composable
fun CitationContent.insertInlineCitations(text: String): String {
    val context = LocalContext.current
    return applyInlineCitations(text) { inlineCitationTitle(context, it) }
}

fun CitationContent.applyInlineCitations(text: String, insertBlock: (Int) -> String): String {
    val citationsOffsets = mutableListOf<CitationOffset>()
    val builder = SpannableStringBuilder(text)

    citations.forEachIndexed { index, citation ->
        val citationContent = citation.citedDetails
        val inlineMetadata = (citationContent as? CitedDetails.InlineMetadataCitedDetails)?.inlineMetadata

        if (inlineMetadata.isNullOrEmpty()) {
            // A citation with no inline metadata is placed at the end of the original text,
            // numbered from 1.
            citationsOffsets.add(CitationOffset(index + 1, text.length))
        } else {
            // Nothing has been inserted yet, so builder.length still equals text.length here.
            inlineMetadata.forEach {
                citationsOffsets.add(
                    CitationOffset(
                        index + 1,
                        it.citedLocationOffset.orDefaultIfNegative(builder.length)
                    )
                )
            }
        }
    }

    // some items might have the same offset, so sort them by citation number as well
    citationsOffsets.sortWith(
        compareBy(CitationOffset::offset).thenBy(CitationOffset::citationNumber)
    )

    // Holds the total length inserted so far, which maps original offsets into the growing
    // builder. For example, with offsets 5 and 10 and a 4-character marker, the second marker
    // lands at 14.
    var processedLength = 0

    citationsOffsets.forEach {
        val insert = insertBlock(it.citationNumber)
        // The coercion keeps an offset past the current end from going out of range; such a marker
        // is appended instead.
        builder.insert(
            (it.offset + processedLength).coerceAtMost(builder.length),
            insert
        )
        processedLength += insert.length
    }

    return builder.toString()
}

private fun inlineCitationTitle(context: Context, citationNumber: Int) =
    String.space() + context.getString(SmiStrings.smi_citation_inline_title, citationNumber)
