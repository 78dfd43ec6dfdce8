/*
 * Hosts the camera group edit screen: a reorderable list of rows, a Save text action in the
 * toolbar and a back-press handler. Every user action is forwarded to a
 * SaveCameraGroupPresenterImpl, which is built from the fragment arguments. The overridden view
 * methods refill the list, toggle the Save action, switch back-press interception and show the
 * discard dialog. setupRecyclerView runs first in onViewCreated so the adapter exists before
 * showItems. saveMenuItem stays null until inflateMenu, so setHasCameras does nothing before the
 * menu exists.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import compat.ContextColors
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.databinding.SaveCameraGroupLayoutBinding
import app.design.DesignStyles
import app.util4.Logger2
import permissionchecks.DoorbellVideoCardPermission
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.ViewUtils
import app.ui.card.Measurable2
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.video.sellanor.CameraGroupActions
import app.video.sellanor.CameraGroupItemTouchCallback
import app.video.sellanor.CameraGroupRowType
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.view.ItemMoveListener
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import telemetry.DefaultTelemetryProvider
import video.livecameragroups.CameraGroupDividerDecoration
import video.livecameragroups.DiscardDialogFactory

/**
 * Save camera group view
 */
class SaveCameraGroupFragment : AlarmMvpFragment<CameraGroupActions, SaveCameraGroupView, SaveCameraGroupPresenter>(LayoutIds.save_camera_group_layout), SaveCameraGroupView, SaveCameraGroupItemViewHolder.ItemToggleListener, ItemMoveListener {

    private val binding by viewBinding(SaveCameraGroupLayoutBinding::bind)

    /**
     * Assigned in onViewCreated. Calling setSaveEnabled before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Assigned in setupRecyclerView. Calling showItems before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerAdapter: SaveCameraGroupAdapter

    /**
     * The menu item for saving camera groups.
     */
    private var saveMenuItem: MenuItem? = null

    override fun getTitleId(): Int {
        return StringResources.camera_group_edit_group
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    /**
     * Answers through handleBackPress, so each call first notifies presenter.onCancel and then
     * returns true.
     */
    override fun isHomeEnabled(): Boolean {
        return handleBackPress()
    }

    override fun isScrollable(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Back press handler, initially disabled.
        onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                presenter.onCancel()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        Logger2.logVerbose("OnBackPressedCallback initialized with status: ${onBackPressedCallback.isEnabled}")

    }

    /**
     * Does nothing if the menu has not been inflated yet or the item has no action view.
     */
    override fun setHasCameras(enable: Boolean) {
        saveMenuItem?.actionView?.let { ViewUtils.setEnabled(it, enable) }
    }

    override fun showItems(presentables: List<Measurable2>) {
        recyclerAdapter.items = presentables
    }

    override fun showUnsavedChangesDialog() {
        val dialog = DiscardDialogFactory(this, StringResources.camera_group_discard_changes).build()
        showDialog(dialog)
    }

    override fun createPresenter(): SaveCameraGroupPresenterImpl {
        val component: AlarmAppContract = alarmApplication
        val systemGroupStore = SystemGroupStoreDelegate()
        val sessionManager = SessionManager2()
        val telemetryProvider = DefaultTelemetryProvider()
        // If the argument is absent, 0L is passed as the group id.
        val cameraGroupId = arguments?.getLong(EXTRA_CAMERA_GROUP_ID) ?: 0L;
        // The permission is checked once, when the presenter is created, and passed in as a fixed
        // value.
        val hasPermission = this.checkPermission(DoorbellVideoCardPermission())
        return SaveCameraGroupPresenterImpl(
            component,
            systemGroupStore,
            sessionManager,
            telemetryProvider,
            cameraGroupId,
            hasPermission
        )
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // The Save click is attached to the item's action view, not to the item itself, so it is
        // only wired if an action view exists.
        val menuItem = addSimpleTextItem(menu, getString(StringResources.save))
        menuItem.actionView?.setOnClickListener { presenter.onSave() }

        // Store the menu item.
        saveMenuItem = menuItem

        // Set up cancel button
        actionBarItem.setOnClickListener { presenter.onCancel() }

        // Inform the presenter that the menu has been setup.
        presenter.onMenuCreated()
    }

    override fun onStart() {
        super.onStart()

        updateNavigationIcon(true)
        setToolbarTitle(getTitleString())
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    /**
     * A row toggle is reported to the presenter as a deletion at that adapter position.
     */
    override fun onItemToggled(position: Int) {
        presenter.onItemDeleted(position)
    }

    /**
     * Save availability is expressed only through back interception. When enable is true, back
     * goes to presenter.onCancel instead of the default navigation.
     */
    override fun setSaveEnabled(enable: Boolean) {
        onBackPressedCallback.isEnabled = enable
        Logger2.logVerbose("OnBackPressedCallback updated status: ${onBackPressedCallback.isEnabled}")
    }

    /**
     * The from and to positions are only logged. The presenter is told that the items changed,
     * without the positions.
     */
    override fun onItemMoved(from: Int, to: Int) {
        Logger2.logVerbose("Item Position changed from:$from to:$to")
        presenter.onItemsChanged()
    }

    /**
     * Handle back button press.
     */
    private fun handleBackPress(): Boolean {
        presenter.onCancel()
        return true
    }

    /** Sets up the list of Camera Groups to display.  */
    private fun setupRecyclerView() {
        // Uses the default name from the arguments, falling back to the generic camera group
        // string. The adapter receives this fragment as both its toggle listener and its move
        // listener.
        val defaultText = arguments?.getString(EXTRA_CAMERA_GROUP_DEFAULT_NAME) ?: getString(StringResources.camera_group)
        // Called when a Camera's checkbox changes.
        recyclerAdapter = SaveCameraGroupAdapter(defaultText, this, this) { presenter.onItemsChanged() }
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.adapter = recyclerAdapter

        // Set up the list to be reorderable.
        val callback = CameraGroupItemTouchCallback(recyclerAdapter)
        // The touch callback wraps the adapter, so drag gestures reorder the adapter's rows and
        // report each move through onItemMoved.
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Add in the divider view.
        recyclerView.addItemDecoration(CameraGroupDividerDecoration(ContextColors.getColor(
                recyclerView.context,
                DesignStyles.list_divider),
                setOf(CameraGroupRowType.ADD_CAMERAS.layoutId),
                setOf(CameraGroupRowType.ALL_CAMERAS.layoutId)))
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a result code of 1 reaches presenter.onDismissed; every other code is ignored.
        if (resultCode == 1) {
            presenter.onDismissed()
        }
    }

    companion object {
        private const val EXTRA_CAMERA_GROUP_ID = "EXTRA_CAMERA_GROUP_ID"
        private const val EXTRA_CAMERA_GROUP_DEFAULT_NAME =
            "EXTRA_CAMERA_GROUP_DEFAULT_NAME"

        /**
         * Stores the group id and default name as arguments, which createPresenter and
         * setupRecyclerView read back after the fragment is recreated.
         */
        fun newInstance(cameraGroup: CameraGroupItem, defaultName:String): SaveCameraGroupFragment {
            val fragment = SaveCameraGroupFragment()
            val args = Bundle()
            args.putLong(EXTRA_CAMERA_GROUP_ID, cameraGroup.id)
            args.putString(EXTRA_CAMERA_GROUP_DEFAULT_NAME, defaultName)
            fragment.arguments = args
            return fragment
        }
    }
}
