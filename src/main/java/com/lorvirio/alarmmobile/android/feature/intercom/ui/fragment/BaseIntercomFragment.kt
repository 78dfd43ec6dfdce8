/*
 * Hosts the shared intercom screen. onViewCreated binds the layout's views, fits the constraints
 * to orientation and tablet mode, builds the command controller, and hides the device list before
 * calling the superclass, so subclass code that uses these fields must run after it. Selection
 * changes, control taps and activity results all read the current selection from
 * basicSingleMultiView and pass device ids to the presenter. Subclasses choose the layout, request
 * code, not-connected text and controller through open members. Selected ids are also handed to
 * the presenter when instance state is saved.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.events.model.ButtonItem
import app.intercom4.IntercomRequestService
import app.reader.AccessControlCommands
import app.reader.ReaderBuzzControls
import app.res.BoolRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.card.ToggleCardItem
import app.ui.controls.DeviceListAdapter
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.IntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.IntercomView
import com.lorvirio.alarmmobile.android.view.BasicSingleMultiView
import com.lorvirio.alarmmobile.android.view.CommandButtonsView
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.listener.Provider2

@StabilityInferred(parameters = 0)
abstract class BaseIntercomFragment<V : IntercomView<V, PR, P>, PR : IntercomPresenter<V, PR, P>, P : ToggleCardItem<*, *>> :
    AlarmMvpFragment<IntercomRequestService, V, PR>(), IntercomView<V, PR, P>, DeviceListAdapter.DeviceClickListener,
    Provider2<ButtonItem> {
    private lateinit var noDevicesText: TextView
    protected lateinit var swipeRefreshLayout: AlarmSwipeRefreshLayout
    private lateinit var constraintLayout: ConstraintLayout
    protected lateinit var basicSingleMultiView: BasicSingleMultiView<P>
    protected lateinit var commandButtonsView: CommandButtonsView
    /**
     * Nullable because it is set only in onViewCreated; callers check it for null before updating
     * controls.
     */
    protected var intercomController: AccessControlCommands? = null
    protected lateinit var noDevicesLayout: ConstraintLayout

    protected open val layoutId: Int
        get() = LayoutIds.base_intercom_fragment_layout

    /**
     * In portrait or on a tablet, the device list gets height 0 (match constraints), and its
     * bottom (side 4) is tied to the top (side 3) of the command buttons, so it fills the space
     * above them. On a landscape phone, its bottom link is only cleared and it uses default height
     * mode 1 (wrap). Example: a landscape phone where isTablet is false takes the else branch.
     */
    private fun updateLayoutConstraints() {
        val isPortrait = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        // A missing context counts as not a tablet.
        val isTablet = context?.resources?.getBoolean(BoolRes.isTablet)
            ?: false

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(ViewIds.basic_single_multi_view, 4)

        if (isPortrait || isTablet) {
            constraintSet.constrainHeight(ViewIds.basic_single_multi_view, 0)
            constraintSet.connect(ViewIds.basic_single_multi_view, 4, ViewIds.command_buttons, 3, 0)
        } else {
            constraintSet.constrainDefaultHeight(ViewIds.basic_single_multi_view, 1)
        }

        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Handles only this fragment's request code, and only result 1 applies a state to the selected
     * devices. The state is 2 when there is no extra_args bundle; otherwise it is that bundle's
     * DESIRED_STATE int, which Bundle.getInt returns as 0 if the key is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getRequestCode()) {
            if (resultCode == 1) {
                val desiredState: Int = if (data?.getBundleExtra("extra_args") != null) {
                    data.getBundleExtra("extra_args")?.getInt("DESIRED_STATE") ?: 2
                } else {
                    2
                }

                val selectedIds: ArrayList<Int> = basicSingleMultiView.selectedDevicesIds
                getPresenter().handleDeviceStatus(selectedIds, desiredState)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The superclass result is ignored; the view is inflated from layoutId, so subclasses change
     * the layout by overriding that property.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(layoutId, container, false)
    }

    override fun onSelectionChanged() {
        getPresenter()?.refreshSelectedDevices()
    }

    /**
     * Called from onViewCreated after commandButtonsView is bound; the result becomes
     * intercomController.
     */
    open fun createSelectionHelper(): ReaderBuzzControls {
        return ReaderBuzzControls(context, commandButtonsView, this, 2)
    }

    open fun getRequestCode(): Int {
        return 4
    }

    /**
     * Stops the pull-to-refresh spinner, then updates the drawer.
     */
    override fun refresh() {
        swipeRefreshLayout.isRefreshing = false
        updateDrawerState()
    }

    open fun getNotConnectedMessageResId(): Int {
        return StringResources.intercom_not_connected_message
    }

    override fun getRefreshLayout(): AlarmSwipeRefreshLayout? {
        return swipeRefreshLayout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when state is saved before onViewCreated has bound the view, because reading an
        // unset lateinit throws.
        if (::basicSingleMultiView.isInitialized) {
            val selectedIds: ArrayList<Int> = basicSingleMultiView.selectedDevicesIds
            getPresenter().setSelectedDeviceIds(selectedIds)
        }
    }

    /**
     * Needs both a selection and a control. Only talkBackId 1 is handled, and it opens just the
     * first selected id: a selection of [7, 9] opens 7. Other ids are logged as errors and
     * ignored. An empty selection or a null control shows the select-a-reader message instead.
     */
    override fun onControlClicked(buzzOpenControl: ButtonItem?) {
        val selectedIds: ArrayList<Int> = basicSingleMultiView.selectedDevicesIds
        if (!selectedIds.isEmpty() && buzzOpenControl != null) {
            if (buzzOpenControl.talkBackId == 1) {
                getPresenter().openDevice(selectedIds.first())
                setBlockingOverlay(false)
                showPhrase(getString(StringResources.reader_buzz_open_command_sent_non_specific))
                basicSingleMultiView.refreshMultiDevices()
            } else {
                Logger2.logError(buzzOpenControl.talkBackId.toString() + " position not handled")
                return
            }
        } else {
            showMessageResource2(StringResources.reader_you_must_select_one_reader)
        }
    }

    /**
     * Views must be bound before updateLayoutConstraints and createSelectionHelper, which use
     * constraintLayout and commandButtonsView; the superclass call comes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        noDevicesText = view.findViewById(ViewIds.no_device_found_text)
        swipeRefreshLayout = view.findViewById(ViewIds.main_refresh_view)
        constraintLayout = view.findViewById(ViewIds.open_close_contraint_layout)
        basicSingleMultiView = view.findViewById(ViewIds.basic_single_multi_view)
        commandButtonsView = view.findViewById(ViewIds.command_buttons)
        noDevicesLayout = view.findViewById(ViewIds.no_device_found_layout)
        noDevicesText.setText(getNotConnectedMessageResId())
        updateLayoutConstraints()
        intercomController = createSelectionHelper()
        basicSingleMultiView.hide()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Delegates to isSelectable on the device view instead of checking selectedDevicesIds.
     */
    protected fun hasSelectedDevices(): Boolean {
        return basicSingleMultiView.isSelectable()
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun isCompactLayout(): Boolean {
        return false
    }

    companion object
}
