package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import app.util4.DeviceInfo

/**
 * A floating action button that can be dragged; this version supports reporting moves and restoring positions.
 */
class MovableFloatingActionButton : BrandedAnimatedFloatingActionButton, View.OnTouchListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * -1f marks a position that has not been set.
     */
    private var restoredX = -1f
    private var restoredY = -1f
    private var defaultX = -1f
    private var defaultY = -1f

    /**
     * Lazy, so the size is captured on first use in onDraw. Later size changes are not reflected.
     */
    private val gestureExclusionRect: Rect by lazy {
        Rect(0, 0, width, height)
    }

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f

    private var moveListener: ViewBinder? = null

    var hasBeenDrawn = false
        private set

    /**
     * Resets the FAB to its default position.
     */
    fun resetPosition() {
        x = defaultX
        y = defaultY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hasBeenDrawn = true

        if (DeviceInfo.isAtLeastAndroid10()) {
            systemGestureExclusionRects = listOf(gestureExclusionRect)
        }

        // The default position is captured on the first draw, before any restored position is
        // applied.
        if (defaultX == -1f || defaultY == -1f) {
            defaultX = x
            defaultY = y
        }

        if (restoredX == -1f || restoredY == -1f) return

        (parent as? View)?.let {
            // For example, a parent 1080 px wide and a button 150 px wide give maxX = 930.
            val maxX = it.width - width.toFloat()
            val maxY = it.height - height.toFloat()

            // If the restored position sits outside the current visible bounds,
            // then don't restore it since it will make the button invisible.
            if (restoredX in 0f..maxX && restoredY in 0f..maxY) {
                x = restoredX
                y = restoredY
            }

            // Cleared after one attempt, even when the position was out of bounds, so a restore is
            // applied at most once per setupPosition call.
            restoredX = -1f
            restoredY = -1f
        }
    }

    /**
     * Registers this button as its own touch listener so it can be dragged.
     */
    override fun applyBrandTint() {
        setOnTouchListener(this)
    }

    /**
     * Handles what is done when the FAB is touched and moved around. Calls the move event listeners.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            touchStartX = event.rawX
            touchStartY = event.rawY
            // The offset keeps the grab point under the finger. For example, view.x 100 and rawX
            // 130 give an offset of -30.
            dragOffsetX = view.x - touchStartX
            dragOffsetY = view.y - touchStartY
            true
        }

        MotionEvent.ACTION_MOVE -> {
            (view.parent as? View)?.let {
                val maxX = it.width - view.width.toFloat()
                val maxY = it.height - view.height.toFloat()
                // Clamped to 0..maxX so the button stays inside its parent.
                val newX = (event.rawX + dragOffsetX).coerceAtLeast(0f).coerceAtMost(maxX)
                val newY = (event.rawY + dragOffsetY).coerceAtLeast(0f).coerceAtMost(maxY)

                // A zero-duration animation moves the button immediately.
                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()

                moveListener?.onBind(view)

                true
            } ?: false
        }

        MotionEvent.ACTION_UP -> {
            // True when the movement is within the tolerance. Only movement under 10 px on both
            // axes counts as a click.
            val movedX = abs(event.rawX - touchStartX) < CLICK_DRAG_TOLERANCE
            val movedY = abs(event.rawY - touchStartY) < CLICK_DRAG_TOLERANCE

            if (movedX && movedY) performClick() else true
        }

        else -> {
            false
        }
    }

    /**
     * Property Setter for the on move event
     */
    fun setupFabMoveEventListener(listener: ViewBinder) {
        this.moveListener = listener
    }

    /**
     * Property Setter for FAB position
     */
    fun setupPosition(isFabPositionSet: Boolean, x: Float, y: Float) {
        restoredX = x
        restoredY = y

        // The restored position is applied on the next onDraw.
        visibility = if (isFabPositionSet) View.VISIBLE else View.GONE
    }

    companion object {
        // Largest movement between press and release that still counts as a click
        private const val CLICK_DRAG_TOLERANCE = 10f
    }
}
