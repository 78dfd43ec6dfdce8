package ambient.charts

import android.view.MotionEvent
import android.view.View

/**
 * Detect Up or Down swipe
 */
class SwipeTouchListener(
    private val onSwipeUpAction: () -> Unit,
    private val onSwipeDownAction: () -> Unit
) : View.OnTouchListener {
    /**
     * 0F also means "no ACTION_DOWN seen", so a press starting exactly at y = 0 never counts as a
     * swipe.
     */
    private var startY = 0F

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            this.startY = event.y
        }
        // Movement must exceed 10 px: a press at 200 released at 185 is an up swipe, but at 195
        // nothing happens.
        if (event?.action == MotionEvent.ACTION_UP && this.startY != 0F) {
            // Detected touch release position, check if within bounds
            if (event.y < this.startY - 10F) {
                // Detected upward swipe
                onSwipeUpAction()
            } else if (event.y > this.startY + 10F) {
                // Detected downward swipe
                onSwipeDownAction()
            }
        }
        // Consuming ACTION_DOWN is required to receive the ACTION_UP that follows.
        return true
    }
}
