/*
 * Holds the process-wide current dashboard layout and screen tag in a singleton. The layout is
 * loaded from per-orientation preferences when the orientation changes and saved when a layout is
 * selected explicitly. Other code queries it to decide which layout-dependent bindings, filters
 * and play-icon styles apply. Until updateOrientation or setLayoutDisplay runs, the layout is
 * STACKED and the tag is "Dashboard".
 */
package app.layout

import android.content.Context
import android.content.res.Configuration

object LayoutManagerState {
    private var currentLayout: LayoutDisplay = LayoutDisplay.STACKED
    private val layoutHelper = LayoutComponentFactory()
    private var currentTag: String = "Dashboard"

    @JvmStatic
    fun isComboAllowed(isMVTUComboPlayer: Boolean): Boolean {
        // The combo set is GRID_2_P and GRID_3, plus COMBO only when isMVTUComboPlayer is false;
        // isStackedAllowed adds COMBO in the opposite case, so for either flag value each layout
        // lies in exactly one of the two sets.
        val comboLayouts: ArrayList<LayoutDisplay> = arrayListOf(LayoutDisplay.GRID_2_P, LayoutDisplay.GRID_3)
        if (!isMVTUComboPlayer) {
            comboLayouts.add(LayoutDisplay.COMBO)
        }
        return comboLayouts.contains(currentLayout)
    }

    private fun applyOrientation(orientation: Int, context: Context) {
        val preferences = layoutHelper.createPageHelper(context)
        // Each orientation reads its own stored id; an unknown id falls back to STACKED in
        // portrait and GRID_2_L otherwise.
        currentLayout = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutDisplay.fromIdOrOrientation(preferences.getLandscapeLayoutSelection(), orientation)
        } else {
            LayoutDisplay.fromIdOrOrientation(preferences.getPortraitLayoutSelection(), orientation)
        }
    }

    private fun persistLayout(context: Context) {
        val preferences = layoutHelper.createPageHelper(context)
        // The slot written depends on the layout, not the device orientation: STACKED, COMBO and
        // GRID_2_P count as portrait layouts, and the rest as landscape.
        when (currentLayout) {
            LayoutDisplay.STACKED, LayoutDisplay.COMBO, LayoutDisplay.GRID_2_P -> {
                preferences.setPortraitLayoutSelection(currentLayout)
            }

            LayoutDisplay.GRID_2_L, LayoutDisplay.GRID_3, LayoutDisplay.GRID_3_TABLET_L -> {
                preferences.setLandscapeLayoutSelection(currentLayout)
            }
        }
    }

    fun getCurrentLayout(): LayoutDisplay {
        return currentLayout
    }

    fun isStackedAllowed(isMVTUComboPlayer: Boolean): Boolean {
        val stackedLayouts: ArrayList<LayoutDisplay> = arrayListOf(LayoutDisplay.STACKED, LayoutDisplay.GRID_2_L, LayoutDisplay.GRID_3_TABLET_L)
        if (isMVTUComboPlayer) {
            stackedLayouts.add(LayoutDisplay.COMBO)
        }
        return stackedLayouts.contains(currentLayout)
    }

    fun isFeatureScreen(): Boolean {
        return currentTag == "Feature Screen"
    }

    fun getScreenState(): GroupFilter {
        return when (currentLayout) {
            LayoutDisplay.COMBO -> FirstLastGroupFilter
            LayoutDisplay.STACKED, LayoutDisplay.GRID_3_TABLET_L -> DelegatingGroupFilter
            LayoutDisplay.GRID_2_P, LayoutDisplay.GRID_2_L, LayoutDisplay.GRID_3 -> StandardGroupFilter
        }
    }

    fun updateOrientation(orientation: Int, context: Context) {
        applyOrientation(orientation, context)
    }

    fun setLayoutDisplay(
        newLayoutDisplay: LayoutDisplay,
        context: Context
    ) {
        currentLayout = newLayoutDisplay
        persistLayout(context)
    }

    fun setCurrentTag(newTag: String) {
        currentTag = newTag
    }
}
