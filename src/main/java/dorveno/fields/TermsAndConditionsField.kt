/*
 * Renders a pre-chat terms and conditions field as a column with a markdown label and, when
 * required, a checkbox. The column merges its children into one accessibility node. That node's
 * description, set by setAccessibilityDescription from the current context, states whether the
 * terms are accepted.
 */
package dorveno.fields

import actionbutton.ViewComponentsLocal
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.messaging.ui.SmiStrings
import app.dorveno.components.FormCheckbox
import androidx.compose.foundation.isSystemInDarkTheme
import app.theme.getBranding
import app.ui.markdown.MarkdownRoot
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    conditions: TermsAndConditions,
    enabled: Boolean = false,
    readOnly: Boolean = false
) {
    val viewComponents = ViewComponentsLocal.current
    val context = LocalContext.current
    // mergeDescendants makes screen readers treat the label and the checkbox as one element,
    // announced with the accepted or not accepted description.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                setAccessibilityDescription(conditions, context, this)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null label renders nothing. Otherwise the label is shown as markdown in the body
        // medium style with the branding text color, following the system dark theme setting.
        conditions.label?.let { label ->
            viewComponents.MarkdownContentView(label) {
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.getBranding().colors.text
                    )
                ) {
                    MarkdownRoot(content = label, isDark = isSystemInDarkTheme())
                }
            }
        }

        // A null flag counts as not required, so the checkbox appears only for an explicit true.
        // With the defaults, enabled false renders it disabled and readOnly false passes
        // updateOnChange as true.
        if (conditions.isTermsAndConditionsRequired == true) {
            FormCheckbox(conditions, disabled = !enabled, updateOnChange = !readOnly)
        }
    }
}

/**
 * Picks the accepted or not accepted string from isChecked at the moment the semantics block runs.
 */
private fun setAccessibilityDescription(
    conditions: TermsAndConditions,
    context: Context,
    semanticsReceiver: SemanticsPropertyReceiver
) {
    val contentDescription = if (conditions.isChecked) {
        context.getString(SmiStrings.smi_terms_and_conditions_accepted_accessibility)
    } else {
        context.getString(SmiStrings.smi_terms_and_conditions_not_accepted_accessibility)
    }
    semanticsReceiver.contentDescription = contentDescription
}
