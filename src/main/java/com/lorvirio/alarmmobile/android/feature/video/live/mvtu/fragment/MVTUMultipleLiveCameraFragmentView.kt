/*
 * Adds a second list to the multiple-live-camera view: a combo player for top cameras, and a main
 * list that joins the swipe rows, an action button row and a footer row in one ConcatAdapter. The
 * same cameraList instance is handed to swipeAdapter, so syncCameraList edits the rows in place
 * and notifies the adapter itself. showCameraList and showTopCameraWithList set topCameraEnabled,
 * and the next refreshAdapters reads it to rebuild the trailing adapters. initRecyclerViewPager
 * must run before any method that touches comboPlayerAdapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.fragment

import app.ui.controls.ActionButtonAdapter
import app.ui.controls.CameraGridAdapter
import app.ui.controls.PoweredByCameraAdapter
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.AlarmAppContract
import livevideo.CameraListView
import app.camera2.CameraGroupModel
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.MultipleLiveCameraFragmentView
import com.lorvirio.alarmmobile.android.fragment.LiveVideoAdapter
import app.dranora.ui.addAdapters
import app.dranora.ui.removeAdapters
import featureflags.DelegatingFeatureFlags
import listutils.replaceAll
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentConfig
import app.livecamera.LiveCameraFragmentInterfaces
import app.video.live2.LiveVideoView
import app.streamlog.StreamLogUploader
import app.ui.suppressInteraction

@StabilityInferred(parameters = 0)
internal class MVTUMultipleLiveCameraFragmentView(
    viewBindingAdapter: LiveCameraFragmentBindingAdapter,
    multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    liveCameraFragmentInterfaces: LiveCameraFragmentInterfaces,
    alarmApplication: AlarmAppContract,
    previouslyPlayingCamera: Boolean,
    config: LiveCameraFragmentConfig
) : MultipleLiveCameraFragmentView(
    viewBindingAdapter,
    multipleLiveVideoPresenter,
    liveCameraFragmentInterfaces,
    alarmApplication,
    previouslyPlayingCamera,
    config
) {

    /**
     * Set only in initRecyclerViewPager. findCamera, clearCameras, getSelectedCameras and
     * submitTopCameras throw if they run before it.
     */
    private lateinit var comboPlayerAdapter: LiveVideoAdapter
    /**
     * Both stay null until the first createAdapters, and the attach, detach and setConcatAdapter
     * helpers dereference them with !!.
     */
    private var listAdapter: ActionButtonAdapter? = null
    private var extraAdapter: CameraGridAdapter? = null
    /**
     * This is the list instance submitted to swipeAdapter, so edits to it change the adapter's
     * data directly.
     */
    private val cameraList = ArrayList<CameraGroupModel>()
    /**
     * Picks the footer adapter type and the action-row threshold the next time createAdapters
     * runs.
     */
    private var topCameraEnabled = false
    var itemListener: (() -> Unit)? = null

    /**
     * Does nothing if the current adapter is not a ConcatAdapter.
     */
    private fun attachAdapters() {
        (recyclerView.adapter as? ConcatAdapter)?.addAdapters(listAdapter!!, extraAdapter!!)
    }

    private fun setConcatAdapter() {
        // Rows come in order: swipe rows, then the action row, then the footer.
        recyclerView.adapter = ConcatAdapter(swipeAdapter, listAdapter!!, extraAdapter!!)
    }

    private fun areAdaptersMissing() = listAdapter == null || extraAdapter == null

    private fun createAdapters() {
        // With a top camera, one swipe row is enough for the action row. Without one, two are
        // needed, so a single camera gets no action row.
        val addAction =
            if (topCameraEnabled) swipeAdapter.itemCount > 0 else swipeAdapter.itemCount > 1
        listAdapter = ActionButtonAdapter(itemListener).apply {
            if (addAction) submitList(listOf(0))
        }
        // PoweredByCameraAdapter is assigned to a CameraGridAdapter field, so it must be a
        // subtype. In top-camera mode the footer always has one row. Otherwise it has a row only
        // when the flag is not hidden.
        extraAdapter = if (topCameraEnabled) {
            PoweredByCameraAdapter(!DelegatingFeatureFlags.isHidden(), swipeAdapter.itemCount).apply {
                submitList(listOf(0))
            }
        } else {
            CameraGridAdapter().apply {
                if (!DelegatingFeatureFlags.isHidden()) {
                    submitList(listOf(0))
                }
            }
        }
    }

    private fun detachAdapters() {
        (recyclerView.adapter as? ConcatAdapter)
            ?.removeAdapters(listAdapter!!, extraAdapter!!)
    }

    /**
     * Compares sizes only and moves at most one step per call. For example, holding 3 against 5
     * incoming inserts cameraList[0] at 0 and leaves 4. Rows at other indices are never replaced
     * here, so the range refresh rebinds them all.
     */
    private fun syncCameraList(cameraList: List<CameraGroupModel>) {
        when {
            this.cameraList.size < cameraList.size -> {
                this.cameraList.add(0, cameraList[0])
                swipeAdapter.notifyItemInserted(0)
            }
            this.cameraList.size > cameraList.size -> {
                this.cameraList.removeAt(0)
                swipeAdapter.notifyItemRemoved(0)
            }
        }
        swipeAdapter.notifyItemRangeChanged(0, swipeAdapter.itemCount)
    }

    /**
     * Replaces the contents without notifying swipeAdapter.
     */
    fun addBriteVio(recyclerBriteVio: List<CameraGroupModel>) {
        cameraList.replaceAll(recyclerBriteVio)
    }

    override fun showCameraList(recyclerBriteVio: List<CameraGroupModel>, position: Int) {
        with(swipeAdapter) {
            val newList = cameraList
            newList.replaceAll(recyclerBriteVio)
            // onIndexChanged runs only after the adapter has committed the list.
            submitList(newList) {
                presenter2.onIndexChanged(this@MVTUMultipleLiveCameraFragmentView, position)
            }
            // The held list stays the adapter's list (syncCameraList edits it in place), so a
            // resubmit of it is not diffed and the rows are refreshed here.
            notifyDataSetChanged()
        }
        (presenter2 as? CameraListView)?.showCameraCount(recyclerBriteVio.size)
    }

    fun showCameraList(cameraList: List<CameraGroupModel>) {
        topCameraEnabled = false
        syncCameraList(cameraList)
    }

    fun showTopCameraWithList(
        topCamera: List<CameraGroupModel>,
        cameraList: List<CameraGroupModel>
    ) {
        topCameraEnabled = true
        submitTopCameras(topCamera)
        syncCameraList(cameraList)
    }

    /**
     * Adds the first laid-out child of the combo list, if it is a LiveVideoView, to the base list.
     */
    override fun getCameraList(): List<LiveVideoView> =
        (super.getCameraList() +
                listOfNotNull(
                    viewBindingAdapter.listRecyclerView?.run {
                        if (childCount > 0) getChildViewHolder(getChildAt(0)) as? LiveVideoView
                        else null
                    }
                )).toMutableList()

    fun getCameraCount() = swipeAdapter.itemCount

    fun refreshAdapters(invalidateAdapter: Boolean = false) {
        // Keeps the first fully visible position so that it can be restored after the adapters are
        // swapped. It falls back to 0 only when there is no LinearLayoutManager.
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
        if (areAdaptersMissing() || invalidateAdapter) {
            createAdapters()
            setConcatAdapter()
        } else {
            // Detaching must come before createAdapters, because it removes the old instances by
            // reference.
            detachAdapters()
            createAdapters()
            attachAdapters()
        }
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
    }

    @JvmName("setItemListenerFunction") // the itemListener property's setter has the JVM name setItemListener
    fun setItemListener(listener: () -> Unit) {
        this.itemListener = listener
    }

    /**
     * orEmpty gives an empty tag if the class has no canonical name.
     */
    override val listenerTag: String get() = MVTULiveMultipleCamerasFragment::class.java.canonicalName.orEmpty()

    override fun resetScrollState() {
        // do nothing.
    }

    /**
     * Resets the scroll listener and reapplies the item decoration.
     */
    fun releasePlayers() {
        scrollListener?.reset()
        refreshItemDecoration()
    }

    override fun findCamera(position: Int, isMvtuComboPlayer: Boolean): LiveVideoView? {
        return if (isMvtuComboPlayer) {
            // Positions at or past the combo item count return null. So does a position that has
            // no laid-out view holder.
            if (comboPlayerAdapter.itemCount > position) {
                viewBindingAdapter.listRecyclerView?.findViewHolderForAdapterPosition(position) as? LiveVideoView
            } else null
        } else super.findCamera(position, isMvtuComboPlayer)
    }

    /**
     * With the held list empty, refreshAdapters rebuilds the trailing adapters in either mode
     * without an action row, since the swipe count is zero.
     */
    fun clearCameras() {
        cameraList.clear()
        swipeAdapter.submitList(cameraList)
        comboPlayerAdapter.submitList(listOf())
        refreshAdapters()
    }

    override fun initRecyclerViewPager() {
        super.initRecyclerViewPager()
        with(config) {
            comboPlayerAdapter = LiveVideoAdapter(
                this@MVTUMultipleLiveCameraFragmentView.presenter2,
                recyclerItemLayout,
                this@MVTUMultipleLiveCameraFragmentView.alarmApplication,
                interfaces.delegate.shouldPlaySoundByDefault,
                collapsed,
                this@MVTUMultipleLiveCameraFragmentView,
                StreamLogUploader(this@MVTUMultipleLiveCameraFragmentView.alarmApplication),
                true
            )
            viewBindingAdapter.listRecyclerView?.run {
                adapter = comboPlayerAdapter
                // Horizontal scrolling is blocked while any pager item's presenter is ready, even
                // if config allows it.
                layoutManager = object : LinearLayoutManager(
                    viewContext,
                    recyclerOrientation,
                    false
                ) {
                    override fun canScrollHorizontally(): Boolean {
                        return config.canScrollHorizontally && !hasPlayingCameraView()
                    }

                    private fun hasPlayingCameraView(): Boolean {
                        return pagerItems.any { it.isPresenterReady() }
                    }
                }
                // Applies suppressInteraction to the combo list.
                suppressInteraction()
            }
        }
    }

    override fun getSelectedCameras(): Set<LiveVideoView> {
        // Only the first bound combo view holder counts, and only while the combo list has
        // children. The set removes a duplicate with the base selection.
        val selectedComboCamera = if ((viewBindingAdapter.listRecyclerView?.childCount ?: 0) > 0) {
            comboPlayerAdapter.boundViewHolders.elementAtOrNull(0)
        } else {
            null
        }
        return (super.getSelectedCameras() + selectedComboCamera).filterNotNull().toSet()
    }

    /**
     * Feeds the combo player. showTopCameraWithList calls this before it syncs the main list.
     */
    fun submitTopCameras(topCamera: List<CameraGroupModel>) {
        comboPlayerAdapter.submitList(topCamera)
    }
}
