/*
 * Shows a dialog with up to three add options for a family circle, built only from its buttons
 * slot. Each option first calls onDismiss and then its own callback, so the dialog closes before
 * the chosen action starts. The first option is always shown. The second and third depend on flags
 * read from AccountOperationsModel.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.commonui.theme.AppTheme
import app.model6.AccountOperationsModel
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.StringResources

@Composable
fun AddOperationDialog(
    accountOps: AccountOperationsModel,
    onDismiss: () -> Unit,
    onInviteNew: () -> Unit,
    onInviteExisting: () -> Unit,
    onCreateMyProfile: () -> Unit,
) {
    // The dialog's own background is transparent, so the Column's surface colour is the only
    // visible backdrop.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = ColorRes.background_surface))
            ) {
                // Inviting an existing member is always offered. Every option runs onDismiss
                // before its action.
                AddOperationOptionView(
                    enabled = true,
                    showDivider = true,
                    text = stringResource(id = StringResources.family_circle_invite_existing),
                    onClick = {
                        onDismiss()
                        onInviteExisting()
                    }
                )

                // Shown only when accountOps.canAddNew is true. Otherwise this row and its divider
                // are left out.
                AddOperationOptionView(
                    enabled = accountOps.canAddNew,
                    showDivider = true,
                    text = stringResource(id = StringResources.family_circle_invite_new),
                    onClick = {
                        onDismiss()
                        onInviteNew()
                    }
                )

                // The last row passes showDivider = false so no line is drawn beneath it. It
                // appears only when canCreateMyProfile is true.
                AddOperationOptionView(
                    enabled = accountOps.canCreateMyProfile,
                    showDivider = false,
                    text = stringResource(id = StringResources.family_circle_create_my_profile),
                    onClick = {
                        onDismiss()
                        onCreateMyProfile()
                    }
                )
            }
        },
        backgroundColor = Color.Transparent,
        contentColor = colorResource(id = ColorRes.text_primary)
    )
}


@Composable
private fun AddOperationOptionView(
    enabled: Boolean,
    showDivider: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A disabled option emits nothing, rather than a greyed-out row, so the remaining rows close
    // up.
    if (enabled) {
        // Padding comes before clickable in the modifier chain, so only the area inside the
        // padding reacts to taps.
        Text(
            text = text,
            modifier = modifier
                .padding(
                    horizontal = dimensionResource(id = DimenRes.margin_normal),
                    vertical = dimensionResource(id = DimenRes.margin_medium)
                )
                .clickable(onClick = onClick),
            textAlign = TextAlign.Left,
            style = AppTheme.body
        )
        // The divider is drawn only under a row that is shown, inset by the same horizontal margin
        // as the text.
        if (showDivider) {
            Divider(modifier = Modifier.padding(horizontal = dimensionResource(id = DimenRes.margin_normal)))
        }
    }
}
