/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvirio.alarmmobile.android.videostreamer.mjpeg;

public final class MjpegStreamConstants {
}
