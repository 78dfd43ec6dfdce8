/*
 * Shows a centered row of three icon buttons for a file attachment: open its chat entry, save the
 * file to media storage, and share it. Each button reads `asset` when clicked, and when the asset
 * or its file is null the save and share buttons only log an INFO message. Saving goes through
 * `SaveFileButton`, which asks `PermissionGate` for a storage permission that depends on the API
 * level and reports denial through the snackbar callback.
 */
package attachment.preview

import actionbutton.ActionBarScope
import actionbutton.PermissionGate
import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.color.saveMedia
import app.color.shareFile
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.launch

/**
 * Receives the INFO messages written when there is no file to save or share.
 */
private val logger = Logger.getLogger("AttachmentViewerRoute")

@Composable
fun AttachmentBottomActionBar(
    asset: FileAsset?,
    onNavigate: (TelleTixDestination) -> Unit,
    showSnackBar: (String) -> Unit
) {
    // `stringResource` and `LocalContext` are composable reads, so they are resolved here during
    // composition and captured, because the click lambdas below cannot call them.
    val context = LocalContext.current
    // The scope is tied to this composition, so a save still running when the bar leaves the
    // screen is cancelled.
    val coroutineScope = rememberCoroutineScope()
    val permissionDeniedMessage = stringResource(SmiStrings.smi_image_download_denied_body)
    val imageDownloadedMessage = stringResource(SmiStrings.smi_image_saved_message)

    Row(
        modifier = Modifier
            .background(MaterialTheme.branding.colors.background)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            Spacing.MediumSpacing.spacing64,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Navigation still happens when `asset` is null, passing a null `parentEntryId`.
        IconButton(
            onClick = { onNavigate(TelleTixDestination.TelleTix(asset?.parentEntryId)) },
            content = {
                Icon(
                    imageVector = Icons.Filled.ChatBubble,
                    contentDescription = "View in chat context"
                )
            }
        )

        SaveFileButton(
            onDenied = { showSnackBar(permissionDeniedMessage) },
            onGranted = {
                val attachedFile = asset?.file
                if (attachedFile != null) {
                    // The snackbar call sits in the same coroutine after `saveMedia`, so the saved
                    // message appears only once `saveMedia` returns.
                    coroutineScope.launch {
                        context.saveMedia(attachedFile)
                        showSnackBar(imageDownloadedMessage)
                    }
                } else {
                    // A missing asset or file only logs here, so the user gets no snackbar in this
                    // case.
                    logger.log(
                        Level.INFO,
                        "Cannot save file with entryId: ${asset?.id} to media storage"
                    )
                }
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.Download,
                    contentDescription = "Download"
                )
            }
        )

        // Sharing has no permission gate and runs directly on the click.
        IconButton(
            onClick = {
                val attachedFile = asset?.file
                if (attachedFile != null) {
                    context.shareFile(attachedFile)
                } else {
                    logger.log(Level.INFO, "Cannot share file with entryId: ${asset?.id}")
                }
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = "Share"
                )
            }
        )
    }
}

/**
 * Chooses the permission the save action needs and hands it, with both callbacks and the icon
 * content unchanged, to `PermissionGate`.
 */
@Composable
private fun SaveFileButton(
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable ActionBarScope.() -> Unit,
) {
    val permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // no storage permission is requested from Android 10 on
            null
        } else {
            // Below API 29, writing to shared storage needs this runtime permission.
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

    PermissionGate(
        permission = permission,
        onDenied = onDenied,
        onGranted = onGranted,
        content = content
    )
}
