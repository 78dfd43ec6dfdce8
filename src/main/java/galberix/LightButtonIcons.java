/*
 * Supplies the light button's resources as parallel two-entry arrays, with lights off first and
 * lights on second in each getter.
 */
package galberix;

import app.scenes.ui.ButtonResources;

import app.resources2.ColorResources;
import app.resources2.DrawableResources;

public class LightButtonIcons extends ButtonResources {

    @Override
    public int[] getBackgroundButtonIds() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return new int[] {
                DrawableResources.background_lights_off_button,
                DrawableResources.background_lights_on_button
        };
    }

    @Override
    public int[] getHighlightedButtonIds() {
        return new int[] {
                DrawableResources.background_lights_off_button_pressed,
                DrawableResources.background_lights_on_button_pressed
        };
    }

    @Override
    public int[] getLockIconIds() {
        return new int[] {
                ColorResources.lights_off,
                ColorResources.lights_on
        };
    }

    @Override
    public int[] getIconIndices() {
        return new int[] {
                2,
                3
        };
    }
}
