/*
 * Models a stream's height and width and orders sizes by height, then width, then aspect ratio.
 * Helpers compute the ratio, test whether a size ranks above the current one, and reject sizes
 * with a zero side.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec.model

data class StreamResolution(
    val height: Int = DEFAULT_RESOLUTION,
    val width: Int = DEFAULT_RESOLUTION,
) : Comparable<StreamResolution> {

    companion object {
        /**
         * Zero on both sides means a default-built value fails isValidResolution.
         */
        private const val DEFAULT_RESOLUTION = 0
    }

    private fun compareResolution(newResolution: StreamResolution): Int {
        val newAspectRatio = newResolution.calculateAspectRatio()
        val currentAspectRatio = calculateAspectRatio()
        return if (newResolution.height > newResolution.width) {
            currentAspectRatio.compareTo(newAspectRatio)
        } else {
            newAspectRatio.compareTo(currentAspectRatio)
        }
    }

    override fun compareTo(other: StreamResolution): Int {
        // Height decides first: height 720 ranks below height 1080 whatever the widths; the
        // aspect-ratio step is reached only when both sides match.
        if (this.height != other.height) return this.height.compareTo(other.height)
        else if (this.width != other.width) return this.width.compareTo(other.width)
        else return this.compareResolution(other)
    }
}

fun StreamResolution.calculateAspectRatio(): Float {
    // Example: height 1080 over width 1920 gives 0.5625.
    return height.toFloat() / width
}

fun StreamResolution.isSwitchingToHigherResolution(currentResolution: StreamResolution): Boolean {
    return currentResolution < this
}

fun StreamResolution.isValidResolution(): Boolean {
    return height != 0 && width != 0
}
