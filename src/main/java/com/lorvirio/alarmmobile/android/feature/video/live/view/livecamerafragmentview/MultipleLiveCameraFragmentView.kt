/*
 * Live-camera view for a list of cameras, in which the selected camera is scrolled into view
 * before its stream is requested. scrollToCameraAndShow installs a new debounced scroll listener
 * and scrolls the recycler to the position. Once the listener reports the position found, it
 * detaches itself and asks the presenter for that stream. While the list loads, the title is
 * hidden and a progress bar is shown, and the empty state reverses both. The spinner, snap,
 * scroll-listener and decoration hooks are disabled.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentConfig
import app.livecamera.LiveCameraFragmentInterfaces
import app.analytics4.UiEvent
import app.screens.ScreenKeyBuilder
import app.util2.DebouncedScrollListener

@StabilityInferred(parameters = 0)
open class MultipleLiveCameraFragmentView(
    viewBindingAdapter: LiveCameraFragmentBindingAdapter,
    multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    liveCameraFragmentInterfaces: LiveCameraFragmentInterfaces,
    alarmApplication: AlarmAppContract,
    private val previouslyPlayingCamera: Boolean,
    config: LiveCameraFragmentConfig
) : LiveCameraFragmentView(
    viewBindingAdapter,
    multipleLiveVideoPresenter,
    liveCameraFragmentInterfaces,
    config,
    alarmApplication
) {


    override fun attachSnapHelper() {
    }

    override fun initSpinnerListeners() = Unit

    override fun isCameraSelectorInteractable(): Boolean = true

    override fun isPlaying(): Boolean = false

    override fun updateSpinnerBackground() = Unit

    /**
     * Skips the scroll when the presenter has no selection, which is reported as
     * RecyclerView.NO_POSITION (-1).
     */
    override fun onSetupComplete() {
        val selectedPosition = presenter.getSelectedPosition()
        if (selectedPosition != RecyclerView.NO_POSITION) {
            scrollToCameraAndShow(selectedPosition, UiEvent.SVR_SD_SCREEN)
        }
    }

    /**
     * Replaces the base handling: it stops the presenter and pauses each pager row.
     */
    override fun onStopPresenter() {
        presenter.onStop()
        for (pagerRow in pagerItems) {
            pagerRow.onPause()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewBindingAdapter.titleView?.visibility = View.GONE
        viewBindingAdapter.progressBar?.visibility = View.VISIBLE
    }

    override fun getListenerTagForGroup(): String {
        return ScreenKeyBuilder(alarmApplication.customerId).videoKey()
    }

    /**
     * With previouslyPlayingCamera set, recyclerPosition is not used. The presenter's own
     * selection is shown instead, tagged SVR_SD_SCREEN rather than UPDATE.
     */
    override fun setSelectedPosition(recyclerPosition: Int) {
        if (previouslyPlayingCamera) {
            onSetupComplete()
        } else {
            scrollToCameraAndShow(recyclerPosition, UiEvent.UPDATE)
        }
    }

    /**
     * The listener captures position and uiEvent, so the stream requested once the scroll settles
     * is for the position passed to this call.
     */
    private fun scrollToCameraAndShow(position: Int, uiEvent: UiEvent) {
        detachScrollListener()
        setScrollListener(object : DebouncedScrollListener(interfaces.mvpHandler) {
            override fun onScrollStarted() {}
            override fun onPositionChanged(page: View, position: Int) {}
            override fun onPositionFound() {
                // Once the list has settled, stop listening and open the camera
                scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                presenter.onStreamRequested(this@MultipleLiveCameraFragmentView, position, uiEvent)
            }
        })
        scrollListener?.let {
            recyclerView.addOnScrollListener(it)
            it.checkScroll(recyclerView)
        }
        recyclerView.scrollToPosition(position)
    }

    override fun showEmptyState() {
        super.showEmptyState()
        viewBindingAdapter.titleView?.visibility = View.VISIBLE
        viewBindingAdapter.progressBar?.visibility = View.GONE
    }

    override fun initialize() {
        super.initialize()
        onFragmentReady()
    }

    override fun initScrollListener() {
    }

    override fun initItemDecoration() {
    }

}
