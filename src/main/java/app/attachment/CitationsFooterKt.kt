/*
 * Renders a wrapping row of numbered source buttons for a message's citations. citationFooter
 * walks the citation list, keeps only link references, and passes each one with its list position
 * to citationButton. citationButton builds a branded text button titled from a string resource.
 * Tapping a button hands the link, as a string, to the caller's onSelection. Citations of other
 * reference types get no button but still use up an index, so the numbers follow the original list
 * positions.
 */
package app.attachment

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference

/**
 * Emits nothing when the citation has neither a label nor a link host, so that citation shows no
 * button.
 */
@Composable
private fun citationButton(
    index: Int,
    uri: Uri?,
    label: String?,
    onSelection: (String) -> Unit
) {
    // Falls back to the link's host when the citation has no label
    val source = label ?: uri?.host ?: return
    // The disabled colors are set to the same values as the enabled ones, so the button looks the
    // same whether or not it is enabled.
    val buttonColor = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.branding.colors.buttonBackground,
        contentColor = MaterialTheme.branding.colors.buttonContent,
        disabledContainerColor = MaterialTheme.branding.colors.buttonBackground,
        disabledContentColor = MaterialTheme.branding.colors.buttonContent,
    )
    // The index is zero-based but the title is one-based, so the citation at index 2 is titled
    // with 3 and its label or host.
    val buttonTitle = stringResource(
        id = SmiStrings.smi_citation_source_button_title,
        index + 1,
        source
    )
    val shape = RoundedCornerShape(Spacing.SmallSpacing.spacing8)

    val paddingValue = PaddingValues(Spacing.MediumSpacing.spacing8)

    TextButton(
        onClick = { onSelection(uri.toString()) },
        shape = shape,
        colors = buttonColor,
        contentPadding = paddingValue
    ) {
        Text(
            buttonTitle,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun citationFooter(citationContent: CitationContent, onSelection: (String) -> Unit) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.MediumSpacing.spacing8),
        horizontalArrangement = Arrangement.spacedBy(
            Spacing.MediumSpacing.spacing8,
            Alignment.Start
        ),
        verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8, Alignment.Top),
    ) {
        // The index counts every citation, not only link ones. If the first entry is not a link,
        // the second entry's button still shows 2.
        citationContent.citations.forEachIndexed { index, citation ->
            (citation.citedReference as? CitedReference.LinkCitedReference)?.let {
                citationButton(index, it.link.uri, it.label, onSelection)
            }
        }
    }
}
