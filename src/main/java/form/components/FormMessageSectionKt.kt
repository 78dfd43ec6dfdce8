/*
 * Renders one form section: a centered title, an optional hint and a scrollable box holding the
 * input, with a validation error passed through to the input. One scroll state is shared by the
 * box, a global layout listener on the hosting view and the input's callback, and the listener and
 * the callback both jump to the end whenever more content lies below. When a different input
 * appears, focus is cleared and then requested on the title, which carries the screen-reader
 * announcements.
 */
package form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.messaging.ui.SmiStrings
import app.form.datepicker.FormSingleInput
import app.theme.branding
import app.theme.Spacing
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This dispatches to the correct section implementation based on [section].
 *
 * Currently only [InputSection.SingleInputSection] is supported.
 */
@Composable
internal fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?,
) {
    // Both the layout listener and the input callback use this state to scroll the box below.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Keyed on the observer, so the listener is registered again only if the view's observer
    // changes. The returned disposer removes it when the composable leaves composition.
    DisposableEffect(viewTreeObserver) {
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after every layout pass of the hosting view tree. If content remains below the
            // visible area, it scrolls to the end so the bottom stays in view.
            if (scrollState.canScrollForward) {
                // `scrollTo` suspends, so it is launched in the composition's scope rather than
                // called from the listener.
                coroutineScope.launch { scrollState.scrollTo(scrollState.maxValue) }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        LayoutListenerDisposer(viewTreeObserver, onGlobalLayoutListener)
    }

    // Remembered so the same requester stays attached to the title across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    when (section) {
        is InputSection.SingleInputSection -> {
            val input = section.input
            // A null `required` counts as optional, so only an explicit true adds the required
            // wording to the visible title.
            val formattedTitle =
                if (input.required == true) { stringResource(SmiStrings.smi_form_message_required, input.label.title) } else { input.label.title }
            // A separate string is used here so that screen readers can hear a different required
            // phrasing from the visible title.
            val accessibleTitle =
                if (input.required == true) {
                    stringResource(SmiStrings.smi_form_message_section_required_acccessibility, input.label.title)
                } else {
                    input.label.title
                }
            // Move focus to the section title whenever a new input is shown.
            LaunchedEffect(section.input.id) {
                // Keyed on the input id, so this runs once per new input and not on every
                // recomposition. Focus is force-cleared first, and the title is focused only after
                // a 100 ms delay.
                focusManager.clearFocus(true)
                delay(100)
                focusRequester.requestFocus()
            }
            // Built from the visible title, including its required marker, not from the accessible
            // title.
            val screenReadableAccessibility = stringResource(SmiStrings.smi_form_message_screen_accessibility, formattedTitle)

            val typography = MaterialTheme.typography
            val titleTypography = typography.titleLarge
            val titleColor = MaterialTheme.branding.input.textTitle

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The caller's modifier applies only to this title, not to the column. The
                // `focusRequester` comes before `focusable` so that requests reach this node.
                Text(
                    modifier = modifier
                        .semantics {
                            paneTitle = screenReadableAccessibility
                            contentDescription = accessibleTitle
                        }
                        .focusRequester(focusRequester)
                        .focusable()
                        .fillMaxWidth()
                        .padding(Spacing.MediumSpacing.spacing8),
                    color = titleColor,
                    text = formattedTitle,
                    textAlign = TextAlign.Center,
                    style = titleTypography,
                )
                // The hint row is skipped when the input has no hint text.
                input.hintText?.let { hintText ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.MediumSpacing.spacing8),
                        color = MaterialTheme.branding.input.textBody,
                        text = hintText,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // This box is the scroll container, so the title and hint stay fixed while the
                // input scrolls.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.branding.input.inputBackground)
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The callback from `FormSingleInput` runs the same scroll-to-end check as the
                    // layout listener.
                    FormSingleInput(input, validationError) {
                        if (scrollState.canScrollForward) {
                            coroutineScope.launch { scrollState.scrollTo(scrollState.maxValue) }
                        }
                    }
                }
            }
        }
        else -> Unit
    }
}
