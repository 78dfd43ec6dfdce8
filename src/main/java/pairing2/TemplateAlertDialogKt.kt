/*
 * Shows a NamiAlertDialog built from template data, using the first non-destructive action as the
 * primary button and the first destructive one as the secondary. Each button click runs its
 * dismiss callback first, then passes the action's URL or URLs to the DivActionHandler for the
 * given view. Back press and outside clicks dismiss the dialog only when the data is marked
 * cancelable.
 */
package pairing2

import ai.nami.sdk.designsystem.component.NamiAlertDialog
import ai.nami.sdk_ui_extensions.models.TemplateAlertDialogData
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View

@Composable
fun showTemplateAlertDialog(
    modifier: Modifier = Modifier,
    data: TemplateAlertDialogData?,
    onDismissRequest: () -> Unit,
    view: Div2View?,
    actionHandler: DivActionHandler,
    primaryActionDismiss: () -> Unit = { },
    secondaryActionDismiss: () -> Unit = { }
) {
    // An action whose destructive flag is null counts as non-destructive, so it can only become
    // the primary button.
    val primaryActionData =
        data?.actions?.firstOrNull { it.destructive != true }
    val secondaryActionData =
        data?.actions?.firstOrNull { it.destructive == true }
    // Null data or a null flag gives false, so the dialog cannot be dismissed by back press or an
    // outside click.
    val cancelable = data?.isCancelable == true
    // With null data the dialog still shows, with an empty title and body and no button titles.
    NamiAlertDialog(
        modifier,
        { onDismissRequest() },
        DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
        primaryActionData?.title,
        secondaryActionData?.title,
        {
            // With a null view the URLs are still parsed, but none is handled.
            primaryActionDismiss()
            // The single action URL wins; the URL list is only used when there is no handled single URL.
            primaryActionData?.action?.let { Uri.parse(it) }
                ?.let { uri -> view?.let { actionHandler.handleActionUrl(uri, it) } }
                ?: primaryActionData?.actions?.map { Uri.parse(it) }?.forEach { uri ->
                    view?.let { actionHandler.handleActionUrl(uri, it) }
                }
        },
        {
            secondaryActionDismiss()
            // The single action URL wins; the URL list is only used when there is no handled single URL.
            secondaryActionData?.action?.let { Uri.parse(it) }
                ?.let { uri -> view?.let { actionHandler.handleActionUrl(uri, it) } }
                ?: secondaryActionData?.actions?.map { Uri.parse(it) }?.forEach { uri ->
                    view?.let { actionHandler.handleActionUrl(uri, it) }
                }
        },
        data?.title ?: "",
        data?.body ?: ""
    )
}
