/*
 * Holds Compose lambdas for the transcript viewer: a save icon, a share icon, a save button and
 * the viewer screen in each of three load states. Each public lambda just calls Content() on a
 * private object, so the layout lives in the objects and callers use the lambdas. The save button
 * nests saveIconComposable inside an IconButton. The three screen lambdas give
 * TranscriptViewerScreen fixed values and callbacks that do nothing.
 */
package transcript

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
import com.salesforce.android.smi.common.api.Result
import java.io.File

/***
 * Composable lambdas used by the transcript viewer screen.
 */
object TranscriptViewerComposables {
    /***
     * The save icon, tinted from the branding primary color.
     */
    val saveIconComposable = @Composable { SaveIconComposable.Content() }

    /***
     * An icon button showing [saveIconComposable]; clicks go to the scope's click handler.
     */
    val saveButtonComposable: @Composable ActionBarScope.() -> Unit = { SaveButtonComposable.Content(this) }

    /***
     * The share icon, tinted from the branding primary color.
     */
    val shareIconComposable = @Composable { ShareIconComposable.Content() }

    /***
     * The transcript viewer screen with a successfully loaded file.
     */
    val successResultComposable = @Composable { SuccessResultPreview.Content() }

    /***
     * The transcript viewer screen while the file is loading.
     */
    val loadingResultComposable = @Composable { LoadingResultPreview.Content() }

    /***
     * The transcript viewer screen with a load error.
     */
    val errorResultComposable = @Composable { ErrorResultPreview.Content() }

    private object SaveIconComposable {

        @Composable
        fun Content() {
            // The same download painter is used for both the image and the tint lookup, so the
            // tint is resolved for that icon.
            Icon(
                painter = MaterialTheme.icons.download,
                contentDescription = stringResource(id = SmiStrings.smi_transcript_save_button_accessibility),
                tint = MaterialTheme.branding.colors.primary.resolveTintColorFor(MaterialTheme.icons.download)
            )
        }
    }

    private object SaveButtonComposable {

        @Composable
        fun Content(scope: ActionBarScope) {
            // The click handler comes straight from the scope, so this button has no behaviour of
            // its own.
            IconButton(onClick = scope.onClick) {
                saveIconComposable()
            }
        }
    }

    private object ShareIconComposable {

        @Composable
        fun Content() {
            // The share icon follows the same pattern as the save icon, with its own painter and
            // accessibility string.
            Icon(
                painter = MaterialTheme.icons.share,
                contentDescription = stringResource(id = SmiStrings.smi_transcript_share_button_accessibility),
                tint = MaterialTheme.branding.colors.primary.resolveTintColorFor(MaterialTheme.icons.share)
            )
        }
    }

    private object SuccessResultPreview {

        @Composable
        fun Content() {
            // The trailing lambda takes two arguments and ignores both; onBack and saveFile are
            // also empty, so nothing on this screen reacts to input.
            TranscriptViewerScreen(
                transcript = Result.Success(File("")),
                title = "title",
                onBack = { },
                saveFile = { }
            ) { _, _ -> }
        }
    }

    private object LoadingResultPreview {

        @Composable
        fun Content() {
            // Result.Loading carries no file, so the screen is shown before any transcript exists.
            TranscriptViewerScreen(
                transcript = Result.Loading,
                title = "title",
                onBack = { },
                saveFile = { }
            ) { _, _ -> }
        }
    }

    private object ErrorResultPreview {

        @Composable
        fun Content() {
            TranscriptViewerScreen(
                transcript = Result.Error(Exception("Fake error")),
                title = "title",
                onBack = { },
                saveFile = { }
            ) { _, _ -> }
        }
    }
}
