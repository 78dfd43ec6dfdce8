/*
 * Replaces three of ButtonResourceSet's four arrays with water valve resources, open first and
 * closed second; the left background variant has a right line. Each call returns a new array.
 */
package app.scenes.ui;

import app.resources2.ColorResources;
import app.resources2.DrawableResources;

public class ZalneRoResources extends ButtonResourceSet {

    @Override
    public int[] getBackgroundButtonIds() {
        return new int[] {
                DrawableResources.background_button_left_with_right_line,
                DrawableResources.background_button_right
        };
    }

    @Override
    public int[] getHighlightedButtonIds() {
        return new int[] {
                DrawableResources.background_water_valve_button_left_highlighted,
                DrawableResources.background_water_valve_button_right_highlighted
        };
    }

    @Override
    public int[] getLockIconIds() {
        return new int[] {
                ColorResources.water_valve_open,
                ColorResources.water_valve_closed
        };
    }
}
