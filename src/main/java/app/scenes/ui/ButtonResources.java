/*
 * Abstract contract for the four int arrays of resource ids that a scene button set provides.
 */
package app.scenes.ui;

public abstract class ButtonResources {
    public abstract int[] getLockIconIds();

    public abstract int[] getBackgroundButtonIds();

    public abstract int[] getHighlightedButtonIds();

    public abstract int[] getIconIndices();
}
