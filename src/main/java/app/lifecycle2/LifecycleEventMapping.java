/*
 * Maps a Lifecycle.Event ordinal to a case number: ON_START gives 1, ON_STOP gives 2, and any
 * other event stays 0.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;

// Switch case indices for lifecycle events.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // A missing enum constant leaves its slot 0 rather than failing initialization.
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
