/*
 * Turns a left swipe on a RecyclerView row into reveal-and-tap deletion: releasing more than 300
 * px left locks the row open over a trash button, and the next touch either deletes or closes it.
 * onChildDraw drives the flow: in the default state it re-registers a RecyclerView touch listener
 * holding the current offset, and once DELETE_VISIBLE it draws the button and translates the row,
 * clamped to 300 px. The touch listener, convertToAbsoluteDirection and resetSwipe share
 * swipeState, deleteBounds and isSettled. Deletion is reported only through
 * SwipeActions.onDeleteClicked, never through onSwiped.
 */
package app.pelrerel.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.DrawableRes
import androidx.core.content.ContextCompat

@SuppressLint("ClickableViewAccessibility")
@StabilityInferred(parameters = 0)
class SwipeToDeleteCallback(private val actions: SwipeActions) :
        ItemTouchHelper.Callback() {

    private enum class SwipeState {
        DEFAULT,
        DELETE_VISIBLE,
    }

    private var swipeState = SwipeState.DEFAULT
    /**
     * Button rectangle in the row's parent coordinates, which match the RecyclerView touch
     * coordinates; set only while DELETE_VISIBLE is drawn.
     */
    private var deleteBounds: RectF? = null
    /**
     * True after a finger release until the next convertToAbsoluteDirection call clears it, unless
     * the delete button is showing.
     */
    private var isSettled = false

    /**
     * While settled this reports no allowed direction to ItemTouchHelper; with DELETE_VISIBLE it
     * keeps returning 0, otherwise it returns 0 once and then resumes normal conversion.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (isSettled) {
            isSettled = swipeState != SwipeState.DEFAULT
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        // Rows the actions reject are neither translated nor given a touch listener.
        if (!actions.isSwipeable(viewHolder)) return

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (swipeState == SwipeState.DELETE_VISIBLE) {
                // The offset passes through coerceAtLeast(-300f), matching the 300 px button width.
                val clampedDX = dX.coerceAtLeast(-300f)
                // Draw background and trash icon
                drawBackground(canvas, viewHolder)
                super.onChildDraw(
                        canvas,
                        recyclerView,
                        viewHolder,
                        clampedDX,
                        dY,
                        actionState,
                        isCurrentlyActive
                )
            } else {
                // The row is not translated here; setOnTouchListener replaces the previous
                // listener, so the listener always holds the latest frame's dX.
                attachTouchListener(recyclerView, viewHolder, dX)
            }
        }
    }

    /**
     * Left swipe only, no drag directions.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)

    private fun drawBackground(canvas: Canvas, viewHolder: RecyclerView.ViewHolder) {
        if (!actions.isSwipeable(viewHolder)) return
        val paint = Paint().apply { color = Color.TRANSPARENT }
        val itemView = viewHolder.itemView
        // Matches the clamp in onChildDraw and the threshold in the touch listener.
        val deleteWidth = 300f

        val deleteButton =
                RectF(
                        itemView.right - deleteWidth,
                        itemView.top.toFloat(),
                        itemView.right.toFloat(),
                        itemView.bottom.toFloat()
                )

        deleteBounds = deleteButton
        canvas.drawRect(deleteButton, paint)

        val context = itemView.context
        drawTrashIcon(context, canvas, deleteButton)
    }

    private fun drawTrashIcon(context: Context, canvas: Canvas, button: RectF) {
        // With no drawable the icon is skipped, but deleteBounds is already recorded, so the area
        // still accepts the delete tap.
        val icon = ContextCompat.getDrawable(context, DrawableRes.icn_trash) ?: return
        icon.setTint(ContextCompat.getColor(context, ColorRes.gray_100))

        val iconWidth = icon.intrinsicWidth
        val iconHeight = icon.intrinsicHeight
        val centerYTop = button.top + (button.height() - iconHeight) / 2f
        // Horizontal centering, e.g. a 300 px button and a 48 px icon give a 126 px margin, so the
        // icon spans right-174 to right-126; the vertical calculation matches.
        val rightRightMarginCenter = (button.width() - iconWidth) / 2f
        icon.setBounds(
                (button.right - rightRightMarginCenter - iconWidth).toInt(),
                centerYTop.toInt(),
                (button.right - rightRightMarginCenter).toInt(),
                (centerYTop + iconHeight).toInt()
        )
        icon.draw(canvas)
    }

    private fun resetSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        isSettled = false
        swipeState = SwipeState.DEFAULT
        deleteBounds = null

        // The default clearView restores the row view, undoing the translation applied while the
        // button was shown.
        super.clearView(recyclerView, viewHolder)
    }

    private fun attachTouchListener(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
    ) {
        // Once the touch is released past the 300 px threshold the delete button stays shown;
        // the next touch either hits the button or resets the swipe.
        recyclerView.setOnTouchListener { view, event ->
            view.performClick()
            // Example: released at dX -350 sets DELETE_VISIBLE; released at -200 leaves DEFAULT,
            // so the row is not locked open.
            isSettled = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
            if (isSettled && dX < -300f) {
                swipeState = SwipeState.DELETE_VISIBLE
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                if (deleteBounds?.contains(event.x, event.y) == true &&
                                swipeState == SwipeState.DELETE_VISIBLE
                ) {
                    // If the holder is no longer bound, this position is RecyclerView.NO_POSITION.
                    actions.onDeleteClicked(viewHolder.bindingAdapterPosition)
                }
                // Every press resets the swipe, whether or not it hit the button.
                resetSwipe(recyclerView, viewHolder)
            }
            // Returning false leaves the event to the RecyclerView's normal handling, so scrolling
            // and ItemTouchHelper still see it.
            return@setOnTouchListener false
        }
    }

    companion object
}
