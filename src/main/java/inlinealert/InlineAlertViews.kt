/*
 * Turns a check-in alert model into a dismissable inline alert. The public showInlineAlert only
 * forwards to the extension, passing onAcknowledge as onClosed; its JvmName keeps the two apart,
 * since both would otherwise have the same JVM signature. The extension picks a title and an
 * optional description as string resource ids, then resolves them and hands them to the shared
 * alert component.
 */
package inlinealert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkin.InlineAlert
import app.pelrerel.res.PelreRelStringIds
import app.ui.component.InlineAlert as InlineAlertViews

/**
 * Shows the check-in inline alert of the safety button and check-in screens: nothing for
 * [InlineAlert.NoInlineAlert], otherwise a dismissable alert with the outcome's title (and the
 * snoozed/dismissed description); closing it calls [onAcknowledge].
 */
@Composable
@JvmName("showInlineAlertModel")
fun showInlineAlert(inlineAlertModel: InlineAlert, onAcknowledge: () -> Unit, modifier: Modifier = Modifier) {
    inlineAlertModel.showInlineAlert(onClosed = onAcknowledge, modifier = modifier)
}

@Composable
fun InlineAlert.showInlineAlert(onClosed: () -> Unit, modifier: Modifier = Modifier) {
    // The when must cover every InlineAlert case because it is used as a value. For NoInlineAlert,
    // return leaves before anything is composed. For example, SnoozedInlineAlert gives the snoozed
    // title and its description, while AddedInlineAlert gives a title and null.
    val (title, description) = when (this) {
        is InlineAlert.NoInlineAlert -> return
        is InlineAlert.SnoozedInlineAlert ->
            PelreRelStringIds.safety_button_check_in_snoozed to PelreRelStringIds.safety_button_check_in_snoozed_description
        is InlineAlert.DismissedInlineAlert ->
            PelreRelStringIds.safety_button_check_in_dismissed to PelreRelStringIds.safety_button_check_in_dismissed_description
        is InlineAlert.AddedInlineAlert -> PelreRelStringIds.safety_button_check_in_added to null
        is InlineAlert.DeletedInlineAlert -> PelreRelStringIds.safety_button_check_in_deleted to null
        is InlineAlert.UpdatedInlineAlert -> PelreRelStringIds.safety_button_check_in_updated to null
    }
    // stringResource runs for the description only when one was chosen, so added, deleted and
    // updated alerts show a title alone.
    InlineAlertViews.Dismissable(
        onDismiss = onClosed,
        modifier = modifier,
        title = stringResource(title),
        description = description?.let { stringResource(it) },
    )
}
