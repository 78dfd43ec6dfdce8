/*
 * Draws a reorderable settings list in a LazyColumn: an optional centred message row, then heading
 * rows and model rows taken from SettingsUiState.items. Model rows are wrapped in DraggableItem
 * and share one drag-drop state bound to the list's LazyListState, so a drag on a row's handle is
 * reported through onItemDragged with the target position and the source and target keys. Tapping
 * a row's add/remove circle passes that item to onItemAddedOrRemoved. The screen keeps no
 * selection or order of its own and redraws whatever uiState the caller supplies.
 */
package autosettings.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme as AppTypography
import app.compose.ui.DraggableItem
import app.compose.ui.dragDropPointerInput
import app.compose.ui.rememberDragDropState
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.settingsmodel.SettingsItem
import app.settingsmodel.SettingsUiState
import app.ui.asComposableString
import app.ui.component.ListItem
import java.util.UUID

@Composable
fun AndroidAutoSettingsScreen(
    uiState: SettingsUiState,
    onItemAddedOrRemoved: (SettingsItem.Model) -> Unit,
    onItemDragged: (Int, String, String) -> Boolean,
    modifier: Modifier = Modifier
) {
    val lazyListState = rememberLazyListState()
    // A random key held by remember, so the message row keeps the same key across recompositions.
    val titleKey = remember { UUID.randomUUID().toString() }
    // Both keys are cast to String, so a drag reaching a row whose key is not a String throws
    // ClassCastException. The Boolean from onItemDragged is handed back to the drag state.
    val dragDropState =
        rememberDragDropState(lazyListState) { draggedTo, from, to ->
            onItemDragged(draggedTo, from.key as String, to.key as String)
        }

    LazyColumn(modifier = modifier.fillMaxSize(), state = lazyListState) {
        // The message row appears only when generalMessage is non-null, which is also the
        // condition behind the index shift below.
        if (uiState.generalMessage != null) {
            item(key = titleKey) { Title(uiState.generalMessage) }
        }
        // Rows are keyed by item.id, so ids must be unique within the list, because LazyColumn
        // rejects duplicate keys. Stable keys also let animateItem animate moved rows.
        itemsIndexed(uiState.items, key = { _, item -> item.id }) { index, item ->
            when (item) {
                is SettingsItem.Heading -> HeadingItem(heading = item)
                is SettingsItem.Model -> {
                    // The title item, when shown, shifts the list positions by one
                    val realIndex = if (uiState.generalMessage != null) index + 1 else index
                    // The index counts headings too, since itemsIndexed runs over every item. For
                    // example, with a message shown, a model at items index 2 is registered at
                    // list position 3.
                    DraggableItem(dragDropState, key = item.id, index = realIndex) { isDragging ->
                        val elevation = animateDpAsState(if (isDragging) 4.dp else 0.dp)
                        // The surface colour gives the lifted row a solid background.
                        Surface(elevation = elevation.value, color = colorResource(ColorRes.background_surface)) {
                            AndroidAutoSettingsListItem(item = item, dragDropState = dragDropState, onClick = onItemAddedOrRemoved)
                        }
                    }
                    // Only model rows get a divider; heading rows have none.
                    ListItem.divider()
                }
            }
        }
    }
}

/**
 * Receives a string resource id, resolved with stringResource.
 */
@Composable
private fun Title(
    titleRes: Int
) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        style = AppTypography.body,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun HeadingItem(heading: SettingsItem.Heading) {
    Text(
        text = stringResource(heading.titleRes),
        modifier = Modifier.padding(12.dp),
        style = AppTypography.subtitle
    )
}

/**
 * The LazyItemScope receiver is what makes animateItem available in the row modifier.
 */
@Composable
private fun LazyItemScope.AndroidAutoSettingsListItem(
    item: SettingsItem.Model,
    dragDropState: app.compose.ui.DragDropState,
    onClick: (SettingsItem.Model) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .animateItem(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected item shows minus on red, and an unselected one shows plus on green. Because
        // padding comes before background, size and clickable, only the inner 24 dp circle
        // responds to taps.
        Icon(
            painter = painterResource(if (item.isSelected) DrawableResources.icn_minus else DrawableRes.icn_add),
            contentDescription = stringResource(if (item.isSelected) StringResources.accessibility_remove else StringResources.accessibility_add),
            modifier = Modifier
                .padding(8.dp)
                .background(
                    shape = CircleShape,
                    color = colorResource(
                        if (item.isSelected) {
                            ColorResources.ambient_circle_red_color
                        } else {
                            ColorResources.action_icon_green
                        }
                    )
                )
                .size(24.dp)
                .clickable { onClick(item) },
            tint = Color.White,
        )
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = colorResource(item.iconColorRes)
        )
        // The weight takes up the remaining width, which pushes the reorder handle to the row's
        // end.
        Text(
            text = item.titleString.asComposableString(),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
            style = AppTypography.body
        )
        // Drag input is attached only to this handle and is matched to the row by item.id, so a
        // drag can start only from the handle.
        Icon(
            painter = painterResource(DrawableResources.icn_reorder),
            contentDescription = stringResource(StringResources.drag_handle_description),
            modifier = Modifier
                .size(32.dp)
                .dragDropPointerInput(dragDropState, id = item.id)
        )
    }
}
