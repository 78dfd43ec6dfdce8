/*
 * Holds one integer drawable resource id in a mutable static field.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class DrawableResources {

    public static int video_placeholder = 2131232577;

}
