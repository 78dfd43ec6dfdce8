/*
 * Declares an empty interface with no methods for implementers.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

public interface SVRDateSelector
{
}
