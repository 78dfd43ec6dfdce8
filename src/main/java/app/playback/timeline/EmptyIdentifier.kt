/*
 * Holds one shared Identifier, and getEmptyIdentifier returns that same instance on each call.
 */
package app.playback.timeline

import com.lorvirio.alarmmobile.android.videostreamer.Identifier

private val EMPTY_IDENTIFIER = Identifier<String>("", null)

fun getEmptyIdentifier(): Identifier<String> {
    return EMPTY_IDENTIFIER
}
