/*
 * The clip ids arrive as strings in the arguments that initArgs builds. onViewCreated sends one
 * URL request per id, with that id in the request's extras. onResponseReceived stores each answer
 * in clipUrls. Only once every id has an answer does play build a player and give it the non-empty
 * URLs in id order. onDestroyView releases the player and drops the binding.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.resources2.LayoutIds
import app.ui.binding2.BraleRioPlaybackBinding
import app.webservice.coroutine.ResponseBase
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request.GetBraleRioUrlRequest
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioUrlResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Plays one or more saved clips, in the order of their ids: asks for each clip's URL, then plays
 * the URLs as one playlist in the layout's player view.
 */
class BraleRioExoPlaybackFragment : AlarmFragment(LayoutIds.saved_clip_exo_playback_fragment) {

    private var binding: BraleRioPlaybackBinding? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Keyed by clip id, so answers may arrive in any order. It is cleared each time the view is
     * created.
     */
    private val clipUrls = mutableMapOf<Long, String>()

    /**
     * Read again from the arguments on each access. An id that is not a number is dropped, so
     * ["12", "x"] gives [12].
     */
    private val clipIds: List<Long>
        get() = arguments?.getStringArrayList(CLIP_IDS).orEmpty().mapNotNull { it.toLongOrNull() }

    /**
     * Missing arguments, or a customer id of 0 or less, fall back to the fragment's own
     * customerId.
     */
    private val clipCustomerId: Int
        get() = arguments?.getInt(CUSTOMER_ID, 0)?.takeIf { it > 0 } ?: customerId

    override fun isTransitionEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BraleRioPlaybackBinding.bind(view)
        this.binding = binding
        // The progress shows until play hides it, or until the ready listener does when the
        // argument asks for that.
        binding.playbackProgress.visibility = View.VISIBLE
        // When the layout has no close button, neither branch runs.
        binding.playbackView.exoPlayerCloseButton?.let { close ->
            if (arguments?.getBoolean(HIDE_CLOSE_BUTTON) == true) {
                close.visibility = View.GONE
            } else {
                binding.playbackView.setExoPlayerCloseButtonListener { parentFragmentManager.popBackStack() }
            }
        }
        // Cleared so that answers from an earlier view don't count toward this set.
        clipUrls.clear()
        clipIds.forEach { sendRequestWithExtras(GetBraleRioUrlRequest(clipCustomerId, it), bundleOf(CLIP_ID to it)) }
    }

    override fun <T : ResponseBase> onResponseReceived(t: T, bundle: Bundle?) {
        super.onResponseReceived(t, bundle)
        // Other responses go only to the base handling.
        if (t !is GetBraleRioUrlResponse) {
            return
        }
        // The request's extras name the clip that this URL belongs to.
        val clipId = bundle?.getLong(CLIP_ID, -1L)?.takeIf { it in clipIds } ?: return
        clipUrls[clipId] = t.clipUrl
        // Duplicate ids collapse into one map key. With ids [7, 7] the map holds one entry against
        // a list size of 2, so play never runs.
        if (clipUrls.size == clipIds.size) {
            // Maps in the ids' order and drops any clip whose URL is empty. For example, ids [3,
            // 5] with URLs "" and "u" play only "u".
            play(clipIds.mapNotNull { clipUrls[it]?.takeIf(String::isNotEmpty) })
        }
    }

    private fun play(urls: List<String>) {
        val binding = binding ?: return
        // Nothing is playable, so the progress is hidden and no player is created.
        if (urls.isEmpty()) {
            binding.playbackProgress.visibility = View.GONE
            return
        }
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        binding.playbackView.setPlayer(exoPlayer)
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The progress is hidden on ready only when the argument asks for it. Otherwise it
                // stays.
                if (state == Player.STATE_READY && arguments?.getBoolean(HIDE_PROGRESS_BAR_ON_CLIP_READY) == true) {
                    this@BraleRioExoPlaybackFragment.binding?.playbackProgress?.visibility = View.GONE
                }
            }
        })
        // All URLs go in as one playlist, played in the given order, and playback starts once the
        // player is prepared.
        exoPlayer.setMediaItems(urls.map { MediaItem.fromUri(it) })
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onDestroyView() {
        // Releases the player and drops both references. A response that arrives after this finds
        // no binding, so play returns early.
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val CLIP_IDS = "CLIP_IDS"
        private const val CLIP_ID = "CLIP_ID"
        private const val HIDE_PROGRESS_BAR_ON_CLIP_READY = "HIDE_PROGRESS_BAR_ON_CLIP_READY"
        private const val CLIP_TITLE = "CLIP_TITLE"
        private const val EVENT_SOURCE = "EVENT_SOURCE"
        private const val HIDE_CLOSE_BUTTON = "HIDE_CLOSE_BUTTON"
        private const val CUSTOMER_ID = "CUSTOMER_ID"
        private const val TIMEZONE_ID = "TIMEZONE_ID"
        private const val SHOW_SPEED_ADJUST = "SHOW_SPEED_ADJUST"

        /**
         * The customer id defaults to 0, which clipCustomerId treats as not given.
         */
        @JvmStatic
        fun initArgs(
            clipIds: List<String>,
            hideProgressBarOnClipReady: Boolean = false,
            clipTitle: String? = null,
            eventSource: String? = null,
            hideCloseButton: Boolean = false,
            customerId: Int = 0,
            timezoneId: String? = null,
            showSpeedAdjust: Boolean = false
        ): Bundle = bundleOf(
            CLIP_IDS to ArrayList(clipIds),
            HIDE_PROGRESS_BAR_ON_CLIP_READY to hideProgressBarOnClipReady,
            CLIP_TITLE to clipTitle,
            EVENT_SOURCE to eventSource,
            HIDE_CLOSE_BUTTON to hideCloseButton,
            CUSTOMER_ID to customerId,
            TIMEZONE_ID to timezoneId,
            SHOW_SPEED_ADJUST to showSpeedAdjust
        )

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            clipIds: List<String>,
            hideProgressBarOnClipReady: Boolean = false,
            eventSource: String? = null,
            hideCloseButton: Boolean = false,
            showSpeedAdjust: Boolean = false,
            customerId: Int = 0
        ) = BraleRioExoPlaybackFragment().apply {
            arguments = initArgs(clipIds, hideProgressBarOnClipReady, null, eventSource, hideCloseButton, customerId, null, showSpeedAdjust)
        }

        /**
         * This form sets the time zone, keeps the close button and leaves speed adjust off.
         */
        @JvmStatic
        fun newInstance(
            clipIds: List<String>,
            hideProgressBarOnClipReady: Boolean,
            eventSource: String?,
            customerId: Int,
            timezoneId: String?
        ) = BraleRioExoPlaybackFragment().apply {
            arguments = initArgs(clipIds, hideProgressBarOnClipReady, null, eventSource, false, customerId, timezoneId)
        }
    }
}
