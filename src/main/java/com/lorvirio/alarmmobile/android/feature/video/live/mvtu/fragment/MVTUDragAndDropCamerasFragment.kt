/*
 * Shows the cameras from an MVTUReorderConfig, taken from the fragment arguments, in a grid that
 * the user can reorder by dragging. An apply menu item then passes the new order to the presenter.
 * onCreateView inflates the list binding. onViewCreated reads the config and wires the adapter,
 * the ItemTouchHelper, a grid layout manager sized to the display's columns and a spacing
 * decoration. showLoading lazily adds a tutorial overlay over the list, and closing that overlay
 * calls the presenter's reset.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.reorder.MVTUReorderAdapter
import app.video.sellanor.CameraGroupActions
import app.ui.binding2.CamerasListBinding
import app.ui.binding2.FloatingTutorialBinding
import itemtouch.SwipeDragCallback
import app.layout.LayoutDisplay
import app.ambient.data.SystemGroupStoreDelegate
import resources.R
import video.livecameragroups.BriteVioPermissionRule
import app.dranora.ui.setCloseAction
import app.dranora.ui.setRootVisible
import app.dranora.ui.showSingleContent

import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter.MVTUDragAndDropCamerasPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter.MVTUDragAndDropCamerasPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderConfig
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.MVTUDragAndDropCamerasView
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp

/**
 * Fragment for dragging and dropping cameras to reorder them in MVTU.
 */
class MVTUDragAndDropCamerasFragment : BaseVideoFragmentMvp<CameraGroupActions, MVTUDragAndDropCamerasView, MVTUDragAndDropCamerasPresenter>(),
    MVTUDragAndDropCamerasView {

    /**
     * Stays null until setupRecycler runs, and stays null for good if the arguments carry no
     * config.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing outside the view's lifetime.
     */
    private var binding: CamerasListBinding? = null
    /**
     * Also serves as the already-inflated flag for inflateTutorial; it is cleared with the view,
     * so a recreated view gets a fresh overlay.
     */
    private var tutorialBinding: FloatingTutorialBinding? = null

    override fun getTitleId(): Int = R.string.mvtu_edit_stream_order_text

    override fun getTitleString(): String = getString(R.string.mvtu_edit_stream_order_text)

    override fun isTitleHidden(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun shouldRegisterListener(): Boolean = true

    override fun createPresenter(): MVTUDragAndDropCamerasPresenter =
        MVTUDragAndDropCamerasPresenterImpl(alarmApplication)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the list binding's root becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = CamerasListBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    /**
     * Inflates the tutorial overlay once and adds it on top of the camera list.
     */
    private fun inflateTutorial() {
        if (tutorialBinding == null) {
            val inflater = LayoutInflater.from(requireContext())
            // The root is passed only for layout params. The overlay is then added by hand as the
            // root's last child, so it draws above the list.
            val binding = FloatingTutorialBinding.inflate(inflater, this.binding?.root, false)
            this.binding?.root?.addView(binding.root)
            tutorialBinding = binding

            binding.showSingleContent(getString(R.string.mvtu_tutorial_drag_any_video))
            binding.setCloseAction { (presenter as MVTUDragAndDropCamerasPresenter).reset() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are null or lack this key, no adapter or layout manager is set and the
        // list stays empty.
        val reorderConfig = arguments?.let {
            BundleCompat.getParcelable(it, "mvtuVideoReorderConfigKey", MVTUReorderConfig::class.java)
        }
        reorderConfig?.let { setupRecycler(it) }
    }

    private fun setupRecycler(reorderConfig: MVTUReorderConfig) {
        binding?.camerasList?.let { camerasList ->
            val reorderAdapter = MVTUReorderAdapter({
                // Hook up the view holder changes.
                itemTouchHelper?.startDrag(it)
            })
            // Send the cameras to the adapter for rendering.
            reorderAdapter.replaceCameras(
                reorderConfig.simpleCameras.toMutableList()
            )

            val itemTouchCallback: SwipeDragCallback = SwipeDragCallback(reorderAdapter)
            val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
            itemTouchHelper.attachToRecyclerView(camerasList)

            // Kept in the field so the adapter callback above can reach it
            this.itemTouchHelper = itemTouchHelper

            camerasList.adapter = reorderAdapter
            // The span count equals the display's column count, so an item with span equal to that
            // count takes a full row.
            val layoutManager = GridLayoutManager(camerasList.context, reorderConfig.currentDisplayEnum.columns)
            // Only COMBO needs per-position spans; in every other layout each item takes one span.
            if (reorderConfig.currentDisplayEnum == LayoutDisplay.COMBO) {
                layoutManager.spanSizeLookup = ComboSpanSizeLookup(reorderConfig)
            }
            camerasList.layoutManager = layoutManager
            // Restores the scroll offset carried in the config.
            camerasList.scrollToPosition(reorderConfig.scrollPosition)
            val spacing: Int = camerasList.resources.getDimension(R.dimen.video_dimen_8).toInt()
            camerasList.addItemDecoration(SpacingDecoration(reorderConfig.currentDisplayEnum, spacing))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tutorialBinding = null
        binding = null
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        val briteVioPermission = SystemGroupStoreDelegate()
            .checkPermission(BriteVioPermissionRule())

        if (briteVioPermission) {
            // The adapter is captured when the menu is built. If no adapter was set, the reference
            // is null and the click does nothing.
            val reorderAdapter = binding?.camerasList?.adapter as? MVTUReorderAdapter

            val menuItem = addSimpleMenuItem(
                menu,
                Menu.FIRST,
                R.string.mvtu_apply_button_text
            ) {
                // The list is read at click time, so it reflects every drag made since the menu
                // was built.
                val camerasToUse = reorderAdapter?.cameras
                camerasToUse?.let {
                    presenter?.updateCameraOrder(it)
                }
            }
            super.setMenuItemAlpha(menuItem, true)
        }
    }

    override fun showLoading() {
        inflateTutorial()
        tutorialBinding?.setRootVisible(true)
    }

    override fun showEmptyState() {
        tutorialBinding?.setRootVisible(false)
    }

    override fun showError() {
        clearFilters()
    }

    /**
     * Gives every item left and bottom spacing, but top spacing only to positions in the first row
     * of the given layout.
     */
    class SpacingDecoration(
        private val displayEnum: LayoutDisplay,
        private val spacing: Int
    ) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only items of the first row get spacing on top.
            val top: Int

            // Holds the adapter position, not a true column. A view with no position yields -1 and
            // falls to the else branch. For example, with GRID_3, position 2 gets top spacing and
            // position 4 gets 0.
            val column = parent.getChildAdapterPosition(view)
            when (displayEnum to column) {
                LayoutDisplay.GRID_2_P to 0,
                LayoutDisplay.GRID_2_L to 0 -> {
                    top = spacing
                }

                LayoutDisplay.GRID_2_P to 1,
                LayoutDisplay.GRID_2_L to 1 -> {
                    top = spacing
                }

                LayoutDisplay.GRID_3 to 0, LayoutDisplay.GRID_3 to 1, LayoutDisplay.GRID_3 to 2 -> {
                    top = spacing
                }

                // For COMBO and STACKED, only position 0 gets top spacing; in COMBO that is the
                // full-width first item.
                LayoutDisplay.COMBO to 0, LayoutDisplay.STACKED to 0 -> {
                    top = spacing
                }

                else -> {
                    top = 0
                }
            }

            outRect.top = top
            // There is no right offset, so the right edge of each item has no gap.
            outRect.left = spacing
            outRect.bottom = spacing
        }
    }

    companion object {
        /**
         * The bundle is stored as given; onViewCreated expects it to hold the config under
         * "mvtuVideoReorderConfigKey".
         */
        fun newInstance(
            args: Bundle?
        ): MVTUDragAndDropCamerasFragment = MVTUDragAndDropCamerasFragment().apply {
            arguments = args
        }
    }
}
