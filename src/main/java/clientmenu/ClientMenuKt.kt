/*
 * Renders client menu option items as a branded card menu with one row per item, and each click
 * hands that item back through onSelectMenuItem. The card is exposed to accessibility as a titled,
 * grouped pane that uses a localized title string. All colors come from the branding theme.
 */
package clientmenu

import actionbutton.CardMenu
import actionbutton.CardMenuItem
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.messaging.ui.SmiStrings
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

@Composable
fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit
) {

    // The title is read here because stringResource is composable, and it is then passed into the
    // semantics block, which is not.
    val menuTitle = stringResource(SmiStrings.smi_participant_client_menu_title_accessibility)
    // mergeDescendants = false keeps each row as its own accessibility node. An empty list draws
    // an empty card. hideDivider is true for every row except the last: with three items, indices
    // 0 and 1 give true and index 2 gives false.
    CardMenu(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                setTitleClientMenu(menuTitle, this)
            },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.branding.colors.menuContainer),
        content = {
            menuItems.forEachIndexed { index, item ->
                CardMenuItem(
                    text = item.title,
                    onClick = { onSelectMenuItem(item) },
                    hideDivider = index + 1 != menuItems.size,
                    textAlign = TextAlign.Start,
                    textStyle = MaterialTheme.typography.titleSmall.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = MaterialTheme.branding.colors.menuContainer,
                        contentColor = MaterialTheme.branding.colors.menuContent
                    ),
                    dividerColor = MaterialTheme.branding.colors.menuDivider
                )
            }
        }
    )
}

// Exposes the menu to accessibility services as a titled pane that is traversed as a group.
private fun setTitleClientMenu(
    menuTitle: String,
    semantics: SemanticsPropertyReceiver
) {
    semantics.paneTitle = menuTitle
    semantics.isTraversalGroup = true
    // The same title also serves as the content description, so the pane is read out by that title
    // when it gains focus.
    semantics.contentDescription = menuTitle
}
