package aisearch.ui

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import aisearch.presenter.SearchViewCallbacks

/**
 * Scroll listener for the AI Search bubble.
 *
 * @param presenter The presenter for AI Search.
 * @param bubbleContainer The AI Search bubble container.
 * @param recyclerView The recycler view that contains the search results.
 * @param animateAiSearchBubblePosition Animation function to scroll the bubble.
 */
internal class  AiSearchScrollListener(
    private val presenter: SearchViewCallbacks,
    private val bubbleContainer: ComposeView,
    private val recyclerView: RecyclerView,
    private val animateAiSearchBubblePosition: (targetPosition: Float) -> Unit,
) :
    RecyclerView.OnScrollListener(),
    View.OnLayoutChangeListener {

    /**
     * When the content fits and neither direction can scroll, no scroll events arrive to move the
     * bubble. It is reset to position 0 on each layout instead.
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            animateAiSearchBubblePosition(0f)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The bubble is positioned only once the recycler view is idle (not scrolling).
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The offset is read once scrolling stops, so it is the final distance from the top of
            // the content.
            val scrollOffset = recyclerView.computeVerticalScrollOffset()
            presenter.positionBubble(bubbleContainer.height.toFloat(), scrollOffset)
        }
    }

    /**
     * dy is positive for downward scrolling and can be 0 when called after a layout pass.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Each scroll step is reported to the presenter while the recycler view is scrolling.
        presenter.onScrollWithBubble(dy, bubbleContainer.height.toFloat())
    }

    companion object
}
