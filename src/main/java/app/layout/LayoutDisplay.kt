/*
 * Lists dashboard layouts, each with a stored numeric id and a column count. It maps each layout
 * to an analytics event name and resolves a stored id back to a layout, falling back by
 * orientation.
 */
package app.layout

import android.content.res.Configuration
import app.analytics2.EventName
import app.analytics4.ComboEvent
import app.analytics4.Grid2x2LandscapeScreen
import app.analytics4.Grid2x2PortraitScreen
import app.analytics4.Grid3x3LandscapeScreen
import app.analytics4.StackedEvent

enum class LayoutDisplay(val id: Int, val columns: Int) {
    STACKED(0, 1),
    COMBO(1, 2),
    GRID_2_P(2, 2),
    GRID_2_L(3, 2),
    GRID_3(4, 3),
    GRID_3_TABLET_L(5, 3);

    companion object {
        fun toFeatureConfig(value: LayoutDisplay): EventName {
            // GRID_3 and GRID_3_TABLET_L both fall to the else branch and share the 3x3 landscape
            // event.
            return when (value) {
                STACKED -> StackedEvent
                COMBO -> ComboEvent
                GRID_2_P -> Grid2x2PortraitScreen
                GRID_2_L -> Grid2x2LandscapeScreen
                else -> Grid3x3LandscapeScreen
            }
        }

        /**
         * For example, id 4 gives GRID_3 whatever the orientation, while id 9 gives STACKED in
         * portrait and GRID_2_L for any other orientation, including undefined.
         */
        fun fromIdOrOrientation(value: Int, orientation: Int): LayoutDisplay {
            // Attempt to find a matching enum value by id
            val layoutById = entries.firstOrNull { it.id == value }

            // If no matching enum value was found, fallback based on the orientation
            return layoutById ?: if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                STACKED
            } else {
                GRID_2_L
            }
        }
    }
}
