/*
 * Opens a form attached to a conversation entry and renders it one section at a time.
 * FormMessageRoute reads the "entryId" navigation argument and looks the entry up in the shared
 * FormEntryRepository. It then obtains a FormMessageViewModel whose submit action is a
 * CloseEntryAction for that entry and whose dismiss action is onDismissForm. The view model's
 * leave-confirmation, progress and current-section flows are collected and passed to
 * FormMessageScreen. That screen shows either the current single-input section or a leave
 * confirmation dialog. The system back button, the toolbar back action and section navigation all
 * reach the view model through handleNavigation.
 */
package app.chat.form

import actionbutton.ConfirmDialog
import actionbutton.LeaveScreenDialogColors
import actionbutton.LeaveScreenDialogText
import actionbutton.ScaffoldWithTitle
import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.messaging.ui.SmiStrings
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import app.theme.getBranding
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import form.components.FormMessageSectionContainer
import form.components.FormNavAction

/**
 * If the argument is missing or findEntry returns null, viewModel stays null and the route calls
 * onDismissForm instead of drawing anything. By default that navigates to the TelleTix
 * destination.
 */
@Composable
fun FormMessageRoute(
    backStackEntry: NavBackStackEntry,
    globalState: ChatGlobalState,
    sharedViewModel: FormEntryRepository,
    onDismissForm: () -> Unit = { globalState.navigate(TelleTixDestination.TelleTix()) },
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    viewModel: FormMessageViewModel? =
        entryId
            ?.let {
                // A null result here leaves the whole default chain null.
                sharedViewModel.findEntry(entryId)
            }
            ?.let { entry ->
                viewModel<FormMessageViewModel>(
                    factory =
                        object : ViewModelProvider.Factory {
                            // The provider calls this only when its store has no
                            // FormMessageViewModel yet, so a later recomposition reuses the
                            // existing instance. modelClass is ignored and the result is cast
                            // unchecked to T.
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return FormMessageViewModel(
                                    telleTixEntry = entry,
                                    submitForm = CloseEntryAction(sharedViewModel, entry),
                                    dismissForm = onDismissForm,
                                ) as T
                            }
                        },
                )
            },
) {
    // The block's value is Unit, never null, so the elvis branch runs only when viewModel itself
    // is null.
    viewModel?.let {
        // These are lifecycle-aware collections: they stop gathering values while the owner is
        // below the started state.
        val leaveConfirmationVisible by viewModel.leaveConfirmationVisible.collectAsStateWithLifecycle()
        val progress by viewModel.progress.collectAsStateWithLifecycle()
        val currentSection by viewModel.currentSection.collectAsStateWithLifecycle()

        FormMessageScreen(
            title = viewModel.formTitle,
            leaveConfirmationVisible,
            progress,
            currentSection,
            onDismissForm,
            viewModel::handleNavigation,
        )
    } ?: onDismissForm()
}

/**
 * Stateless rendering: every decision comes from its parameters, and each user action is reported
 * through onMoveSection or onDismissForm.
 */
@Composable
fun FormMessageScreen(
    title: String,
    leaveConfirmationVisible: Boolean,
    progress: Float,
    currentSection: Pair<Int, InputSection?>,
    onDismissForm: () -> Unit,
    onMoveSection: (action: FormNavAction) -> Unit,
) {
    // Back presses are always intercepted and turned into a Leave action, so the screen is never
    // popped directly.
    BackHandler(enabled = true) { onMoveSection(FormNavAction.Leave) }
    ScaffoldWithTitle(
        title = title,
        onBack = { onMoveSection(FormNavAction.Leave) },
        backgroundColor = MaterialTheme.getBranding().colors.background,
    ) { _ ->
        val formSection = currentSection.second as? InputSection.SingleInputSection
        // One string serves as the dialog's accessibility pane title, its content description and
        // its visible title.
        val leaveContentDescription = stringResource(SmiStrings.smi_form_message_exit_screen_title)
        // Ask before leaving, and also when there is no single-input section left to show.
        if (leaveConfirmationVisible || formSection == null) {
            // onLeave always returns Result.Success(Unit). onClose dismisses the form when it
            // receives a Success and otherwise sends CancelLeave to restore the section view.
            ConfirmDialog(
                modifier =
                    Modifier.semantics {
                        paneTitle = leaveContentDescription
                        contentDescription = leaveContentDescription
                    },
                text =
                    LeaveScreenDialogText(
                        title = leaveContentDescription,
                        subTitle = stringResource(SmiStrings.smi_form_message_exit_screen_subtitle),
                        leaveText = stringResource(SmiStrings.smi_form_message_exit_screen_confirm),
                        cancelText = stringResource(SmiStrings.smi_form_message_exit_screen_cancel),
                    ),
                colors = MaterialTheme.getBranding().colors.run {
                    // Maps the branding palette onto the dialog. The accent colour is used for the
                    // leave button and for both button borders.
                    LeaveScreenDialogColors(
                        background = background,
                        leaveButton = accent,
                        leaveButtonText = onAccent,
                        leaveButtonBorder = accent,
                        cancelButtonBorder = accent,
                        cancelButtonText = secondaryForeground,
                        content = titleText,
                    )
                },
                onLeave = { Result.Success(Unit) },
                onClose = { if (it is Result.Success) onDismissForm() else onMoveSection(FormNavAction.CancelLeave) },
            )
        } else {
            // Inside this branch formSection is smart-cast to a non-null SingleInputSection.
            FormMessageSectionContainer(
                modifier = Modifier,
                progress = progress,
                moveSection = onMoveSection,
                section = formSection,
            )
        }
    }
}
