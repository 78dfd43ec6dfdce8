/*
 * Builds Material dropdown menus drawn on a rounded, elevated background. CustomDropdownMenu
 * passes each item and its index to a caller-supplied slot. DropdownMenu fills that slot with
 * DropdownMenuItemData rows, reports the clicked index and then asks for dismissal. Each row shows
 * an optional start icon, then the text, then an optional end icon, a check mark when selected,
 * and an optional divider below.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.ColorRes
import app.res.DrawableRes

/**
 * Items are rendered in list order with zero-based indices; an empty list yields a menu with no
 * entries.
 */
@Composable
fun <T> CustomDropdownMenu(
    items: List<T>,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    itemContent: @Composable (index: Int, item: T) -> Unit,
){
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier.background(
            color = colorResource(ColorRes.background_elevated),
            shape = RoundedCornerShape(4.dp)
        )
    ) {
        items.forEachIndexed { index, item ->
            itemContent(index, item)
        }
    }
}
@Composable
fun DropdownMenu(
    items: List<DropdownMenuItemData>,
    expanded: Boolean,
    onDropdownMenuItemClick: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    CustomDropdownMenu(
        items = items,
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ){index , item ->
        DropdownMenuItem(
            onClick = {
                onDropdownMenuItemClick(index)
                onDismissRequest()
            },
            contentPadding = PaddingValues(0.dp)
        ) {
            DropdownMenuItemContent(item)
        }
    }
}

@Composable
private fun DropdownMenuItemContent(item: DropdownMenuItemData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(12.dp)
        ) {
            if (item.startIcon != null) {
                MenuItemIcon(
                    iconRes = item.startIcon
                )
            }
            Text(
                text = item.text,
                modifier = Modifier.weight(1f),
                color = colorResource(ColorRes.text_primary)
            )
            if (item.endIcon != null){
                MenuItemIcon(
                    iconRes = item.endIcon
                )
            }
            // This check is separate from endIcon, so a selected item with an end icon shows both.
            if (item.isSelected){
                MenuItemIcon(DrawableRes.icn_check)
            }
        }
        if (item.showDivider) {
            Divider()
        }
    }
}

/**
 * Icons are decorative, with no content description, a fixed 20dp size and one gray tint.
 */
@Composable
private fun MenuItemIcon(iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = colorResource(ColorRes.gray_80)
    )
}
