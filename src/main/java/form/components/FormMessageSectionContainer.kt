/*
 * Renders one single-input form section: the input area fills the spare height above a footer row
 * holding a back button, a progress bar and a next or submit button. The error from the last next
 * or submit press is held in state tied to the section. That error is passed to the input and
 * folded into an assertive live-region description, so screen readers announce it. Next or submit
 * validates the section first and only moves on when validation returns null, while back moves
 * without checking.
 */
package form.components

import actionbutton.ActionButton
import app.messaging.ui.R
import app.smi.form.getValidationErrorMessage
import app.theme.Spacing
import app.theme.getBranding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

/**
 * A container for a single [InputSection], holding the input component, a back button,
 * a progress indicator and the next/submit button.
 *
 * @param modifier The modifier to use for the container
 * @param progress The progress of the form
 * @param moveSection The callback to invoke when a navigation button is clicked
 * @param section The section to display
 */
@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (FormNavAction) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Keyed on section, so moving to another section resets this to null instead of carrying the
    // previous section's error over; null means no press yet or the last validation passed.
    var validateOnSubmit by remember(section) { mutableStateOf<Input.ValidationError?>(null) }

    val view = LocalView.current

    // Rebuilt on every recomposition from the label title and the current error message, so the
    // announced text follows each change of validateOnSubmit; with no error the second argument is
    // null.
    val replaced = view.context.getString(
        R.string.smi_form_error_accessibility,
        section.input.label.title,
        validateOnSubmit?.let { it.getValidationErrorMessage(view.context) },
    )

    // A null submitForm counts as false, so such a section shows the next label and colors and
    // sends Next rather than Submit.
    val submit = (section.submitForm ?: false)
    // Remembered without a key, so one requester lasts across section changes; FormProgressButton
    // uses it to put focus back on this container after a successful move.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Spacing.MediumSpacing.spacing12)
            .background(MaterialTheme.getBranding().colors.formBackground)
            .semantics(mergeDescendants = false) {
                // Assertive live-region mode makes accessibility services announce changes to this
                // description right away, for example when a failed press adds an error.
                contentDescription = replaced
                liveRegion = LiveRegionMode.Assertive
            }
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the input row all height left after the footer row is measured.
        val validationModifier = Modifier
            .fillMaxWidth()
            .weight(1f)
        Row(
            modifier = validationModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FormMessageSection(
                section = section,
                validationError = validateOnSubmit,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back calls moveSection directly with no validation, so a section with invalid input
            // can still be left backwards.
            ActionButton(
                text = stringResource(R.string.smi_form_message_footer_back),
                fillWidth = false,
                contentColor = MaterialTheme.getBranding().colors.backButtonText,
                containerColor = MaterialTheme.getBranding().colors.backButtonBackground,
                contentPadding = PaddingValues(Spacing.MediumSpacing.spacing4),
                onClick = { moveSection(FormNavAction.Back) },
            )
            val progressBarModifier = Modifier
                .fillMaxWidth()
                .weight(1f)
            // Progress is read through a lambda; the Material3 indicator expects it in the range 0
            // to 1.
            LinearProgressIndicator(
                progress = { progress },
                modifier = progressBarModifier,
                color = MaterialTheme.getBranding().colors.progressIndicator,
                trackColor = MaterialTheme.getBranding().colors.progressTrack,
            )

            // Each press stores its validation result here, which replaces any earlier error and
            // clears it when the result is null.
            FormProgressButton(
                submit = submit,
                section = section,
                moveSection = moveSection,
                focusRequester = focusRequester,
                onValidated = { validateOnSubmit = it },
            )
        }
    }
}

/**
 * Label and both colors are chosen by the same submit flag. A click runs section.validate(),
 * reports the result up through onValidated, and navigates only when that result is null.
 */
@Composable
private fun FormProgressButton(
    submit: Boolean,
    section: InputSection,
    moveSection: (FormNavAction) -> Unit,
    focusRequester: FocusRequester,
    onValidated: (Input.ValidationError?) -> Unit,
) {
    ActionButton(
        text = stringResource(
            when (submit) {
                true -> R.string.smi_form_message_footer_submit
                false -> R.string.smi_form_message_footer_next
            }
        ),
        fillWidth = false,
        contentColor = when (submit) {
            true -> MaterialTheme.getBranding().colors.submitButtonText
            false -> MaterialTheme.getBranding().colors.nextButtonText
        },
        containerColor = when (submit) {
            true -> MaterialTheme.getBranding().colors.submitButtonBackground
            false -> MaterialTheme.getBranding().colors.nextButtonBackground
        },
        onClick = {
            val validation = section.validate()
            onValidated(validation)
            if (validation == null) {
                // The with block only lets invoke call moveSection; Submit is sent when submit is
                // true, otherwise Next.
                with(moveSection) {
                    if (submit) {
                        invoke(FormNavAction.Submit)
                    } else {
                        invoke(FormNavAction.Next)
                    }
                }
                // Focus is requested after the navigation callback, so it lands on the container
                // once the move has been issued.
                focusRequester.requestFocus()
            }
        },
        contentPadding = PaddingValues(Spacing.MediumSpacing.spacing4),
    )
}
