/*
 * A pull-to-refresh container that stays out of gestures aimed at the dashboard's video player. On
 * ACTION_DOWN it finds the view tagged video_player_container_tag and records whether the touch
 * lands inside it. It also records whether the player's first child is scaled above 1, and if both
 * hold it stops the DashboardRecyclerView from intercepting. A second finger inside the player
 * marks a video gesture. While that mark is set, or a zoomed player is touched, MOVE events are
 * not intercepted. UP and CANCEL clear every flag and restore the recycler.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ui.locationOf
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.DashboardRecyclerView
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout

class DashboardSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    AlarmSwipeRefreshLayout(context, attrs) {
    /**
     * Optional. The recycler helpers do nothing while it is unset.
     */
    private var dashboardRecyclerView: DashboardRecyclerView? = null
    private var interceptingVideoTouch = false
    private var isVideoZoomed = false
    private var isTouchInsideVideoPlayer = false

    private fun setRecyclerInterceptEnabled(enabled: Boolean) =
        dashboardRecyclerView?.run { shouldIntercept = enabled }

    private fun resetRecyclerView() =
        dashboardRecyclerView?.run { notifyScrollStopped() }

    private fun findVideoPlayerContainer(): FrameLayout? =
        findViewWithTag<View>("video_player_container_tag")?.let { it as? FrameLayout }

    private fun updateZoomState(player: View?) {
        // For example, scaleX 1.5 counts as zoomed, while scale 1.0 on both axes, or no child at
        // all, does not.
        isVideoZoomed = player != null && (player.scaleX > 1f || player.scaleY > 1f)
    }

    private fun shouldBlockIntercept(): Boolean {
        return isTouchInsideVideoPlayer && isVideoZoomed
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Returning false leaves the moving gesture, such as a pan or pinch, to the
                // children instead of starting a refresh.
                if (interceptingVideoTouch || shouldBlockIntercept()) return false
            }

            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts with recycler interception enabled. It is turned off below
                // only for a touch on a zoomed player.
                setRecyclerInterceptEnabled(true)
                val container = findVideoPlayerContainer() ?: return super.onInterceptTouchEvent(event)
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()

                val containerRect = Rect()
                container.locationOf(containerRect)
                // The rect is compared with rawX and rawY, which are screen coordinates, so
                // locationOf must fill it in the same space.
                isTouchInsideVideoPlayer = containerRect.contains(rawX, rawY)

                // getChildAt(0) returns null for an empty container, which counts as not zoomed.
                updateZoomState(container.getChildAt(0))

                if (shouldBlockIntercept()) {
                    setRecyclerInterceptEnabled(false)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The gesture has ended, so every flag is cleared and the recycler is notified and
                // re-enabled for the next touch.
                isVideoZoomed = false
                interceptingVideoTouch = false
                isTouchInsideVideoPlayer = false
                resetRecyclerView()
                setRecyclerInterceptEnabled(true)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only an extra finger, added after a first touch inside the player, can start a
                // video gesture.
                if (!isTouchInsideVideoPlayer || event.pointerCount <= 1) {
                    return super.onInterceptTouchEvent(event)
                }

                val player = findVideoPlayerContainer() ?: return super.onInterceptTouchEvent(event)

                // Retrieve the coordinates of the current SwipeRefreshLayout.
                val rSelf = Rect()
                val pos = locationOf(rSelf)

                // Retrieve the coordinates of the video player container used for cropping.
                val rPlayer = Rect()
                player.locationOf(rPlayer)

                // First check if two views are intersecting at all. If they don't, exit early.
                if (!rSelf.intersect(rPlayer)) return super.onInterceptTouchEvent(event)

                // Offset the second pointer's coordinates by the SwipeRefreshLayout's location
                // to get its absolute position when the pointer down happened.
                val coords = MotionEvent.PointerCoords().apply { event.getPointerCoords(1, this) }
                // Pointer index 1 has view-relative coordinates, so adding this view's position
                // gives screen coordinates. For example, a view at (0, 200) and a pointer at (100,
                // 50) gives (100, 250), which is tested against rPlayer.
                val absoluteTouchPos =
                    coords.getAxisValue(MotionEvent.AXIS_X).toInt() + pos[0] to
                            coords.getAxisValue(MotionEvent.AXIS_Y).toInt() + pos[1]

                // Determine if the current touch is inside the video player container.
                interceptingVideoTouch = rPlayer.contains(absoluteTouchPos.first, absoluteTouchPos.second)
                // The flag stays set until UP or CANCEL, so later MOVE events are not intercepted
                // either.
                if (interceptingVideoTouch) {
                    return false
                }
            }
        }
        // Every path not handled above falls back to the standard SwipeRefreshLayout logic.
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Must be called for the recycler interception toggling to have any effect.
     */
    fun setDashboardRecyclerView(dashboardRecyclerView: DashboardRecyclerView) {
        this.dashboardRecyclerView = dashboardRecyclerView
    }
}
