/*
 * Lookup helpers over lists of GeoFenceItem matched by fenceId, plus a Pair helper that runs an
 * action only when both the fence and the color filter are non-null.
 */
package app.mocklocation

import android.graphics.ColorFilter
import app.geofence.GeoFenceItem

/**
 * Uses first, so it throws NoSuchElementException when no fence has the id; check with hasFence
 * first if the id may be absent.
 */
fun ArrayList<GeoFenceItem>.getFenceById(fenceId: Long): GeoFenceItem =
    first { it.fenceId == fenceId }

fun ArrayList<GeoFenceItem>.hasFence(fenceId: Long): Boolean =
    any { it.fenceId == fenceId }

fun Pair<GeoFenceItem?, ColorFilter?>.applyColorFilter(
    actionIfNotNull: (GeoFenceItem, ColorFilter) -> Unit) {
    first?.let { fence ->
        second?.let { colorFilter ->
            actionIfNotNull.invoke(fence, colorFilter)
        }
    }
}
