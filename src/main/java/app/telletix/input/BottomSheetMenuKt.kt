/*
 * Shows a bottom dialog with three ways to add attachments: pick gallery photos, take a camera
 * picture, or pick any files. BottomSheetMenu registers the activity-result launchers up front,
 * and each menu item checks the free-slot count, starts one launcher and then dismisses the
 * dialog. The launcher callbacks build Attachment objects from the returned URIs, using MIME types
 * from the content resolver, and pass them to onAttachmentsUpdated inside a coroutine. The camera
 * path runs in order: permission request, creating a file URI that is kept in shared state,
 * TakePicture, and finally reading and clearing that state on success.
 */
package app.telletix.input

import actionbutton.CardMenu
import actionbutton.CardMenuItem
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.attachment.Attachment
import app.attachment.FileType
import app.color.createFileUri
import app.messaging.ui.SmiIcons
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
public fun BottomSheetMenu(
    visible: Boolean,
    currentAttachmentsSize: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Free slots under the default cap of 5. For example, 3 current attachments give 2 slots, 4
    // give 1, and 5 or more give 0.
    val availableItems = remainingAttachmentSlots(currentAttachmentsSize)

    // GetMultipleContents has no count limit, so the result is cut to the free slots. If 7 files
    // are picked with 2 slots free, only the first 2 are kept.
    val fileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        handleMultipleFilesPicked(scope, onAttachmentsUpdated, context, uris.take(availableItems))
    }

    // With exactly one free slot the single-item picker is used, because PickMultipleVisualMedia
    // needs a limit above 1.
    val singlePhotoLauncher = if (availableItems == 1) {
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            handleSinglePhotoPicked(scope, onAttachmentsUpdated, context, uri)
        }
    } else null

    // For 2 to 5 free slots the multi-picker is capped at that count. At most one of these two
    // photo launchers is non-null for a given slot count.
    val multiplePhotoLauncher = if (availableItems in 2..5) {
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(availableItems)
        ) { uris ->
            handlePhotosPicked(scope, onAttachmentsUpdated, context, uris)
        }
    } else null

    // Holds the file URI between the permission callback, which writes it, and the TakePicture
    // callback, which reads and clears it. remember keeps it across recompositions.
    val cameraUriState = remember { mutableStateOf<Uri?>(null) }
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        handleCameraPermissionResult(scope, onAttachmentsUpdated, cameraUriState, context, success)
    }

    // This launcher is declared after takePictureLauncher because its callback starts that
    // launcher once permission is granted.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handleCameraLaunch(scope, context, takePictureLauncher, cameraUriState, isGranted)
        }

    if (visible) {
        BottomDialogContainer(properties, onDismiss) {
            CardMenuItem(
                textResId = SmiStrings.smi_feed_action_menu_photo_send,
                leadingIcon = {
                    Icon(
                        painter = painterResource(SmiIcons.smi_icon_picture),
                        contentDescription = null
                    )
                },
                trailingIcon = {
                    ArrowForwardDecorator()
                },
                onClick = {
                    runIfWithinAttachmentLimit(
                        context = context,
                        availableItems = availableItems,
                        showSnackBar = showSnackBar
                    ) {
                        // Both launchers get the same images-only request. Inside the limit check
                        // the slot count is 1..5, so exactly one of them is non-null and only one
                        // picker opens.
                        val pickerRequest =
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        singlePhotoLauncher?.launch(pickerRequest)
                        multiplePhotoLauncher?.launch(pickerRequest)
                    }
                    onDismiss()
                },
            )
            CardMenuItem(
                textResId = SmiStrings.smi_feed_action_menu_photo_take,
                leadingIcon = {
                    Icon(
                        painter = painterResource(SmiIcons.smi_icon_camera),
                        contentDescription = null
                    )
                },
                trailingIcon = { ArrowForwardDecorator() },
                onClick = {
                    runIfWithinAttachmentLimit(
                        context = context,
                        availableItems = availableItems,
                        showSnackBar = showSnackBar
                    ) {
                        // Asks for camera permission first. The photo is taken only from
                        // handleCameraLaunch once permission is granted.
                        cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                    }
                    onDismiss()
                },
            )
            CardMenuItem(
                textResId = SmiStrings.smi_feed_action_menu_file_send,
                leadingIcon = {
                    Icon(
                        painter = painterResource(SmiIcons.smi_icon_insert),
                        contentDescription = null
                    )
                },
                trailingIcon = { ArrowForwardDecorator() },
                onClick = {
                    runIfWithinAttachmentLimit(
                        context = context,
                        availableItems = availableItems,
                        showSnackBar = showSnackBar
                    ) {
                        fileLauncher.launch("*/*")
                    }
                    onDismiss()
                },
                hideDivider = true,
            )
        }
    }
}

@Composable
private fun BottomDialogContainer(
    properties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties
    ) {
        // Dialog content sits in a view whose parent supplies the dialog window. If that cast
        // fails, the window keeps its default dim.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        dialogWindowProvider?.window?.setDimAmount(0.2f)

        // The full-size box with BottomCenter alignment pushes both cards to the bottom edge,
        // inset by the spacing padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.MediumSpacing.spacing8),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8),
                horizontalAlignment = Alignment.Start,
            ) {
                // The caller's items go in the first card, and a separate card below holds Cancel,
                // which dismisses the dialog just like a tap outside it.
                CardMenu {
                    content()
                }
                CardMenu {
                    CardMenuItem(
                        text = stringResource(SmiStrings.smi_action_cancel),
                        onClick = onDismiss,
                        hideDivider = true,
                        textStyle = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }
}

/**
 * getType may return null for an unknown type, and that null is passed into Attachment. If the
 * user cancels, uris is empty and an empty list is still delivered.
 */
private fun handleMultipleFilesPicked(
    scope: CoroutineScope,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    context: Context,
    uris: List<Uri>
) {
    scope.launch {
        onAttachmentsUpdated(
            uris.map { uri ->
                Attachment(uri, context.contentResolver.getType(uri))
            }
        )
    }
}

/**
 * These helpers read and write the shared camera URI state, so both camera callbacks use the same
 * access path.
 */
private fun readCameraUri(state: MutableState<Uri?>): Uri? = state.value
private fun writeCameraUri(state: MutableState<Uri?>, uri: Uri?) {
    state.value = uri
}

/**
 * Handles the TakePicture result. On success it wraps the URI stored by handleCameraLaunch and
 * clears the state afterwards. On failure nothing is delivered and the stored URI is left in
 * place. A null stored URI yields an empty list.
 */
private fun handleCameraPermissionResult(
    scope: CoroutineScope,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    uriState: MutableState<Uri?>,
    context: Context,
    isSuccess: Boolean
) {
    if (isSuccess) {
        scope.launch {
            val uri = readCameraUri(uriState)
            val attachment = uri?.let { Attachment(uri, context.contentResolver.getType(uri)) }
            onAttachmentsUpdated(listOfNotNull(attachment))
            writeCameraUri(uriState, null)
        }
    }
}

/**
 * Runs only when permission is granted, and does nothing on denial. The URI is stored before
 * launching so the TakePicture callback can find it. If createFileUri returns null, the camera
 * never opens.
 */
private fun handleCameraLaunch(
    scope: CoroutineScope,
    context: Context,
    takePictureLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    uriState: MutableState<Uri?>,
    isGranted: Boolean
) {
    if (isGranted) {
        scope.launch {
            val uri = context.createFileUri()
            if (uri != null) {
                writeCameraUri(uriState, uri)
                takePictureLauncher.launch(uri)
            }
        }
    }
}

/**
 * uri is null when the user closes the picker without choosing, and listOfNotNull then delivers an
 * empty list.
 */
private fun handleSinglePhotoPicked(
    scope: CoroutineScope,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    context: Context,
    uri: Uri?
) {
    scope.launch {
        val attachment = uri?.let { Attachment(uri, context.contentResolver.getType(uri)) }
        onAttachmentsUpdated(listOfNotNull(attachment))
    }
}

/**
 * Same mapping as for picked files. The picker itself caps the count, so no trimming is needed
 * here.
 */
private fun handlePhotosPicked(
    scope: CoroutineScope,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    context: Context,
    uris: List<Uri>
) {
    scope.launch {
        onAttachmentsUpdated(
            uris.map { uri ->
                Attachment(uri, context.contentResolver.getType(uri))
            }
        )
    }
}

// Free attachment slots, clamped to 0..max.
private fun remainingAttachmentSlots(currentAttachmentsSize: Int, max: Int = 5) =
    (max - currentAttachmentsSize).coerceIn(0, max)

/**
 * The 1..5 range matches remainingAttachmentSlots with its default max of 5. Zero free slots shows
 * the limit-reached snackbar instead of starting anything.
 */
private fun runIfWithinAttachmentLimit(
    context: Context,
    availableItems: Int,
    showSnackBar: (String) -> Unit,
    launchBlock: () -> Unit
) {
    if (availableItems in 1..5) launchBlock()
    else showSnackBar(context.getString(SmiStrings.smi_alert_attachment_limit_reached))
}

/** The forward arrow at the end of a menu item. */
@Composable
private fun ArrowForwardDecorator() {
    // The icon is decorative and has no content description.
    Icon(painter = MaterialTheme.icons.chevronEnd, contentDescription = null)
}
