/*
 * Holds the icons and the save button for the attachment preview's bottom action bar as singleton
 * composables. Each one is exposed through a stored lambda, so callers pass the same function
 * instance on every composition. The save button puts the download icon lambda inside an
 * IconButton, and its click comes from the ActionBarScope it is given. Each icon takes its painter
 * from the theme's icon set and its accessibility label from string resources. Its tint comes from
 * resolving the brand primary color against that same painter.
 */
package attachment.preview

import actionbutton.ActionBarScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.color.resolveTintColorFor
import app.messaging.ui.SmiStrings
import app.theme.branding
import app.theme.icons

object AttachmentBottomActionBarSingletons {
    object SaveFileButton {
        @Composable
        internal fun content(scope: ActionBarScope) {
            // The button draws no icon of its own but reuses downloadIconLambda, so changing the
            // download icon changes this button too.
            IconButton(
                onClick = scope.onClick,
                content = downloadIconLambda
            )
        }
    }

    object JumpToPhotoIcon {
        @Composable
        internal fun content() {
            // The tint is resolved against the same painter that is drawn, so a new painter must
            // be swapped in both places or the tint will be resolved for the wrong icon.
            Icon(
                painter = MaterialTheme.icons.jumpTo,
                contentDescription = stringResource(SmiStrings.smi_image_viewer_jump_to_photo_accessibility),
                tint = MaterialTheme.branding.colors.primary.resolveTintColorFor(MaterialTheme.icons.jumpTo)
            )
        }
    }

    object DownloadIcon {
        @Composable
        internal fun content() {
            Icon(
                painter = MaterialTheme.icons.download,
                contentDescription = stringResource(SmiStrings.smi_image_viewer_download_photo_accessibility),
                tint = MaterialTheme.branding.colors.primary.resolveTintColorFor(MaterialTheme.icons.download)
            )
        }
    }

    object ShareIcon {
        @Composable
        internal fun content() {
            Icon(
                painter = MaterialTheme.icons.share,
                contentDescription = stringResource(SmiStrings.smi_image_viewer_share_photo_accessibility),
                tint = MaterialTheme.branding.colors.primary.resolveTintColorFor(MaterialTheme.icons.share)
            )
        }
    }

    // Shared composable lambdas used by the bottom action bar.
    internal val saveFileButtonLambda: @Composable (ActionBarScope) -> Unit = { SaveFileButton.content(it) }
    internal val jumpToPhotoLambda: @Composable () -> Unit = { JumpToPhotoIcon.content() }
    internal val downloadIconLambda: @Composable () -> Unit = { DownloadIcon.content() }
    internal val shareIconLambda: @Composable () -> Unit = { ShareIcon.content() }
}
