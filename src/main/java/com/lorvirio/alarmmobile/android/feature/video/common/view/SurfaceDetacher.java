/*
 * Declares an empty interface with no methods for implementers.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view;

public interface SurfaceDetacher
{
}
