/*
 * Shows the camera groups in a list and hands every user action to the presenter: row clicks and
 * checks, the Edit, Delete and Save menu items, the add button, and the back and up buttons. The
 * presenter drives the screen through the ManageBriteVioView methods. Those methods toggle menu
 * items, the add button and the empty label, replace the rows, and attach or detach drag
 * reordering. Call order matters. onViewCreated must build the adapter and touch helper before the
 * presenter calls showBriteVio or setReorderEnabled. The menu items stay null until inflateMenu
 * runs, so earlier visibility calls do nothing, and inflateMenu ends with refreshToolbar so the
 * new items pick up the current mode.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.manage


import com.lorvirio.alarmmobile.presentation.fragment.addMenuItemDefaultVisible
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.lorvirio.alarmmobile.android.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.databinding.BriteVioManageLayoutBinding
import com.lorvirio.alarmmobile.android.feature.video.britevio.save.SaveCameraGroupFragment
import com.lorvirio.alarmmobile.android.feature.video.britevio.single.SingleCameraGroupFragment
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import video.livecameragroups.CameraGroupDividerDecoration
import video.livecameragroups.BriteVioPermissionRule
import video.livecameragroups.DiscardDialogFactory
import compat.ContextColors
import design.ColorIds
import design.DrawableIds
import app.sellanor.CameraGroupTouchCallback
import app.sellanor.BriteVioActions
import app.sellanor.ManageBriteVioItem
import app.resources2.LayoutIds
import app.resources2.PluralIds
import app.resources2.StringResources
import app.ui.ViewUtils
import com.lorvirio.alarmmobile.android.util.viewBinding

class ManageBriteVioFragment :
    AlarmMvpFragment<BriteVioActions, ManageBriteVioView, ManageBriteVioPresenter>(
        LayoutIds.camera_groups_manage_layout
    ), ManageBriteVioView, ManageBriteVioAdapter.ItemListener {

    /**
     * Bound to the fragment's view, so it can only be read between view creation and destruction.
     */
    private val binding by viewBinding(BriteVioManageLayoutBinding::bind)

    /**
     * Both are set in setupRecycler. Reading them before onViewCreated throws because they are
     * lateinit.
     */
    private lateinit var recyclerAdapter: ManageBriteVioAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    override fun getTitleId(): Int = StringResources.camera_group_manage

    override fun isHomeEnabled(): Boolean = true
    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun handleBackArrow(): Boolean = onCancelClicked()

    fun onScreenSelectBackButton(): Boolean = onCancelClicked()

    /**
     * When the Edit item is showing, the screen is in normal mode, so the host handles back. In
     * every other case, including before the menu exists, the presenter decides and the press is
     * consumed.
     */
    override fun consumesBackPress(): Boolean {
        if (editItem?.isVisible == true) {
            return false
        }
        presenter.onBack()
        return true
    }

    /**
     * The host toolbar's navigation (up) button, which inflateMenu hands to the presenter: the
     * button of the main toolbar ("toolbar_layout") that shows its navigation icon. Before the
     * toolbar shows one, a detached view takes the listener.
     */
    private val toolbarNavigationView: View
        get() {
            // Picks the toolbar child that is an ImageButton whose drawable is the very same
            // instance as the navigation icon, so the comparison uses identity, not equality. If
            // there is no match, the fallback view is not attached to the screen, so its click
            // listener never fires.
            val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar_layout)
            return toolbar?.children?.firstOrNull { it is ImageButton && it.drawable === toolbar?.navigationIcon }
                ?: View(requireContext())
        }

    /**
     * These stay null until inflateMenu runs. The view methods use safe calls on them, so
     * presenter updates that arrive earlier are dropped until refreshToolbar reapplies them.
     */
    private var editItem: MenuItem? = null
    private var saveItem: MenuItem? = null
    private var deleteItem: MenuItem? = null

    /**
     * The permission rule passed here is what the presenter checks before allowing edit mode and
     * before opening the save screen.
     */
    override fun createPresenter(): ManageBriteVioPresenter {
        return ManageBriteVioPresenterImpl(
            alarmApplication,
            editBriteVioPermissionsChecker = BriteVioPermissionRule()
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = ManageBriteVioFragment()
    }

    private fun setupRecycler() {
        recyclerAdapter = ManageBriteVioAdapter(this)
        with(binding.recyclerView) {
            val callback =
                CameraGroupTouchCallback(recyclerAdapter)
            // The helper is only created here. setReorderEnabled attaches it when dragging should
            // work.
            itemTouchHelper = ItemTouchHelper(callback)
            adapter = recyclerAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                CameraGroupDividerDecoration(
                    lineColor = ContextColors.getColor(context, ColorIds.list_divider),
                    sidePadding = 16
                )
            )
        }
    }

    override fun onItemClicked(position: Int) {
        presenter.onItemClick(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 1 triggers onDismissed, which reloads the cached list and leaves
        // edit mode. Any other code is ignored.
        if (resultCode == 1) {
            presenter.onDismissed()
        }
    }

    /**
     * Shows or hides the Edit text item.
     */
    override fun setContentVisible(show: Boolean) {
        editItem?.isVisible = show
    }

    override fun setDeleteEnabled(enable: Boolean) {
        // Enables or disables the delete item through its action view. Nothing happens if the item
        // has no action view.
        deleteItem?.actionView?.let { ViewUtils.setViewEnabled(it, enable) }
    }

    override fun showBriteVio(briteVio: List<ManageBriteVioItem>) {
        recyclerAdapter.items = briteVio
    }

    override fun showCameraGroupCount(
        cameraGroup: CameraGroupItem,
        count: Int
    ) {
        // Opens the save screen with the group and a default name built from the placeholder
        // string and count. For example, adding with two groups already listed passes count 3.
        val fragment = SaveCameraGroupFragment.newInstance(
            cameraGroup,
            getString(StringResources.camera_group_name_place_holder, count)
        )
        openFragment(fragment, true)
    }

    /**
     * Shows or hides the Delete and Save items together and updates the navigation icon to match.
     */
    override fun setLoadingVisible(show: Boolean) {
        deleteItem?.isVisible = show
        saveItem?.isVisible = show
        updateNavigationIcon(show)
    }

    override fun showError(errorMessage: String?) {
        showErrorText(errorMessage)
    }

    override fun setEmptyVisible(show: Boolean) {
        binding.cameraGroupNoGroups.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun setProgressVisible(show: Boolean) {
        // Despite the name, this shows or hides the add button.
        binding.saveCameraGroupAdd.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onItemChecked(position: Int, isSelected: Boolean) {
        presenter.onItemSelected(position, isSelected)
    }

    override fun showDiscardChangesDialog() {
        showDialog(
            DiscardDialogFactory(
                dialogListener = this,
                message = StringResources.camera_group_discard_changes
            ).build()
        )
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // The click goes on the item's action view. If the item has no action view, tapping it
        // does nothing.
        editItem = addSimpleTextItem(menu, getString(StringResources.edit))
            .also {
                it.actionView?.setOnClickListener { onEditClicked() }
            }
        deleteItem = addMenuItemDefaultVisible(
            menu,
            StringResources.delete,
            StringResources.delete,
            StringResources.delete,
            DrawableIds.icn_trash,
            false
        ) { onDeleteClicked() }
        saveItem = addMenuItemDefaultVisible(
            menu,
            StringResources.save,
            StringResources.save,
            StringResources.save,
            DrawableIds.icn_check,
            false
        ) { onSaveClicked() }
        // Routes the toolbar's up button to the presenter, so leaving edit mode follows the same
        // path as the back key.
        toolbarNavigationView.setOnClickListener {
            presenter.onBack()
        }
        // Runs after all three items exist so they reflect the current normal or edit mode.
        presenter.refreshToolbar()
    }

    private fun onEditClicked() = presenter.onEditRequested()

    private fun onDeleteClicked() = presenter.deleteSelected()

    private fun onSaveClicked() = presenter.saveReorder()

    private fun onCancelClicked(): Boolean {
        presenter.onBack()
        return true
    }

    /**
     * Opens the single-group screen. The presenter calls this when the user lacks edit permission.
     */
    override fun showDeleteDialog(cameraGroup: CameraGroupItem) {
        openFragment(SingleCameraGroupFragment.newInstance(cameraGroup), true)
    }

    override fun setReorderEnabled(isReorderEnabled: Boolean) {
        // Rebinds every row so each one redraws for the new mode. Passing null to
        // attachToRecyclerView detaches the helper and turns dragging off.
        recyclerAdapter.notifyItemRangeChanged(0, recyclerAdapter.itemCount)
        itemTouchHelper.attachToRecyclerView(if (isReorderEnabled) binding.recyclerView else null)
    }

    override fun showBriteVioDeleted(
        numberOfBriteVioDeleted: Int
    ) {
        // The plural form is chosen by the count passed in. No format arguments are supplied.
        showMessage(
            resources.getQuantityString(
                PluralIds.camera_group_delete_successful,
                numberOfBriteVioDeleted
            )
        )
    }

    private fun onAddClicked() = presenter.addCameraGroup()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any presenter call that touches recyclerAdapter or itemTouchHelper.
        setupRecycler()
        binding.saveCameraGroupAdd.setOnClickListener {
            onAddClicked()
        }
    }
}
