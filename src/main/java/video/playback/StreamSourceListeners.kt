/*
 * Groups a context, stream listener, stream adapter and main-thread handler into one value; as a
 * data class it gets structural equals, copy and componentN.
 */
package video.playback

import android.content.Context
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener

data class StreamSourceListeners(
        val context: Context,
        val streamListener: StreamListener,
        val streamAdapter: StreamAdapter,
        val mainThreadHandler: MainThreadHandler
)
