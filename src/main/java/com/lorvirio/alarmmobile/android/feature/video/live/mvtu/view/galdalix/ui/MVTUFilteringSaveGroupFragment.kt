/*
 * Shows a bottom sheet of camera groups that the user can toggle, and acts as the view that a
 * FilterGroupsPresenter drives through CameraGroupListView callbacks. The presenter and the
 * selected-camera list are both built lazily from the fragment arguments. Presenter state is
 * restored in onCreate and saved in onSaveInstanceState, and groups are fetched only on first
 * creation. The presenter then calls back: showGroups installs the list and expands the sheet,
 * showEmptyState opens the next-step fragment, and hideGroups closes the stack. Group taps and the
 * apply button forward the index and the selected cameras to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui

import app.analytics5.PendoAnalytics
import app.analytics4.FilterNewGroup
import app.analytics4.FilterUpdateGroup
import app.analytics4.VideoSection
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base.StackableBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.os.BundleCompat
import app.ui.binding2.GaldaLixBinding
import featureflags.DelegatingFeatureFlags
import filter.GroupFilterAdapter
import app.video.filtergroups.FilterGroupsPresenter
import app.camera.filter2.CameraGroupListView
import kotlin.math.max
import app.resources2.DimenRes
import app.resources2.StyleIds

class MVTUFilteringSaveGroupFragment : StackableBottomSheetDialogFragment(), CameraGroupListView {

    companion object {
        /**
         * Stores both lists in the arguments under the keys that createPresenter and
         * createSelectedCameras read back, so they are still available after the fragment is
         * recreated.
         */
        fun newInstance(
            groupsList: ArrayList<FilterCameraGroup>,
            selectedCameras: ArrayList<CameraId>
        ): MVTUFilteringSaveGroupFragment {
            return MVTUFilteringSaveGroupFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("MVTU_STEP_2_GROUPS_LIST", groupsList)
                    putParcelableArrayList("MVTU_STEP_2_SELECTED_CAMERAS_LIST", selectedCameras)
                }
            }
        }
    }

    /**
     * Holds the view binding, which is non-null only from onCreateView to onDestroyView. The view
     * callbacks use safe calls, so presenter calls made outside that window do nothing.
     */
    private var binding: GaldaLixBinding? = null
    /**
     * On first access, which happens in onCreate, the presenter is built from the host activity's
     * contract and the groups in the arguments.
     */
    private val presenter: FilterGroupsPresenter by lazy { createPresenter() }
    private val selectedCameras: ArrayList<CameraId> by lazy { createSelectedCameras() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the presenter has its saved state back before
        // onViewCreated uses it.
        presenter.restoreState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflates through a clone of the inflater wrapped in the fragment theme, so the sheet's
        // views take that theme and not the host's.
        val styledInflater = inflater.cloneInContext(ContextThemeWrapper(requireContext(), StyleIds.FragmentTheme))
        binding = GaldaLixBinding.inflate(styledInflater, container, false)
        return binding!!.root
    }

    override fun setHeaderAlpha(alpha: Float) {
        binding?.newGroupButton?.alpha = alpha
    }

    override fun setFooterAlpha(alpha: Float) {
        binding?.applyButton?.alpha = alpha
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Groups are only refreshed on first creation, not when the fragment is recreated.
        if (savedInstanceState == null) {
            presenter.refreshGroups()
        }

        bindListeners()
        adjustImageHeight()

        presenter.onSaveClicked()
    }

    /**
     * Takes the parent of the binding root as the bottom sheet container, so the view must already
     * be attached to the dialog. It fits the sheet to its content, turns off dragging and opens it
     * fully expanded.
     */
    private fun setupBottomSheet() {
        val container = binding?.root?.parent as View
        val behavior = BottomSheetBehavior.from(container)
        behavior.isFitToContents = true
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getFirstVisibleItemIndex(): Int {
        val layoutManager = binding?.groupsRecycler?.layoutManager as? LinearLayoutManager
        // Returns 0 when there is no linear layout manager.
        return layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
    }

    /**
     * Smooth-scrolls by offset items from the first fully visible item, with the target clamped at
     * 0. For example, if the first visible item is 2 and the offset is -5, the target is 0.
     * Nothing happens in landscape or without a linear layout manager.
     */
    override fun scrollBy(offset: Int) {
        val recyclerView = binding?.groupsRecycler ?: return

        // Only scrolls in portrait orientation.
        if (recyclerView.context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val scroller = SlowSmoothScroller(recyclerView.context)
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                scroller.setTargetPosition(max(layoutManager.findFirstCompletelyVisibleItemPosition() + offset, 0))
                layoutManager.startSmoothScroll(scroller)
            }
        }
    }

    /**
     * Shows or hides only the disclaimer text; the groups recycler is not touched.
     */
    override fun setGroupsVisible(visibility: Boolean) {
        binding?.txtDisclaimer?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun scrollToPosition(position: Int) {
        val layoutManager = binding?.groupsRecycler?.layoutManager as? LinearLayoutManager
        // An offset of 0 lines the item's top up with the top of the list.
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun setLoadingVisible(visibility: Boolean) {
        binding?.loadingBar?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is told the sheet closed when the view goes; resetFilters follows later,
        // in onDestroy.
        presenter.onClosed()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.resetFilters()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun getLastVisibleItemIndex(): Int {
        val layoutManager = binding?.groupsRecycler?.layoutManager as? LinearLayoutManager
        // Returns RecyclerView.NO_POSITION here, not the 0 that getFirstVisibleItemIndex returns.
        return layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
    }

    override fun refresh() {
        // Rebinds the first getGroupCount items in place, without replacing the adapter.
        binding?.groupsRecycler?.adapter?.notifyItemRangeChanged(0, presenter.getGroupCount())
    }

    override fun showGroups(groups: List<FilterCameraGroup>?) {
        // Throws IllegalArgumentException if the list is null.
        requireNotNull(groups)
        // Each call sets a new layout manager and adapter, which resets the scroll position. Taps
        // pass the item index to onItemSelected.
        binding?.groupsRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GroupFilterAdapter(groups) { onItemSelected(it) }
        }

        // Configure the parent bottom sheet once the groups are shown.
        setupBottomSheet()
    }

    override fun showEmptyState() {
        // Opens the step-3 fragment on the parent fragment manager, passing the selected cameras.
        MVTUFilteringNewGroupFragment.newInstance(selectedCameras).show(parentFragmentManager, "FRAGMENT_FILTERING_GROUPS_STEP_3")
    }

    override fun hideGroups() {
        dismissStack()
    }

    /* PRIVATE */

    private fun bindListeners() {
        binding?.run {
            // The handlers ignore the clicked view. The new-group button leads to the select-all
            // hint, not to a save.
            imgCancel.setOnClickListener(::onCancelClick)
            newGroupButton.setOnClickListener(::onSaveClick)
            applyButton.setOnClickListener(::onNextClick)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        onSaveClicked()
    }

    private fun onNextClick(view: View) {
        goToNextStep()
    }

    private fun onItemSelected(index: Int) {
        presenter.onGroupToggled(index)
    }

    private fun goToNextStep() {
        // Logs the update-group event before handing the selected cameras to the presenter.
        PendoAnalytics.trackFeatureMenuEvent(VideoSection, FilterUpdateGroup.eventName)

        presenter.selectCameras(selectedCameras)
    }

    private fun createPresenter(): FilterGroupsPresenter {
        val alarmAppContract = (activity as MainActivity).alarmAppContract()
        // Falls back to an empty list if the arguments or the key are missing.
        val filterGroupsList = arguments
            ?.let { BundleCompat.getParcelableArrayList(it, "MVTU_STEP_2_GROUPS_LIST", FilterCameraGroup::class.java) }
            ?: ArrayList()

        return FilterGroupsPresenter(alarmAppContract, this, filterGroupsList)
    }

    private fun createSelectedCameras(): ArrayList<CameraId> {
        return arguments
            ?.let { BundleCompat.getParcelableArrayList(it, "MVTU_STEP_2_SELECTED_CAMERAS_LIST", CameraId::class.java) }
            ?: ArrayList()
    }

    /**
     * When the feature flag reports hidden, this clears the small image and uses the smaller
     * dimension; otherwise it uses the larger one. The height becomes 0 if there is no context,
     * and nothing changes if the footer is absent.
     */
    private fun adjustImageHeight() {
        val bind = binding ?: return
        bind.footer?.apply {
            imageSmall.layoutParams.height = (
                    context?.resources?.getDimension(
                        if (DelegatingFeatureFlags.isHidden()) {
                            imageSmall.setImageDrawable(null)

                            DimenRes.video_dimen_8
                        } else {
                            DimenRes.video_dimen_24
                        }
                    )
                    )?.toInt() ?: 0
        }
    }

    private fun onSaveClicked() {
        // Logs the new-group event, then asks the presenter to show the select-all hint.
        PendoAnalytics.trackFeatureMenuEvent(VideoSection, FilterNewGroup.eventName)

        presenter.showSelectAllHint()
    }
}
