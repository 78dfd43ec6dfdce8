/*
 * Shows a chat transcript delivered as a Result<File>. The route asks its view model to load the
 * transcript, collects the result as state and passes it to the screen. The screen shows a loading
 * indicator, a paged PDF with save and share buttons, or an error message. The back gesture and
 * the toolbar back button both flip one isLeavingScreen flag, which swaps the viewer for a confirm
 * dialog whose leave choice calls onBack. Saving goes through a permission gate that asks for
 * storage write permission only below Android Q, and a share is also started on its own once a
 * file is available.
 */
package transcript

import android.content.Context
import android.os.Build
import actionbutton.ConfirmDialog
import actionbutton.LeaveScreenDialogColors
import actionbutton.LeaveScreenDialogText
import androidx.compose.material3.CircularProgressIndicator as LoadingIndicator
import actionbutton.PermissionGate
import actionbutton.ScaffoldWithTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.color.saveMedia
import app.color.shareFile
import app.messaging.ui.SmiStrings
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import app.theme.Spacing
import app.theme.branding
import attachment.preview.PdfPager
import androidx.activity.compose.BackHandler as HandleBackPress
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import java.io.File
import kotlinx.coroutines.launch

@Composable
fun TranscriptViewerScreen(
    transcript: Result<File>,
    title: String = stringResource(id = SmiStrings.smi_transcript_title),
    onBack: () -> Unit,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit
) {
    // The back gesture and the toolbar back action both toggle this flag rather than set it, so a
    // second back press while the dialog is showing closes the dialog again.
    val isLeavingScreen = remember { mutableStateOf(false) }
    val toolbarTitle = stringResource(id = SmiStrings.smi_transcript_title)
    val transcriptShareTitle = stringResource(id = SmiStrings.smi_transcript_share_button_accessibility)

    // We need to handle the back gesture and intercept it to show the leave modal
    HandleBackPress(true) { isLeavingScreen.value = !isLeavingScreen.value }

    // The lambda passed second is the toolbar back action, and it flips the same flag as the back
    // gesture so both paths lead to the same dialog.
    ScaffoldWithTitle(toolbarTitle, {
        isLeavingScreen.value = !isLeavingScreen.value
    }, backgroundColor = MaterialTheme.branding.colors.background) { showSnackBar ->
        val transcriptFile = transcript.getData()

        // If we have a transcript, share the file.
        LaunchedEffect(transcriptFile) {
            // The effect is keyed on the extracted file, so it runs again only when that value
            // changes, for example once when Loading turns into Success. When getData yields null,
            // nothing is shared.
            transcript.getData()?.let { shareFile(it, transcriptShareTitle) }
        }

        // While the dialog is up, the viewer is taken out of the composition rather than drawn
        // underneath the dialog.
        if (isLeavingScreen.value) {
            // Cancel sets the flag to false directly instead of toggling it, so the viewer always
            // comes back.
            TranscriptLeaveScreenDialog(onBack, { isLeavingScreen.value = false })
        } else {
            TranscriptViewer(
                toolbarTitle, transcript, title, transcriptShareTitle, saveFile, shareFile, showSnackBar
            )
        }
    }
}

/**
 * onLeave always returns Success, so onClose tells the choices apart by the result type. Success
 * leaves the screen, and any other result passed to onClose resets the flag through onCancel.
 */
@Composable
private fun TranscriptLeaveScreenDialog(onLeaveScreen: () -> Unit, onCancel: () -> Unit) {
    ConfirmDialog(
        text = LeaveScreenDialogText(
            title = stringResource(id = SmiStrings.smi_transcript_leave_title),
            subTitle = stringResource(id = SmiStrings.smi_transcript_leave_subtitle),
            leaveText = stringResource(id = SmiStrings.smi_transcript_leave_button),
            cancelText = stringResource(id = SmiStrings.smi_transcript_cancel_button)
        ),
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.branding.colors.background,
            content = MaterialTheme.branding.colors.primaryText,
            leaveButtonText = MaterialTheme.branding.colors.primaryButtonText,
            cancelButtonText = MaterialTheme.branding.colors.secondaryButtonText,
            leaveButton = MaterialTheme.branding.colors.primaryButtonBackground,
            leaveButtonBorder = MaterialTheme.branding.colors.primaryButtonBackground,
            cancelButtonBorder = MaterialTheme.branding.colors.secondaryButtonBorder,
            cancelButton = MaterialTheme.branding.colors.secondaryButtonBackground
        ),
        onLeave = { Result.Success(Unit) },
        onClose = { if (it is Result.Success) onLeaveScreen() else onCancel() }
    )
}

/**
 * The vertical arrangement depends on the state. Loading sits at the top, Success at the bottom so
 * the button row hugs the bottom edge under the pager, and Empty or Error is centred.
 */
@Composable
private fun TranscriptViewer(
    toolbarTitle: String,
    transcript: Result<File>,
    title: String,
    transcriptShareTitle: String,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
    showSnackBar: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { this.paneTitle = toolbarTitle },
        verticalArrangement = when (transcript) {
            is Result.Loading -> Arrangement.Top
            is Result.Success -> Arrangement.Bottom
            else -> Arrangement.Center
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (transcript) {
            Result.Loading -> {
                // The string is read outside the semantics block because stringResource is
                // composable and cannot be called inside that lambda.
                val loadingDescription = stringResource(id = SmiStrings.smi_loading_screen_accessibility)
                LoadingIndicator(
                    modifier = Modifier
                        .padding(Spacing.MediumSpacing.spacing12)
                        .semantics {
                            this.contentDescription = loadingDescription
                        },
                    color = MaterialTheme.branding.colors.progressIndicator,
                    trackColor = MaterialTheme.branding.colors.progressTrack
                )
            }

            is Result.Success -> {
                // weight(1f) makes the pager take all the height left over after the button row is
                // measured.
                PdfPager(
                    file = transcript.data,
                    modifier = Modifier.weight(1f),
                    label = title,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.branding.palette.bottomBarBackground),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {

                    val saveTranscriptFailed = stringResource(id = SmiStrings.smi_transcript_alert_save_failed)
                    val saveTranscriptSucceed = stringResource(id = SmiStrings.smi_transcript_alert_save_succeed)
                    // On API 29 (Q) and above, null is passed as the permission. On older versions
                    // the gate is given WRITE_EXTERNAL_STORAGE.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        null
                    } else {
                        // Requires 'Write to Storage' permission
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    val viewComponents = TranscriptViewerComposables
                    // The success snackbar is shown as soon as saveFile returns. In the route,
                    // saveFile only launches a coroutine, so the message does not wait for the
                    // save to finish.
                    PermissionGate(
                        permission = permission,
                        onDenied = {
                            showSnackBar(saveTranscriptFailed)
                        },
                        onGranted = {
                            saveFile(transcript.data)
                            showSnackBar(saveTranscriptSucceed)
                        },
                        content = viewComponents.saveButtonComposable
                    )

                    // The share button passes the accessibility string as the share title, the
                    // same as the automatic share in TranscriptViewerScreen.
                    val shareFileAction = {
                        shareFile(transcript.data, transcriptShareTitle)
                    }
                    IconButton(
                        onClick = shareFileAction,
                        content = viewComponents.shareIconComposable)
                }
            }

            // Empty and Error share one centred message, so the user cannot tell the two apart.
            Result.Empty, is Result.Error -> {
                Text(
                    text = stringResource(id = SmiStrings.smi_transcript_error_message),
                    color = MaterialTheme.branding.colors.primaryText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * By default, back navigation goes to OptionsDestination and the view model is built by an inline
 * factory from globalState. The unchecked cast holds because this factory only ever produces
 * TranscriptViewerViewModel.
 */
@Composable
fun TranscriptViewerRoute(
    globalState: ChatGlobalState,
    onOptions: () -> Unit = { globalState.navigate(TelleTixDestination.OptionsDestination) },
    viewModel: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TranscriptViewerViewModel(globalState) as T
        }
    )
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The result is collected only while the lifecycle is at least STARTED, and the delegate reads
    // the latest value on each recomposition.
    val transcript by viewModel.result.collectAsStateWithLifecycle()
    val transcriptTitle = stringResource(id = SmiStrings.smi_transcript_title)

    // load transcript downloads on first load
    LaunchedEffect(Unit) {
        // Keying the effect on Unit runs the load once each time the route enters the composition,
        // not on every recomposition.
        viewModel.retrieveTranscript(context, transcriptTitle)
    }

    // saveFile launches in the remembered scope, so a save still running is cancelled when the
    // route leaves the composition. shareFile is a bound reference to the context's shareFile
    // extension.
    TranscriptViewerScreen(
        transcript = transcript,
        title = transcriptTitle,
        onBack = onOptions,
        saveFile = { file -> scope.launch { context.saveMedia(file) } },
        shareFile = context::shareFile
    )
}
