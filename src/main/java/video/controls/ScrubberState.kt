package video.controls

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.activityhistory.ScrubberEventHistoryItem
import java.util.ArrayList

/**
 * Represents the Scrubber UI state.
 */
data class ScrubberState(

    val scrubberStateHistoryEvents: ArrayList<ScrubberEventHistoryItem>,

    val scrubberStateScaleFactor: Float,

    val scrubberStateCurrentPercentPos: Float
)
