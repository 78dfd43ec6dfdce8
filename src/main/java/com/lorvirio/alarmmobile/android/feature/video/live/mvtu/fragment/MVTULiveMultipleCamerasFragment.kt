/*
 * Shows a grid of live camera streams inside a tabbed parent screen. It forwards user actions and
 * child bottom-sheet events to a presenter cast as CameraListView, and the presenter calls back
 * through the show and hide methods here. createPresenter and createFragmentView build the
 * presenter and the camera view, then onViewCreated wires the tab-bar selection button, the
 * drag-and-drop controller and a GridLayoutManager. Column changes go through applySpanCount, so
 * spanCount and the grid manager stay in step while the combo recycler is shown or hidden. A
 * child-fragment lifecycle callback is registered in onCreate and removed in onDestroy so that
 * results from the stacked sheets reach this fragment.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import kotlin.math.max

import app.ui.binding2.FloatingTutorialBinding
import app.ui.binding2.MvtuMainBinding
import app.ui.binding2.ViewModeSelectorBinding
import app.layout.ButtonLayoutManager
import app.layout.LayoutDisplay
import app.layout.LayoutManagerState
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentInterfaces
import app.livecamera.MultipleLiveCameraFragmentConfig
import app.camera2.CameraGroupModel
import app.dranora.ui.CameraSelectionCallbacks
import app.dranora.ui.CameraSelectionView
import app.dranora.ui.setCloseAction
import app.dranora.ui.setRootVisible
import app.dranora.ui.showTitleAndContent
import app.resources2.StringResources
import app.threading.MainThreadHandler2
import app.ui.setAccessibilityRole
import app.camerafilter.applyToAll
import app.util3.ControlVisibilityTimer
import app.video.clips.ResolutionCapabilitiesHelper
import app.ambient.data.SystemGroupStoreDelegate
import app.googlesignin.GoogleSignInManager
import nest.properties.NestPropertiesManager
import app.recycler3.GroupSnapHelper
import di.AppModule

import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveMultipleCamerasFragment
import livevideo.CameraListView
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter.MVTUMultipleLiveViewPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderConfig
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.MVTUGaldaLixListFragment
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base.StackableBottomSheetParentCallbacks
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.LiveCameraFragmentView
import com.lorvirio.alarmmobile.android.fragment.AlarmTabsFragment

/**
 * Acts as its own CameraSelectionView, CameraSelectionCallbacks and debounce listener, so the
 * presenter, the selection UI and selectionThrottle all call back into this one instance.
 */
class MVTULiveMultipleCamerasFragment : LiveMultipleCamerasFragment(), CameraSelectionView,
    CameraSelectionCallbacks, ControlVisibilityTimer.DebounceListener<Any?> {

    /**
     * Nulled in onDestroyView; every use goes through a safe call, so callbacks that arrive
     * without a view do nothing.
     */
    private var binding: MvtuMainBinding? = null
    /**
     * Created lazily on the first hideLoading and added to the binding root; cleared with the view
     * so a new view gets a fresh overlay.
     */
    private var tutorialBinding: FloatingTutorialBinding? = null
    /**
     * Stays null when the parent has no selection bar, which turns startDragAndDrop into a no-op.
     */
    private var dragAndDropController: ButtonLayoutManager? = null
    /**
     * Kept as the concrete type so MVTU-specific calls such as submitTopCameras and clearCameras
     * can be made.
     */
    private var cameraView: MVTUMultipleLiveCameraFragmentView? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Attached to the recycler in setColumnCount and detached in showLoading by passing null.
     */
    private val itemTouchHelper by lazy { GroupSnapHelper() }
    /**
     * The same instance must be passed to both register and unregister, which the lazy property
     * guarantees.
     */
    private val backStackListener: FragmentManager.FragmentLifecycleCallbacks by lazy {
        StackableBottomSheetParentCallbacks(
            onStackClearedForAction = ::onCameraSelectionViewResult,
            onStackFragmentDetached = ::onCameraSelectionFragmentDetached,
        )
    }
    /**
     * Column count for the grid; starts at 1 and is what a newly created GridLayoutManager and the
     * span lookup read.
     */
    private var spanCount = 1

    /**
     * Re-resolved on every access; null when the parent is not AlarmTabsFragment or its binding is
     * gone.
     */
    private val tabsBinding: ViewModeSelectorBinding?
        get() = (parentFragment as? AlarmTabsFragment)?.binding?.selectionBar

    /**
     * Built with this fragment as listener and a 500 ms interval; its result arrives in
     * onDebounce.
     */
    private val selectionThrottle =
        ControlVisibilityTimer(MainThreadHandler2(), this, SHOW_CAMERA_LIST_DEBOUNCE)

    /**
     * These callbacks hard-cast the presenter to CameraListView, so a presenter without that
     * interface throws ClassCastException.
     */
    override fun onBack() {
        (presenter as CameraListView).hideControls()
    }

    override fun onConfirm() {
        (presenter as CameraListView).showPermissionDenied()
    }

    override fun onDismiss() {
        (presenter as CameraListView).showStreamEnded()
    }

    override fun onRetry() {
        (presenter as CameraListView).showStreamEnded()
    }

    /**
     * Reads the accent colour and resolution through requireContext, so it must run while the
     * fragment is attached.
     */
    override fun createPresenter(): MVTUMultipleLiveViewPresenterImpl {
        return MVTUMultipleLiveViewPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            GoogleSignInManager,
            NestPropertiesManager,
            "Feature Screen",
            AppModule(),
            false,
            false,
            getString(StringResources.all_cameras_group),
            getOpenEyeStreamResponses(),
            getCameraResolutionResponses(),
            alarmApplication.accountInfo.getAccentColor(requireContext()),
            ResolutionCapabilitiesHelper(requireContext()).resolution
        )
    }

    /**
     * Reads viewHolder and presenter, so both must already exist when this is called.
     */
    override fun createFragmentView(): LiveCameraFragmentView {
        val liveCameraInterfaces = LiveCameraFragmentInterfaces(
            delegate = this,
            dialogDisplayer = this,
            snackbarController = this,
            mvpHandler = MainThreadHandler2(),
            null
        )
        val cameraView = MVTUMultipleLiveCameraFragmentView(
            viewHolder,
            presenter as MultipleLiveVideoPresenter,
            liveCameraInterfaces,
            alarmApplication,
            false,
            MultipleLiveCameraFragmentConfig().liveCameraFragmentConfig.apply {
                comingFromFeatureScreen = true
            })
        this.cameraView = cameraView
        return cameraView
    }

    /**
     * noColumns is ignored here; columns are applied through applySpanCount instead.
     */
    override fun setColumnCount(noColumns: Int) {
        itemTouchHelper.attachToRecyclerView(viewHolder.recyclerView)
    }

    /**
     * extraData is ignored; the call always opens the group filtering sheet, whose outcome comes
     * back through backStackListener.
     */
    override fun restoreState(extraData: Bundle) {
        MVTUGaldaLixListFragment.newInstance()
            .show(childFragmentManager, "FRAGMENT_FILTERING_GROUPS_STEP_1")

    }

    /**
     * A null bundle is replaced by an empty one before the sheet is shown.
     */
    override fun showCameraSelectionView(savedInstanceState: Bundle?) = restoreState(savedInstanceState ?: Bundle())

    override fun saveState(extraData: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With recursive set to false, only direct children of childFragmentManager are observed.
        childFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
    }

    override fun onCloseRequested() {
        (presenter as CameraListView).showStreamEnded()
    }

    override fun onDashboardShown() {
    }

    override fun onDashboardHidden() {
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveCameraFragmentBindingAdapter {
        // The binding is kept for showReorderConfig, the tutorial overlay and the combo recycler
        // visibility.
        binding = MvtuMainBinding.inflate(inflater, container, false)
        return LiveCameraFragmentBindingAdapter(
            mvtuMainBinding = binding
        )
    }

    override fun onViewCreated(content: View, savedInstanceState: Bundle?) {
        // The controller and the orientation in LayoutManagerState are set before
        // super.onViewCreated so they already exist when it runs; startDragAndDrop then reapplies
        // the layout afterwards.
        setupDragAndDrop()
        cameraView?.let {
            LayoutManagerState.updateOrientation(
                it.viewContext.resources.configuration.orientation,
                it.viewContext
            )
        }
        super.onViewCreated(content, savedInstanceState)
        startDragAndDrop()
        setupSelectionButton()
        setupCameraViewCallbacks()
        // This runs after super, so viewHolder.recyclerView is available. Whatever layout
        // manager was set earlier is replaced.
        setupRecyclerLayout()
    }

    /**
     * Tells the presenter whether this pause comes from a configuration change; it passes false
     * when the fragment has no activity.
     */
    override fun onPause() {
        (presenter as? CameraListView)?.onConfigurationChange(
            activity?.isChangingConfigurations  ?: false)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tutorialBinding = null
        binding = null
    }

    override fun showReorderConfig(reorderConfig: MVTUReorderConfig) {
        val recyclerView = binding?.cameraRecycler
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so max
        // clamps it, for example -1 becomes 0; a missing grid manager also yields 0.
        reorderConfig.scrollPosition =
            max((recyclerView?.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0, 0)
        // The config travels as a Parcelable under the key the drag-and-drop fragment reads.
        openFragment(MVTUDragAndDropCamerasFragment.newInstance(Bundle().apply {
            putParcelable("mvtuVideoReorderConfigKey", reorderConfig)
        }), true)
    }

    override fun showRecyclerBriteVio(recyclerBriteVio: List<CameraGroupModel>) {
        cameraView?.addBriteVio(recyclerBriteVio)
    }

    override fun showLoading() {
        itemTouchHelper.attachToRecyclerView(null)
    }

    override fun hideLoading() {
        // Inflates only once, then shows the overlay on every hideLoading.
        inflateTutorialOverlay()
        tutorialBinding?.setRootVisible(true)
    }

    override fun showCameraList(recyclerBriteVio: List<CameraGroupModel>, position: Int) {
        // The presenter gets the count after the base class has shown the list.
        super.showCameraList(recyclerBriteVio, position)
        (presenter as CameraListView).showCameraCount(recyclerBriteVio.size)
    }

    fun startDragAndDrop() {
        dragAndDropController?.reapplyCurrentLayout()
    }

    private fun setupSelectionButton() {
        tabsBinding?.selectedCamerasTxt?.let {
            it.contentDescription = getString(StringResources.mvtu_camera_selection_button_text_accessibility)
            it.setAccessibilityRole(getString(StringResources.accessibility_role_dropdown))
            it.setOnClickListener { view -> onSelectionButtonClick(view) }
        }
    }

    private fun setupDragAndDrop() {
        tabsBinding?.let {
            // Requires the host activity to be MainActivity; the cast throws otherwise.
            dragAndDropController =
                ButtonLayoutManager(it, this, (activity as MainActivity).isTabletLandscapeMode())
        }
    }

    private fun setupRecyclerLayout() {
        // A new manager replaces any earlier one each time the view is created and starts from the
        // current spanCount.
        gridLayoutManager = GridLayoutManager(viewHolder.recyclerView.context, spanCount)
        viewHolder.recyclerView.layoutManager = gridLayoutManager

        LayoutManagerState.also {
            // The COMBO layout shows the combo recycler and other layouts hide it, but both paths
            // set the columns from the layout.
            if (it.getCurrentLayout() == LayoutDisplay.COMBO) {
                showCameraSelectionAndSetColumns(it.getCurrentLayout().columns)
            } else {
                hideCameraSelectionAndSetColumns(it.getCurrentLayout().columns)
            }
        }

        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: with 4 cameras, positions 4 and 5 span the whole row (getSpanCount) and
            // every other item takes STACKED.columns spans; with no cameraView both values are
            // null and nothing matches.
            override fun getSpanSize(position: Int): Int {
                val previewPosition = cameraView?.getCameraCount()
                val filterPosition = previewPosition?.plus(1)

                return if (listOf(
                        previewPosition,
                        filterPosition
                    ).contains(position)
                ) getSpanCount() else LayoutDisplay.STACKED.columns
            }
        }
    }

    private fun setupCameraViewCallbacks() {
        // Any item event asks the presenter to show its overlays.
        cameraView?.itemListener = { (presenter as CameraListView).showOverlays() }
    }

    private fun inflateTutorialOverlay() {
        // The guard keeps repeated hideLoading calls from adding a second overlay to the root.
        if (tutorialBinding == null) {
            // Inflated with attachToRoot false and then added explicitly by addView below.
            tutorialBinding = FloatingTutorialBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding?.root,
                false
            )
            binding?.root?.addView(tutorialBinding?.root)
            tutorialBinding?.showTitleAndContent(
                getString(StringResources.mvtu_tutorial_customize_your_view),
                getString(StringResources.mvtu_tutorial_tap_and_hold)
            )
            tutorialBinding?.setCloseAction { (presenter as CameraListView).showLoading() }
        }
    }

    private fun onSelectionButtonClick(view: View) {
        (presenter as CameraListView).showError()
    }

    private fun onCameraSelectionViewResult() {
        (presenter as? CameraListView)?.apply {
            showFullscreen()
            hideOverlays()
        }
    }

    private fun onCameraSelectionFragmentDetached() {
        (presenter as? CameraListView)?.showRetry()
    }

    /**
     * Keeps the field and the live manager equal; a later view starts from the field.
     */
    private fun applySpanCount(columns: Int) {
        spanCount = columns
        gridLayoutManager?.spanCount = columns
    }

    private fun showCameraSelectionAndSetColumns(noColumns: Int) {
        binding?.comboPlayerRecycler?.visibility = View.VISIBLE
        applySpanCount(noColumns)
    }

    private fun hideCameraSelectionAndSetColumns(noColumns: Int) {
        binding?.comboPlayerRecycler?.visibility = View.GONE
        applySpanCount(noColumns)
    }

    override fun showBriteVio(
        topCamera: List<CameraGroupModel>,
        cameraList: List<CameraGroupModel>
    ) {
        cameraView?.apply {
            // Players are released and adapters refreshed before the presenter receives the new
            // lists.
            releasePlayers()
            refreshAdapters(true)
        }
        (presenter as CameraListView).showCameras(topCamera, cameraList)
    }

    override fun showMessage(text: String) {
        tabsBinding?.selectedCamerasTxt?.text = text
    }

    override fun showTopCameras(topCamera: List<CameraGroupModel>) {
        cameraView?.submitTopCameras(topCamera)
    }

    override fun showAllCameras(
        noColumns: Int,
        topCamera: List<CameraGroupModel>,
        cameraList: List<CameraGroupModel>
    ) {
        showCameraSelectionAndSetColumns(noColumns)
        cameraView?.showTopCameraWithList(topCamera, cameraList)
        // The value is ignored by onDebounce, which only makes the camera view visible.
        selectionThrottle.trigger(true)
    }

    override fun showCameras(noColumns: Int, cameraList: List<CameraGroupModel>) {
        hideCameraSelectionAndSetColumns(noColumns)
        cameraView?.showCameraList(cameraList)
        selectionThrottle.trigger(true)
    }

    fun resetCameraView() {
        // Hides the tutorial overlay and empties the camera view without touching the column
        // settings.
        tutorialBinding?.setRootVisible(false)
        cameraView?.clearCameras()
    }

    override fun hideCameraSelection() {
        // Only the tutorial overlay is hidden; the combo recycler visibility is left unchanged.
        tutorialBinding?.setRootVisible(false)
    }

    override fun onDebounce(value: Any?) {
        cameraView?.setVisible(true)
    }

    /**
     * Nothing happens when a debounce is scheduled; only the fired event matters.
     */
    override fun onScheduled(scheduledValue: Any?) {}

    override fun setCameraListVisible(visible: Boolean) {
        tabsBinding?.let {
            val text = it.selectedCamerasTxt
            val chevron = it.selectedCamerasChevron
            // The text and chevron are toggled together and use GONE, so they take no space while
            // hidden.
            applyToAll(
                arrayOf<View>(text, chevron)
            ) { visibility = if (visible) View.VISIBLE else View.GONE }
        }
    }

    /**
     * Read by the span lookup so full-row items follow the current column count.
     */
    fun getSpanCount() = spanCount

    companion object {
        private const val SHOW_CAMERA_LIST_DEBOUNCE = 500L

        fun newInstance(bundle: Bundle?): MVTULiveMultipleCamerasFragment {
            val fragment = MVTULiveMultipleCamerasFragment()
            // A null bundle becomes an empty one, so the fragment always has arguments.
            fragment.setArguments(bundle ?: Bundle())
            fragment.removePresenter()
            return fragment
        }
    }
}
