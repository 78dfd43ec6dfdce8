/*
 * An immutable settings bundle for the composite video player. Its equality, hashing and string
 * form are written out by hand over all four fields.
 */
package app.ui.doorbell

import androidx.compose.runtime.internal.StabilityInferred
import app.camera.view.PlayButtonLayoutProperties

@StabilityInferred(parameters = 0)
class CompositeVideoPlayerConfig(
    val isCompact: Boolean,
    val isMVTUComboPlayer: Boolean,

    val playButtonLayoutProperties: PlayButtonLayoutProperties,
    val containsWebRTCCameras: Boolean
) {
    /**
     * Two configs are equal only when all four fields match. playButtonLayoutProperties is
     * compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeVideoPlayerConfig) return false

        if (this.isCompact != other.isCompact) return false
        if (this.isMVTUComboPlayer != other.isMVTUComboPlayer) return false

        if (this.playButtonLayoutProperties != other.playButtonLayoutProperties) return false
        if (this.containsWebRTCCameras != other.containsWebRTCCameras) return false
        return true
    }

    /**
     * This uses the usual 31-multiplier combination over the same four fields that equals checks,
     * so equal configs hash alike. Add any new field to both methods.
     */
    override fun hashCode(): Int {
        var result = this.isCompact.hashCode()
        result = 31 * result + this.isMVTUComboPlayer.hashCode()
        result = 31 * result + this.playButtonLayoutProperties.hashCode()
        result = 31 * result + this.containsWebRTCCameras.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompositeVideoPlayerConfig(isCompact=$isCompact, isMVTUComboPlayer=$isMVTUComboPlayer, playButtonLayoutProperties=$playButtonLayoutProperties, containsWebRTCCameras=$containsWebRTCCameras)"
    }
}
