/*
 * Three fixed frame sizes, offered as singletons. Default and Tv both resolve to 1280x720, and Low
 * resolves to 300x300. The factory uses these sizes for the decoder format and for its max input
 * size.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

sealed class ResolutionParameters {
    abstract val width: Int
    abstract val height: Int

    object Default : ResolutionParameters() {
        override val width: Int = DEFAULT_WIDTH
        override val height: Int = DEFAULT_HEIGHT
    }

    object Tv : ResolutionParameters() {
        override val width: Int = TV_STREAM_WIDTH
        override val height: Int = TV_STREAM_HEIGHT
    }

    object Low : ResolutionParameters() {
        override val width: Int = LOW_RESOLUTION_WIDTH
        override val height: Int = LOW_RESOLUTION_HEIGHT
    }

    private companion object {
        const val DEFAULT_WIDTH = 1280
        const val DEFAULT_HEIGHT = 720
        const val TV_STREAM_WIDTH = 1280
        const val TV_STREAM_HEIGHT = 720
        /**
         * Low yields a 90,000-byte max input size in the factory.
         */
        const val LOW_RESOLUTION_WIDTH = 300
        const val LOW_RESOLUTION_HEIGHT = 300
    }
}
