package app.doorbell

import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamAnalyticsListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamListener

/** Plain data class to hold onto a collection of various objects needed for factory methods. */
data class StreamSourceFactoryParams(
    val mainThreadHandler: MainThreadHandler,

    // listeners
    val streamListener: StreamListener,
    val streamAdapter: StreamAdapter,
    val pushToTalkListener: PushToTalkListener,
    val streamAnalyticsListener: StreamAnalyticsListener,
    val webRTCStreamListener: WebRTCStreamListener,
)
