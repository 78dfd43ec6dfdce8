/*
 * Embeds a Compose panel of top video search results as one timeline row. The item holds the
 * results model, the shared EventVideoPanelController and the callbacks. Each bind sets the
 * holder's ComposeView content to TopVideoResults, sends play clicks to the controller together
 * with the row's absolute adapter position, and renders each clip through an embedded playback
 * fragment. Unbind tells the controller to dismiss its current video. Equality rests on the model
 * alone, so the controller and callbacks do not decide whether two items count as the same entry.
 */
package activityhistory.timeline

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory3.EventVideoPanelController
import activityhistory2.TopVideoResultsModel
import app.aisearch.state.VideoResult
import aisearch.ui.TopVideoResults
import app.commonui.theme.setViewContentAndTheme
import devicesettings.ui.ResultState
import app.navigation7.ActivityFeature
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds
import app.ui.binding2.ComposeViewBinding2
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment

/**
 * A timeline item that displays top video search results.
 */
class TimelineTopVideoResultsItem(
    private val topVideoResultsModel: TopVideoResultsModel,
    private val inlineVideoClipHelper: EventVideoPanelController,
    private val onViewStateChange: (ResultState) -> Unit,
    private val onHeaderClick: (VideoResult) -> Unit,
    private val onSeeAllClick: () -> Unit
) : AbstractFlexibleItem<TimelineTopVideoResultsItem.TopVideoResultsViewHolder>() {

    override fun getLayoutRes(): Int =
        LayoutIds.timeline_top_video_results_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): TopVideoResultsViewHolder = TopVideoResultsViewHolder(view, adapter)

    /**
     * Payloads are ignored, and every bind replaces the whole Compose content with content built
     * from the current model and callbacks.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: TopVideoResultsViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(
            model = topVideoResultsModel,
            inlineVideoClipHelper = inlineVideoClipHelper,
            onViewStateChange = onViewStateChange,
            onHeaderClick = onHeaderClick,
            onSeeAllClick = onSeeAllClick
        )
    }

    /**
     * After the superclass unbind, the controller's current video is dismissed; no position is
     * passed, so the controller decides what counts as current.
     */
    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: TopVideoResultsViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        holder?.releaseInlineVideo(inlineVideoClipHelper)
    }

    /**
     * Items with equal models are equal even when their callbacks or controller differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimelineTopVideoResultsItem &&
            topVideoResultsModel == other.topVideoResultsModel
    }

    override fun hashCode(): Int = topVideoResultsModel.hashCode()

    class TopVideoResultsViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(view, adapter) {

        private val binding = ComposeViewBinding2.bind(view)

        fun bind(
            model: TopVideoResultsModel,
            inlineVideoClipHelper: EventVideoPanelController,
            onViewStateChange: (ResultState) -> Unit,
            onHeaderClick: (VideoResult) -> Unit,
            onSeeAllClick: () -> Unit
        ) {
            binding.root.setViewContentAndTheme {
                val videoResults = model.videoResults
                // The total shown is the size of the list handed to the panel, so it never exceeds
                // the number of results rendered.
                val totalResults = videoResults.size

                TopVideoResults(
                    results = videoResults,
                    totalCount = totalResults,
                    onViewStateChange = onViewStateChange,
                    onHeaderClick = onHeaderClick,
                    onPlayVideoClick = { updateTask ->
                        inlineVideoClipHelper.deferUntilScroll(
                            adapterItemPosition = absoluteAdapterPosition,
                            topVideoResultsListener = updateTask
                        )
                    },
                    onSeeAllClick = onSeeAllClick,
                    modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                    initialState = model.initialViewState,
                ) { clipId, modifier ->
                    val args = BraleRioExoPlaybackFragment.initArgs(
                        listOf(clipId.toString()),
                        true,
                        null,
                        ActivityFeature.featureName,
                        true,
                        model.customerId,
                        DateTimeUtils.defaultTimeZone().id,
                        false
                    )

                    // rememberFragmentState keeps the fragment's state for this composable slot
                    // across recompositions, so the player is not recreated each time the panel
                    // redraws.
                    AndroidFragment<BraleRioExoPlaybackFragment>(
                        modifier = modifier,
                        fragmentState = rememberFragmentState(),
                        arguments = args
                    )
                }
            }
        }

        // The controller is passed in at unbind instead of being kept in the holder, so the holder
        // holds no reference to it between binds.
        fun releaseInlineVideo(inlineVideoClipHelper: EventVideoPanelController) {
            inlineVideoClipHelper.dismissCurrent()
        }
    }
}
