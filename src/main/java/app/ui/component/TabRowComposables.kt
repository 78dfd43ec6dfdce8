/*
 * Holds composable lambdas for tab row previews: two draw nothing, and two keep a selected tab
 * index in remembered state starting at 0, pass it to StyledTabRow or BrandedTabRow with the tabs
 * from previewTabs(), and write the index back from the selection callback so a tapped tab becomes
 * selected.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.commonui.theme.AlarmBrandingColors

/**
 * Each lambda is a val created once with the object, so callers share one instance.
 */
object TabRowComposables {

    /**
     * Emits no UI when invoked.
     */
    val firstEmptyContent: @Composable () -> Unit = {}

    /**
     * Also emits nothing, but is a separate lambda instance from firstEmptyContent.
     */
    val secondEmptyContent: @Composable () -> Unit = {}

    /**
     * StyledTabRow with state management and brand-colored indicator
     */
    val styledPreviewContent: @Composable () -> Unit = {
        var selected by remember { mutableIntStateOf(0) }
        val accentColor = AlarmBrandingColors.brandingColor.primary
        StyledTabRow(
            selectedIndex = selected,
            tabs = previewTabs(),
            indicatorColor = accentColor,
            onTabSelected = { selected = it }
        )
    }

    /**
     * BrandedTabRow with state management and default styling
     */
    val brandedPreviewContent: @Composable () -> Unit = {
        var selected by remember { mutableIntStateOf(0) }
        BrandedTabRow(
            selectedIndex = selected,
            tabNames = previewTabs(),
            onClick = { selected = it }
        )
    }
}
