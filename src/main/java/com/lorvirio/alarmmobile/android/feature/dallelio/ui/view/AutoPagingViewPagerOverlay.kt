/*
 * Hosts a horizontal image pager with an optional page indicator and a play/pause control; while
 * playing, it moves forward one page every 500 ms on the main thread and wraps from the last page
 * to the first. bindAdapter must run before paging or toggling, since it creates the
 * PagingLayoutManager and sets pageCount. AutoPagingSnapHelper reports each fling target back
 * through onPageChanged. Status goes INITIAL to PLAYING through startAutoPaging or
 * togglePlayPause, switches between PLAYING and PAUSED through togglePlayPause, and returns from
 * PLAYING to INITIAL through cancelAutoPlay or stopAutoPaging. While PLAYING, horizontal swiping
 * is switched off in the layout manager.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.commonui.view.TintableImageView
import databinding.AutoPagingViewPagerOverlayBinding
import app.res.DrawableRes
import video.paging.PageIndicatorDecoration
import video.paging.VideoFeedPagingSelector
import app.resources2.StringResources
import app.ui.TextBlinkUtils
import app.ui.addScrollForwardAction

/**
 * Overlays and ViewPager and provides auto paging functionality
 */
class AutoPagingViewPagerOverlay : FrameLayout, AutoPagingSnapHelper.PageChangeListener {
    /**
     * Bound to the main looper, so the auto-paging runnable runs on the UI thread.
     */
    private val handler = Handler(context.mainLooper)
    /**
     * Reposts itself after each advance, so it repeats every 500 ms until removed; with 4 pages
     * starting at page 2 it shows 3, 0, 1 and so on.
     */
    private val autoPageRunnable = object : Runnable {
        override fun run() {
            advancePage()
            handler.postDelayed(this, 500)
        }
    }
    /**
     * Set only in bindAdapter from adapter.itemCount, so it stays 0 until an adapter is bound.
     */
    private var pageCount: Int = 0
    private lateinit var viewPager: RecyclerView
    private lateinit var playPauseImageView: TintableImageView
    private lateinit var playPauseFrameLayout: FrameLayout
    var playPauseStatus: PlayPauseStatus = PlayPauseStatus.INITIAL
        private set
    /**
     * Stays null until bindAdapter runs, and setPagingScrollEnabled does nothing before then.
     */
    private var layoutManager: PagingLayoutManager? = null
    /**
     * Written by fling snaps, timer advances and setCurrentFrame alike.
     */
    var currentPage: Int = 0
    private var autoPagingListener: AutoPagingListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Only PLAYING is reset; PAUSED stays. removeCallbacksAndMessages(null) clears everything
     * posted to this handler, not just the runnable.
     */
    private fun cancelAutoPlay() {
        if (playPauseStatus == PlayPauseStatus.PLAYING) {
            playPauseStatus = PlayPauseStatus.INITIAL
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun setPagingScrollEnabled(enable: Boolean) {
        layoutManager?.setScrollHorizontallyEnabled(enable)
    }

    /**
     * Wraps at the end: with pageCount 3 and currentPage 2 the next page is 0. scrollToPosition
     * jumps there without animating.
     */
    private fun advancePage() {
        currentPage = if (currentPage == pageCount - 1) 0 else currentPage + 1
        viewPager.scrollToPosition(currentPage)
        autoPagingListener?.onPageSelected(currentPage)
    }

    /**
     * Every constructor calls this, which fills the lateinit views. The snap helper gets this view
     * as its listener.
     */
    private fun initViews(context: Context) {
        autoPagingListener = null
        val binding = AutoPagingViewPagerOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        viewPager = binding.imagePager
        playPauseImageView = binding.imageViewerPlayPauseGlyph
        playPauseImageView.visibility = View.INVISIBLE
        playPauseFrameLayout = binding.playPause
        val snapHelper = AutoPagingSnapHelper(this)
        snapHelper.attachToRecyclerView(viewPager)
    }

    /**
     * For page index 1 of 5 the string gets 2 and 5; with one page or none the one-of-one string
     * is used.
     */
    private fun updateContentDescription() {
        viewPager.contentDescription = if (pageCount > 1) {
            resources.getString(
                StringResources.accessibility_swipe_to_switch_image,
                currentPage + 1,
                pageCount
            )
        } else {
            resources.getString(StringResources.accessibility_image_one_of_one)
        }
    }

    /**
     * Needs at least 3 pages; with 2 or fewer, starting and toggling leave the status alone.
     */
    private fun canAutoPage(): Boolean {
        return pageCount > 2
    }

    override fun onPageChanged(position: Int) {
        currentPage = position
        autoPagingListener?.onPageSelected(position)
        updateContentDescription()
    }

    fun hidePlayPause() {
        playPauseImageView.visibility = GONE
        playPauseFrameLayout.visibility = GONE
    }

    fun showPlayPause() {
        playPauseImageView.visibility = INVISIBLE
        playPauseFrameLayout.visibility = VISIBLE
    }

    /**
     * Each call builds a new PagingLayoutManager, so swiping starts enabled again. A pager with no
     * items is hidden.
     */
    fun bindAdapter(adapter: RecyclerView.Adapter<ImageRecyclerViewHolder>, addIndicator: Boolean, startAutoPaging: Boolean) {
        layoutManager = PagingLayoutManager(viewPager.context, RecyclerView.HORIZONTAL, false)
        viewPager.layoutManager = layoutManager
        viewPager.adapter = adapter
        pageCount = adapter.itemCount
        viewPager.visibility = if (pageCount <= 0) GONE else VISIBLE
        // Walks backwards so removing an indicator does not shift the indices still to be checked;
        // this keeps at most one indicator after a rebind.
        for (i in viewPager.itemDecorationCount - 1 downTo 0) {
            if (viewPager.getItemDecorationAt(i) is PageIndicatorDecoration) {
                viewPager.removeItemDecorationAt(i)
            }
        }
        if (addIndicator) {
            val imageViewerStyle = VideoFeedPagingSelector(viewPager.context)
            viewPager.addItemDecoration(
                PageIndicatorDecoration(
                    imageViewerStyle.activeColor,
                    imageViewerStyle.inactiveColor
                )
            )
        }
        updateContentDescription()
        viewPager.addScrollForwardAction()
        // Replaces any earlier click listener, so rebinding does not stack toggles.
        playPauseFrameLayout.setOnClickListener {
            togglePlayPause()
        }
        if (startAutoPaging) {
            startAutoPaging()
        }
    }

    /**
     * PLAYING goes to PAUSED; INITIAL or PAUSED goes to PLAYING. The listener is told even when
     * there are too few pages to toggle.
     */
    fun togglePlayPause() {
        if (canAutoPage()) {
            if (playPauseStatus == PlayPauseStatus.PLAYING) {
                playPauseStatus = PlayPauseStatus.PAUSED
                playPauseImageView.setImageResource(DrawableRes.icn_pause)
                handler.removeCallbacks(autoPageRunnable)
                setPagingScrollEnabled(true)
            } else {
                playPauseStatus = PlayPauseStatus.PLAYING
                playPauseImageView.setImageResource(DrawableRes.icn_play)
                // The first advance comes after 1 ms, and the rest follow every 500 ms.
                handler.postDelayed(autoPageRunnable, 1)
                setPagingScrollEnabled(false)
            }
            TextBlinkUtils.blink(playPauseImageView, 900, 0)
        }
        autoPagingListener?.onPlayPauseToggled()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the runnable from being queued twice when it was still pending.
        if (playPauseStatus == PlayPauseStatus.PLAYING) {
            handler.removeCallbacks(autoPageRunnable)
            handler.postDelayed(autoPageRunnable, 1)
        }
    }

    /**
     * Status stays PLAYING so that reattaching resumes the timer. The listener is cleared, so a
     * caller must set it again after reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(autoPageRunnable)
        autoPagingListener = null
    }

    /**
     * cancelAutoPlay first turns PLAYING into INITIAL, so calling this again restarts the timer. A
     * PAUSED pager stays paused.
     */
    fun startAutoPaging() {
        cancelAutoPlay()
        if (canAutoPage() && playPauseStatus == PlayPauseStatus.INITIAL) {
            playPauseStatus = PlayPauseStatus.PLAYING
            handler.postDelayed(autoPageRunnable, 1)
            setPagingScrollEnabled(false)
        }
    }

    /**
     * A PAUSED status is kept.
     */
    fun stopAutoPaging() {
        if (canAutoPage() && playPauseStatus != PlayPauseStatus.PAUSED) {
            playPauseStatus = PlayPauseStatus.INITIAL
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun setAutoPagingListener(listener: AutoPagingListener?) {
        autoPagingListener = listener
    }

    /**
     * A playing pager is toggled to PAUSED first, which also turns swiping back on.
     */
    fun setCurrentFrame(framePosition: Int) {
        if (playPauseStatus == PlayPauseStatus.PLAYING) {
            togglePlayPause()
        }
        currentPage = framePosition
        viewPager.scrollToPosition(currentPage)
    }

    /**
     * A LinearLayoutManager whose horizontal scrolling can be turned off while auto paging runs.
     */
    private class PagingLayoutManager(
        context: Context,
        @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        /**
         * Starts enabled, so a newly bound pager can be swiped horizontally until auto paging
         * turns it off.
         */
        private var scrollHorizontallyEnabled = true
        /**
         * Read once, when the manager is built.
         */
        private val screenWidth: Int = context.resources.displayMetrics.widthPixels

        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            // If the child views are smaller that the RecyclerView view port (our viewpager) we do not
            // want to use the child height/width to calculate our scrolling height/width. We always
            // want to use the full view port height/width.
            return screenWidth
        }


        fun setScrollHorizontallyEnabled(enable: Boolean) {
            scrollHorizontallyEnabled = enable
        }

        /**
         * Both the base orientation check and the flag must allow it; vertical managers stay
         * unaffected.
         */
        override fun canScrollHorizontally(): Boolean {
            return super.canScrollHorizontally() && scrollHorizontallyEnabled
        }
    }

    /**
     * PAUSED is entered and left only through togglePlayPause.
     */
    enum class PlayPauseStatus {
        INITIAL,
        PLAYING,
        PAUSED
    }

    companion object

    /**
     * onPageSelected fires for timer advances and fling snaps, but not for setCurrentFrame.
     */
    interface AutoPagingListener {
        fun onPlayPauseToggled()
        fun onPageSelected(position: Int)
    }
}
