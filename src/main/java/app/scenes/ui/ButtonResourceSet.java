/*
 * Supplies two-element arrays of drawable and color resource ids for a left and right button pair.
 * Each call builds a new array, so a caller can change the result without affecting later calls.
 */
package app.scenes.ui;

import app.resources2.ColorResources;
import app.resources2.DrawableResources;

public class ButtonResourceSet extends ButtonResources {

    @Override
    public int[] getBackgroundButtonIds() {
        return new int[]{
                DrawableResources.background_button_left,
                DrawableResources.background_button_right
        };
    }

    @Override
    public int[] getHighlightedButtonIds() {
        return new int[]{
                DrawableResources.background_locks_button_left_highlighted,
                DrawableResources.background_locks_button_right_highlighted
        };
    }

    @Override
    public int[] getLockIconIds() {
        // Both ids come from ColorResources, with the unlocked entry at index 0 and the locked
        // entry at index 1.
        return new int[]{
                ColorResources.lock_unlocked,
                ColorResources.lock_locked
        };
    }

    /**
     * Fixed values; ZalneRoResources inherits them unchanged.
     */
    @Override
    public int[] getIconIndices() {
        return new int[]{
            3,
            2
        };
    }
}
