/*
 * A bottom sheet that lists camera groups and single cameras in two stacked lists, with an
 * optional search bar, a new-group button and an apply button. A GaldaLixPresenter is built with
 * this fragment as its view, and it drives the screen through the overridden CameraFilterView
 * callbacks, such as visibility toggles, scrolling and refreshes. The binding exists only from
 * onCreateView to onDestroyView, so every view access goes through a null check. In portrait,
 * adjustHeights divides the usable screen height between the two lists, and it runs again whenever
 * the search bar, the new-group button or the empty state changes. Presenter state is saved and
 * restored through the fragment's own instance-state bundle.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewUtils
import app.ui.binding2.GaldaLixBinding2
import app.camera.filter2.CameraFilterView
import app.camerafilter.FilterChangeListener
import app.camerafilter.RecyclerScrollListener
import app.analytics4.FilterSearch
import app.analytics4.VideoSection
import app.analytics5.PendoAnalytics
import app.dranora.ui.groupsLayoutManager
import app.dranora.ui.topLayoutManager
import app.dranora.ui.setGroupsVisible
import app.recycler3.RecyclerHeightCalculator
import app.recycler3.RecyclerHeightParams
import app.resources2.DimenRes
import app.resources2.StyleIds
import app.video.filtergroups.GaldaLixPresenter
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base.StackableBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import featureflags.DelegatingFeatureFlags
import filter.CameraFilterAdapter
import filter.GroupFilterAdapter
import galdalix.applyRecyclerHeights
import galdalix.measureGroupsViewHeight
import galdalix.observeKeyboardVisibility
import galdalix.setClickListeners

/**
 * Implements CameraFilterView so the presenter can call back into the screen, and
 * FilterChangeListener, whose only effect here is a re-layout.
 */
class MVTUGaldaLixListFragment : StackableBottomSheetDialogFragment(), CameraFilterView,
    FilterChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every view callback
     * does nothing.
     */
    private var binding: GaldaLixBinding2? = null
    /**
     * Built on first use, which must happen while the fragment is attached to a MainActivity,
     * because createViewModel casts the host activity.
     */
    private val viewModel: GaldaLixPresenter by lazy { createViewModel(this) }
    /**
     * Measured once from the context and reused as the fixed part of the height split;
     * requireContext throws if it is first read while the fragment is detached.
     */
    private val contentInset by lazy { computeScreenOffset(this) }
    private var saveGroupFragment: MVTUFilteringSaveGroupFragment? = null
    private var touchListener: RecyclerScrollListener? = null
    private val layoutHelper: RecyclerHeightCalculator by lazy { createLayoutHelper() }
    /**
     * Written by the height calculator's saveExtraSpaceHeight callback, and null until the first
     * portrait height pass.
     */
    private var selectedIndex: Int? = null

    /**
     * Runs only in portrait, so in landscape the list heights keep whatever the layout gives them.
     */
    private fun adjustHeights() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // This space is counted only when the search bar is hidden. With a null binding the
            // comparison is null == false, which is false, so the result is 0.
            val searchBarHeight = if (binding?.mvtuSearchBarContainer?.isVisible == false && context != null) {
                context?.let {
                    it.resources.getDimensionPixelSize(DimenRes.video_dimen_72)
                } ?: 0
            } else {
                0
            }

            // Counted only when the new-group button is visible; a null binding or context gives
            // 0.
            val newGroupButtonHeight =
                if (binding?.btnNewGroup?.isVisible == true && context != null) {
                    context?.let {
                        it.resources.getDimensionPixelSize(DimenRes.video_dimen_56)
                    } ?: 0
                } else {
                    0
                }

            // The calculator takes the group and camera counts, the row size and the fixed and
            // optional heights. It writes the results back through applyRecyclerHeights on this
            // binding and reports its extra-space value into selectedIndex.
            binding?.let {
                layoutHelper.distributeHeights(
                    RecyclerHeightParams(
                        groupsNo = viewModel.groupCount,
                        camerasNo = viewModel.memberCount,
                        cellSize = context?.let { ctx ->
                            ctx.resources.getDimensionPixelSize(DimenRes.video_dimen_48)
                        } ?: 0,
                        staticHeight = contentInset,
                        newGroupButtonHeight = newGroupButtonHeight,
                        spaceLeftBySearchBar = searchBarHeight,
                        screenHeight = getAvailableHeight()
                    ),
                    adjustRecyclerViewsHeight = it::applyRecyclerHeights,
                    saveExtraSpaceHeight = { selectedIndex = it }
                )
            }
        }
    }

    /**
     * Copies the presenter's lists into ArrayLists for the factory, shows the child sheet on
     * childFragmentManager under a fixed tag and keeps a reference to it.
     */
    private fun showSaveGroupFragment() {
        saveGroupFragment = MVTUFilteringSaveGroupFragment.newInstance(
            ArrayList(viewModel.getBriteVio()),
            ArrayList(viewModel.selectedCameraIds),
        ).apply {
            show(
                childFragmentManager,
                "FRAGMENT_FILTERING_GROUPS_STEP_2"
            )
        }
    }

    private fun computeScreenOffset(
        fragment: MVTUGaldaLixListFragment,
    ) = fragment.requireContext().measureGroupsViewHeight()

    private fun createViewModel(
        fragment: MVTUGaldaLixListFragment
    ): GaldaLixPresenter {
        // Precondition: the host must be MainActivity, otherwise this cast throws
        // ClassCastException.
        val alarmAppContract = (fragment.activity as MainActivity).alarmAppContract()
        return GaldaLixPresenter(fragment, alarmAppContract)
    }

    /**
     * Holds only positive results, so a zero read before the action bar is measured is retried on
     * the next call.
     */
    private var cachedToolbarHeight: Int? = null

    private fun getToolbarHeight(): Int {
        cachedToolbarHeight?.let { return it }

        var toolbarHeight = 0

        val typedValue = TypedValue()
        // The theme's actionBarSize attribute is tried first and converted to pixels. If it does
        // not resolve, the live support action bar height is used.
        if (requireActivity().theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, typedValue, true)) {
            toolbarHeight =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        } else if (activity is MainActivity) {
            (activity as MainActivity).supportActionBar?.let {
                toolbarHeight = it.height
            }
        }

        if (toolbarHeight > 0) {
            cachedToolbarHeight = toolbarHeight
        }

        return toolbarHeight
    }

    /**
     * Returns the window height minus the toolbar and the navigation bar. For example, 2400 − 168
     * − 63 gives 2169. It returns 0 when the host is not MainActivity.
     */
    private fun getAvailableHeight(): Int {
        val  activity = (activity as? MainActivity) ?: return 0

        var navigationBarHeight = 0
        val height: Int

        // On API 30 and later, this uses the current window bounds and the navigation bar insets,
        // read even when the bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = activity.windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars(),
            )
            navigationBarHeight = insets.bottom
            height = metrics.bounds.height()
        } else {
            // Root insets can be null before the decor view is attached, and the navigation height
            // then stays 0.
            val insets = activity.window.decorView.rootWindowInsets
            if (insets != null) {
                // API 29 reads the bottom gesture inset, and older versions read the stable bottom
                // inset.
                navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    insets.systemGestureInsets.bottom
                } else {
                    insets.stableInsetBottom
                }
            }

            val metrics = android.util.DisplayMetrics()

            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            height = metrics.heightPixels
        }

        val toolbarHeight = getToolbarHeight()

        return height - toolbarHeight - navigationBarHeight
    }

    /**
     * The bar is shown, and its listeners are attached, only when the presenter reports many
     * cameras.
     */
    private fun updateSearchVisibility() {
        binding?.mvtuSearchBarContainer?.isVisible = viewModel.hasManyCameras()
        if (viewModel.hasManyCameras()) {
            setupSearchView()
        }
    }

    private fun setupSearchView() {
        binding?.mvtuSearchBar?.apply {
            // beforeTextChanged logs a search analytics event on every edit, and afterTextChanged
            // passes the full text to the presenter.
            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    PendoAnalytics.trackFeatureMenuEvent(VideoSection, FilterSearch.eventName)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onSearchQueryChanged(s.toString())
                }
            })

            cancelImage.setOnClickListener {
                viewModel.onClearSearch()
            }
        }
    }

    /**
     * Returns the first fully visible position in the groups list, or 0 when the binding or layout
     * manager is missing. The library returns −1 when no row is fully visible.
     */
    override fun getFirstVisibleItemIndex(): Int =
        binding?.let {
            it.groupsLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        } ?: 0

    /**
     * Toggles only the no-cameras message.
     */
    override fun setToolbarVisible(visibility: Boolean) {
        binding?.let { it.noCamerasText.isVisible = visibility }
    }

    override fun scrollToPosition(index: Int) {
        binding?.let {
            it.groupsLayoutManager?.scrollToPositionWithOffset(index, 0)
        }
    }

    override fun setAlpha(opacity: Float) {
        binding?.let { it.btnApply.alpha = opacity }
    }

    /**
     * The presenter is told after the fragment's own destroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDismissed()
    }

    /**
     * In portrait the apply button is always shown and the argument is ignored. In landscape, or
     * with no context, it follows the argument.
     */
    override fun setFilterVisible(visible: Boolean) {
        binding?.let { binding ->
            binding.btnApply.visibility = if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                /**
                 * We should always display button when in portrait Mode.
                 */
                View.VISIBLE
            } else {
                if (visible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun onFiltersChanged() {
        binding?.root?.requestLayout()
    }

    /**
     * Rebuilds the adapters, search bar, click handlers and keyboard observer before the height
     * pass, because adjustHeights reads the search bar and button visibility set in these steps.
     */
    override fun clearQuery() {
        setupRecyclerViews()
        updateSearchVisibility()
        // Set up click listeners and observers
        binding?.setClickListeners(
            btnNewGroupAction = { onSaveClick(it) },
            imgCancelAction = { onCloseClick(it) },
            clearSelectionAction = { onResetClick(it) },
            btnApplyAction = { onApplyClick(it) }
        )
        // Passes a lambda, so the observer reads selectedIndex when it runs and sees values the
        // calculator writes later.
        binding?.observeKeyboardVisibility { getSelectedIndex() }
        // Now adjust heights after everything is set up
        adjustHeights()
    }

    /**
     * Falls back to 1 until the calculator has reported a value.
     */
    private fun getSelectedIndex(): Int {
        return selectedIndex ?: 1
    }

    private fun onSaveClick(view: View) {
        showSaveGroupFragment()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onResetClick(view: View) {
        viewModel.resetSelection()
    }

    /**
     * The whole sheet stack closes only when the presenter reports a successful save; otherwise
     * this sheet stays open.
     */
    private fun onApplyClick(view: View) {
        if (viewModel.saveSelection()) {
            dismissStack()
        }
    }

    /**
     * Only hides the soft keyboard, with the root view as the anchor.
     */
    override fun dismissFilters() {
        binding?.root?.let { root ->
            ViewUtils.hideKeyboard(root, ViewUtils.getKeyboardTarget(root))
        }
    }

    /**
     * setText fires the attached TextWatcher, so the presenter also receives onSearchQueryChanged
     * and an analytics event.
     */
    override fun setSearchQuery(newQuery: String?) {
        binding?.let { binding ->
            binding.mvtuSearchBar.searchField.setText(newQuery)
        }
    }

    /**
     * The button's height is part of the height split, so the heights are recomputed right after
     * the toggle.
     */
    override fun setProgressVisible(visibility: Boolean) {
        binding?.let { binding ->
            binding.btnNewGroup.isVisible = visibility
        }
        adjustHeights()
    }

    override fun setLoadingVisible(visibility: Boolean) {
        binding?.let {
            it.loadingBar.isVisible = visibility
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into the same bundle after the superclass has saved its own state.
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh start calls onStart here. After recreation the presenter instead restores in
        // onViewStateRestored, which runs after this method.
        viewModel.onRefreshRequested()
        adjustHeights()
        if (savedInstanceState == null) {
            viewModel.onStart()
        }
        // The root's parent is the bottom-sheet container; the sheet is fixed fully expanded and
        // cannot be dragged away.
        BottomSheetBehavior.from(binding?.root?.parent as View).apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        adjustBannerHeight()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.restoreState(savedInstanceState)
    }

    /**
     * Returns early without a binding. One RecyclerScrollListener serves both lists, and it is
     * stored so onDestroyView can detach it.
     */
    private fun setupRecyclerViews() {
        val recyclers = binding?.let {
            mutableListOf(it.groupsRecycler, it.camerasRecycler)
        } ?: return
        val touchListener = RecyclerScrollListener(recyclers, this).apply {
            recyclers.forEach { recyclerView ->
                recyclerView.addOnItemTouchListener(this)
                recyclerView.layoutManager = LinearLayoutManager(this@MVTUGaldaLixListFragment.context)
            }
        }

        this.touchListener = touchListener

        // A group tap selects the group, saves and closes the whole stack at once, while a camera
        // tap only passes its index to the presenter.
        binding?.groupsRecycler?.adapter = GroupFilterAdapter(viewModel.getBriteVio()) {
            viewModel.onGroupClicked(it)
            viewModel.saveSelection()
            dismissStack()
        }

        binding?.camerasRecycler?.adapter = CameraFilterAdapter(viewModel.getCameraMembers()) { index ->
            viewModel.onMemberClicked(index)
        }
    }

    override fun scrollToIndex(index: Int) {
        binding?.let {
            it.topLayoutManager?.scrollToPositionWithOffset(index, 0)
        }
    }

    override fun setEmptyViewVisible(visibility: Boolean) {
        binding?.let {
            it.setGroupsVisible(
                groupsVisible = visibility
            )
            adjustHeights()
        }
    }

    private fun createLayoutHelper() = RecyclerHeightCalculator()

    /**
     * Each adapter refreshes through its own method, and other adapter types are left alone.
     */
    override fun resetFilters() {
        binding?.camerasRecycler?.adapter?.let {
            (it as? CameraFilterAdapter)?.refresh()
        }
        binding?.groupsRecycler?.adapter?.let {
            (it as? GroupFilterAdapter)?.refresh()
        }
    }

    /**
     * Rebinds every row, using the presenter's current group and camera counts as the range sizes.
     */
    override fun refreshContent() {
        binding?.let { binding ->
            binding.groupsRecycler.adapter?.notifyItemRangeChanged(0, viewModel.groupCount)
            binding.camerasRecycler.adapter?.notifyItemRangeChanged(0, viewModel.memberCount)
        }
    }

    /**
     * Returns the first fully visible position of the list behind topLayoutManager, or 0 without a
     * binding.
     */
    override fun getItemCount() =
        binding?.let {
            it.topLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        } ?: 0

    override fun setRefreshEnabled(visible: Boolean) {
        binding?.mvtuSearchBar?.cancelImage?.isVisible = visible
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // Inflates through a FragmentTheme wrapper, so the views take that theme and not the
        // dialog's theme.
        val context = ContextThemeWrapper(requireActivity(), StyleIds.FragmentTheme)
        val themedInflater = inflater.cloneInContext(context)
        binding = GaldaLixBinding2.inflate(themedInflater, container, false)

        return binding!!.root
    }

    /**
     * The scroll listener is detached and the presenter told to reload before the binding is
     * dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        touchListener?.clearRecyclers()
        viewModel.onReloadRequested()
        binding = null
    }

    companion object {
        fun newInstance(args: Bundle? = null): MVTUGaldaLixListFragment {
            return MVTUGaldaLixListFragment().apply {
                // Uses an empty Bundle when none is given, so arguments is never null.
                arguments = args ?: Bundle()
            }
        }
    }

    /**
     * When the feature flag reports hidden, the small image's drawable is removed and its height
     * set from the 8 dimension; otherwise the 24 dimension is used. With no context, the height
     * becomes 0.
     */
    private fun adjustBannerHeight() {
        binding?.brandedFooter?.let {
            val layoutParams = it.imageSmall.layoutParams
            layoutParams.height = context?.resources?.let { res ->
                val height = if (DelegatingFeatureFlags.isHidden()) {
                    it.imageSmall.setImageDrawable(null)
                    DimenRes.video_dimen_8
                } else {
                    DimenRes.video_dimen_24
                }
                res.getDimension(height).toInt()
            } ?: 0
        }
    }
}
