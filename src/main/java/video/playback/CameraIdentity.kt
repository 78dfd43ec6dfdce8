/*
 * Pairs a camera identifier with a display name and defines equality over both.
 */
package video.playback

import com.lorvirio.alarmmobile.android.videostreamer.Identifier

open class CameraIdentity(
        private val identifier: Identifier<String>,
        private val name: String
) {
    open fun getIdentifier(): Identifier<String> {
        return identifier
    }

    open fun getName(): String {
        return name
    }

    /**
     * Equality and hashCode both go through the open getters, so subclass overrides change them
     * consistently.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CameraIdentity) {
            return getIdentifier() == other.getIdentifier() && getName() == other.getName()
        }
        return false
    }

    override fun hashCode(): Int {
        return getName().hashCode() + getIdentifier().hashCode()
    }
}
