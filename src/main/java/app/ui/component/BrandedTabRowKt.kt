/*
 * Builds a Material tab row of uppercase text labels, with a colored indicator under the selected
 * tab. BrandedTabRow reads the branding palette and passes it to TabRow, which wraps the Material
 * TabRow at a fixed height and hands tab content to tabs and the indicator to tabIndicator. Each
 * tab reports its own index through onClick, but the row keeps no selection state, so the caller
 * must pass the new selectedIndex back in.
 */
package app.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow as MaterialTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmBrandingColors

import app.res.ColorRes

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

// Tab row that takes its indicator and colors from the branding colors.
@Composable
public fun BrandedTabRow(
    selectedIndex: Int,
    tabNames: ImmutableList<String>,
    modifier: Modifier = Modifier,
    divider: @Composable () -> Unit = @Composable { TabRowDefaults.Divider() },
    enabled: Boolean = true,
    singleLine: Boolean = false,
    onClick: (Int) -> Unit
) {
    // The toolbar text color is used for the indicator and for both selected and unselected
    // labels, so only the indicator marks the selected tab. The arguments below are positional in
    // TabRow's parameter order, so reordering TabRow's parameters would silently swap these
    // colors.
    val colors = AlarmBrandingColors.brandingColor
    TabRow(
        selectedIndex, tabNames, modifier, divider, colors.toolbarTextColor, enabled, colors.toolbarColor, colors.toolbarTextColor, colors.toolbarTextColor, singleLine, onClick
    )
}

@Composable
public fun TabRow(
    selectedIndex: Int,
    tabNames: ImmutableList<String>,
    modifier: Modifier = Modifier,
    divider: @Composable () -> Unit = @Composable { TabRowDefaults.Divider() },
    indicatorColor: Color = AlarmBrandingColors.brandingColor.accent,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(ColorRes.background_surface),
    selectedColor: Color = colorResource(ColorRes.text_primary),
    unselectedColor: Color = colorResource(ColorRes.text_secondary),
    singleLine: Boolean = false,
    onClick: (Int) -> Unit
) {
    // The 48 dp height is appended to the caller's modifier and replaces any earlier height set on
    // it.
    MaterialTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.height(48.dp),
        backgroundColor = backgroundColor,
        indicator = { tabPositions -> tabIndicator(selectedIndex, indicatorColor, tabPositions) },
        divider = divider,
        tabs = { tabs(tabNames, selectedIndex, onClick, enabled, selectedColor, unselectedColor, singleLine) }
    )
}

@Composable
private fun tabs(tabNames: ImmutableList<String>, selectedIndex: Int, onClick: (Int) -> Unit, enabled: Boolean, selectedColor: Color, unselectedColor: Color, singleLine: Boolean) {
    // Each click lambda captures its own index, so tapping the third name calls onClick(2).
    tabNames.forEachIndexed { index, name ->
        Tab(
            selected = selectedIndex == index,
            onClick = { onClick(index) },
            enabled = enabled,
            text = { tabLabel(name, singleLine) },
            selectedContentColor = selectedColor,
            unselectedContentColor = unselectedColor
        )
    }
}

@Composable
private fun tabIndicator(selectedIndex: Int, color: Color, tabPositions: List<TabPosition>) {
    with(TabRowDefaults) {
        // tabPositions[selectedIndex] throws when selectedIndex is outside 0 until tabNames.size,
        // for example 3 with three names or any index with an empty list.
        Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]), color = color)
    }
}

public fun sampleTabNames(): PersistentList<String> {
    return createSampleTabNames()
}

private fun createSampleTabNames(): PersistentList<String> {
    return persistentListOf("Tab 1", "Tab 2", "Tab 3")
}

@Composable
private fun tabLabel(text: String, singleLine: Boolean) {
    // Kotlin's uppercase() does not depend on the device locale, so labels convert the same
    // everywhere.
    val upperText = text.uppercase()
    val style = AppTheme.textStyle()
    val weight = AlarmFontWeights.medium
    // singleLine true cuts the label to one line ending in an ellipsis, while false allows
    // unlimited lines with visible overflow.
    val maxLines = if (singleLine) 1 else Int.MAX_VALUE
    Text(
        text = upperText,
        fontWeight = weight,
        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Visible,
        maxLines = maxLines,
        style = style
    )
}
