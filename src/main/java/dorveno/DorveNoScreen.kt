/*
 * Shows a form screen built from FormField entries and connects it to a DorveNoViewModel.
 * DorveNoRoute creates or reuses the view model, collects its view mode, visible fields and
 * submitted flows, and passes the plain values to the stateless DorveNoScreen. The screen reports
 * back and submit clicks only through callbacks. A submit click hides the keyboard, asks the view
 * model to show validation errors, and then calls submit. The view model's submitForm callback
 * updates the shared submission status before calling onSubmitted.
 */
package dorveno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination.DorveNo.DorveNoMode
import actionbutton.ActionButton
import actionbutton.ScreenScaffold
import app.messaging.ui.SmiStrings
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import app.theme.Spacing
import app.theme.getBranding
import app.theme.getIcons

/**
 * By default, a finished submission navigates to a new Start destination, closing pops the back
 * stack, and exiting uses the global exit handler, so callers only pass these callbacks to
 * override navigation.
 */
@Composable
fun DorveNoRoute(
    globalState: ChatGlobalState,
    dorveNoMode: DorveNoMode,
    sharedViewModel: SharedChatState,
    onSubmitted: () -> Unit = { globalState.navigate(TelleTixDestination.Start()) },
    onClose: () -> Unit = { globalState.navigate(TelleTixDestination.PopBackStack) },
    onExit: () -> Unit = globalState.onExit,
) {
    // This value is computed on every composition, but the factory below keeps only the value from
    // its first run.
    val isSubmissionReceipt = dorveNoMode == DorveNoMode.SubmissionReceipt
    // The factory runs only when no DorveNoViewModel is stored yet, so the sharedViewModel, mode
    // and callbacks captured here come from the first composition. DorveNoViewMode.valueOf throws
    // IllegalArgumentException unless every DorveNoMode name also exists in DorveNoViewMode.
    val viewModel: DorveNoViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory always builds a DorveNoViewModel whatever modelClass asks for, so the
            // cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DorveNoViewModel(
                    sharedViewModel = sharedViewModel,
                    dorveNoViewMode = DorveNoViewMode.valueOf(dorveNoMode.name),
                    dorveNoFieldValueProvider = globalState.dorveNoFieldValueProvider,
                    submitForm = {
                        // A receipt resets the shared state; any other mode marks the form as sent.
                        when (isSubmissionReceipt) {
                            // For example, a route opened in SubmissionReceipt mode sets
                            // Unsubmitted when submitForm runs, then navigates to Start through
                            // the default onSubmitted.
                            true -> sharedViewModel.setSubmissionStatus(SharedChatState.SubmissionStatus.Unsubmitted)
                            false -> sharedViewModel.setSubmissionStatus(SharedChatState.SubmissionStatus.Submitted)
                        }
                        onSubmitted()
                    },
                ) as T
        },
    )

    // Collection pauses while the lifecycle is below its active state, so the values read here are
    // the latest ones the view model emitted while the screen was visible.
    val viewMode = viewModel.viewMode.collectAsStateWithLifecycle().value
    val visibleFields = viewModel.visibleFields.collectAsStateWithLifecycle().value
    // The value of the submitted flow is read at the call below and controls whether the form
    // container is enabled.
    val submitEnabled = viewModel.submitted.collectAsStateWithLifecycle()

    // validation errors are requested before submit runs, so errors can show on the same click
    // that tries to submit.
    DorveNoScreen(
        viewMode = viewMode,
        visibleFields = visibleFields,
        submitEnabled = submitEnabled.value,
        onClose = onClose,
        onSubmitForm = {
            viewModel.showValidationErrors()
            viewModel.submit()
        },
        onExit = onExit,
    )
}

@Composable
fun DorveNoScreen(
    viewMode: DorveNoViewMode,
    visibleFields: List<FormField>,
    submitEnabled: Boolean,
    onSubmitForm: () -> Unit,
    onClose: () -> Unit,
    onExit: () -> Unit,
) {
    // Back works the same way as the icon chosen below: in ConversationStart it leaves the whole
    // flow through onExit, and in any other mode it only closes this screen.
    val onBack: () -> Unit = {
        when (viewMode) {
            DorveNoViewMode.ConversationStart -> onExit()
            else -> onClose()
        }
    }

    // A cancel icon goes with exiting and an arrow goes with going back, so the icon matches what
    // onBack does in each mode.
    val painter = when (viewMode) {
        DorveNoViewMode.ConversationStart -> MaterialTheme.getIcons().cancel
        else -> MaterialTheme.getIcons().arrowBack
    }
    ScreenScaffold(
        titleRes = SmiStrings.smi_chat_feed_title,
        onBack = onBack,
        painter = painter,
        backgroundColor = MaterialTheme.getBranding().colors.background,
    ) { _ ->
        val keyboard = LocalSoftwareKeyboardController.current
        // stringResource is composable and cannot be called inside the semantics lambda, so the
        // title is resolved here and captured by that lambda.
        val paneTitle = stringResource(SmiStrings.smi_chat_feed_accessibility)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.semantics { this.paneTitle = paneTitle },
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A weight of 1f gives the form the height left after the button row, which keeps
                // the button below the fields.
                DorveNoFormContainer(
                    modifier = Modifier.weight(1f),
                    visibleFields = visibleFields,
                    enabled = submitEnabled,
                    viewMode = viewMode,
                )
                // A submission receipt shows the fields with no submit button.
                if (viewMode != DorveNoViewMode.SubmissionReceipt) {
                    Row(
                        modifier = Modifier.padding(Spacing.MediumSpacing.spacing16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The enabled colors come from the branding, and the disabled colors fall
                        // back to Material defaults. The keyboard controller can be null, so it is
                        // hidden only when one exists, and this happens before the submit callback
                        // runs.
                        ActionButton(
                            text = stringResource(SmiStrings.smi_pre_chat_submit_button),
                            colors = ButtonColors(
                                containerColor = MaterialTheme.getBranding().colors.primary,
                                contentColor = MaterialTheme.getBranding().colors.onPrimary,
                                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                            ),
                            textStyle = MaterialTheme.typography.titleMedium,
                            onClick = {
                                keyboard?.hide()
                                onSubmitForm()
                            },
                        )
                    }
                }
            }
        }
    }
}
