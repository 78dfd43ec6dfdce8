package com.lorvirio.alarmmobile.android.feature.nordevio.util

/**
 * Whether a fence radius lies within [minRadius, maxRadius], both ends included (the range that
 * RadiusFormatter clamps to).
 */
fun Double.isValidRadius(minRadius: Double, maxRadius: Double): Boolean = this in minRadius..maxRadius
