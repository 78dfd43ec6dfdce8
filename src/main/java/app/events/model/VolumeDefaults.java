/*
 * Public, mutable, static volume values; volumeLevel starts at 0.
 */
package app.events.model;

public class VolumeDefaults {

    public static int volumeLevel;
    public static int defaultVolume = 2;
    public static int defaultBeepVolume = 3;

}
