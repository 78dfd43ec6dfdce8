/*
 * Shows a header and then one radio row per option, each with a title, an optional subtitle and an
 * icon. The checked row comes from a saveable local copy of the selection. A click updates that
 * copy and then passes the row's value to onOptionSelected.
 */
package app.appearance.view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources2.R2
import app.ui.component.ListItem
import com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter.AppearanceSettingsState
import kotlinx.collections.immutable.ImmutableList

/**
 * A null selection leaves every row unchecked until a click, because no model value can equal
 * null.
 */
@Composable
fun AppearanceSettingsScreen(
    items: ImmutableList<AppearanceSettingsState.RadioButtonModel>,
    selected :Int?,
    onOptionSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
){
    // Survives configuration changes; only seeded from the initial selection
    var selected by rememberSaveable { mutableStateOf(selected) }

    LazyColumn(modifier = modifier) {
        // The header is the first lazy item, so option rows start after it.
        item {
            ListItem.Header(
                text = stringResource(R2.string.dark_mode)
            )
        }

        items(
            count = items.size
        ) {
            // The index runs from 0 to items.size - 1, so the lookup stays in range.
            val model = items[it]
            // A row is checked when its value equals the local selection, so options that share a
            // value are checked together. The click updates the local selection before the
            // callback, so the row turns checked even if the caller never passes a new selection
            // back.
            ListItem.Radio(
                title = stringResource(model.text),
                subtitle = model.subText?.let { text -> stringResource(text) },
                checked = (selected == model.value),
                onClick = {
                    selected = model.value
                    onOptionSelected(model.value)
                },
                // Drawn beside the radio button at the row's start.
                trailing = {
                    Icon(
                        painter = painterResource(model.iconResId),
                        contentDescription = null
                    )
                }
            )
        }
    }
}
