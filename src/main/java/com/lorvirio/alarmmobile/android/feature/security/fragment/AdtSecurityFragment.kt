/*
 * Runs one partition's arming screen: a pager of partition cards, command buttons, option
 * checkboxes, an active-sensor list and an alarm view, all fed by a presenter built from the
 * device id in the arguments. The presenter drives the screen through the view methods here, which
 * either forward to the two control adapters or write straight into the binding. In onViewCreated
 * the adapters are built and their views attached before a layout listener is registered, and that
 * listener starts the presenter's first load once the controls have real size. Page changes and
 * button clicks flow back to the presenter as partition and command selections.
 */
package com.lorvirio.alarmmobile.android.feature.security.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.security.commands.ArmingButtonsPresenter
import app.security.commands.ArmingCheckBoxesPresenter
import security.arming2.ArmingOption
import app.events.model.ButtonItem
import app.ui.card.CardItem
import app.ui.binding2.AdtActiveSensorItemBinding
import app.ui.binding2.SecurityFragmentBinding as AdtSecurityFragmentLayoutBinding
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm
import com.lorvirio.alarmmobile.android.feature.security.presenter.AdtArmingPresenter
import com.lorvirio.alarmmobile.android.feature.security.presenter.AdtArmingPresenterImpl
import com.lorvirio.alarmmobile.android.feature.security.view.AdtArmingView
import com.lorvirio.alarmmobile.android.presenter.CommandCheckBoxPresenter
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter
import com.lorvirio.alarmmobile.android.view.CommandButtonsView
import com.lorvirio.alarmmobile.android.view.CommandCheckBoxesView
import com.lorvirio.alarmmobile.android.view.PageChangeListener
import com.lorvirio.alarmmobile.android.view.PagingDevicePresentableView
import com.lorvirio.alarmmobile.android.view.PagingPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import commonresources.AnimationResources
import commonresources.CommonStringResources
import app.ui.controls.CommandCheckBoxListener
import app.ui.controls.CommandDeviceListener
import app.listener.Provider2
import app.ui2.MailboxKeyHolder
import app.dashboard.items.ActionSetSummary
import app.dashboard.items.ArmingDashboardItem
import app.dashboard.items.MultipleAlarmsEntry
import app.dashboard.items.SensorDashboardItem
import app.armingcontrol.ArgsHolder
import security.display.SecurityViewUtils
import com.lorvirio.alarmmobile.android.util.viewBinding

class AdtSecurityFragment :
    AlarmMvpFragment<ArgsHolder, AdtArmingView, AdtArmingPresenter>(
        LayoutIds.adt_security_fragment_layout
    ),
    AdtArmingView,
    Provider2<ButtonItem>,
    PageChangeListener<CardItem<*>> {

    /**
     * Binding for the layout given to the superclass constructor; every view method below reaches
     * its widgets through it, so they are only usable while the fragment has a view.
     */
    private val viewBinding by viewBinding(AdtSecurityFragmentLayoutBinding::bind)
    /**
     * Both adapters are lateinit and set only in initAdapters from onViewCreated, so a presenter
     * callback arriving before that throws UninitializedPropertyAccessException.
     */
    private lateinit var buttonsAdapter: ArmingButtonsPresenter
    private lateinit var checkBoxesAdapter: ArmingCheckBoxesPresenter
    /**
     * Held so onDestroyView can unregister the exact instance that was registered, then dropped.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Null until the first showPartitions call, and replaced whenever the binding's pager view is
     * no longer the one it was built on.
     */
    private var partitionStateAdapter: PagingPresenter<PagingDevicePresentableView<*, *>, CardItem<*>>? = null

    override fun createPresenter(): AdtArmingPresenter {
        // With no arguments, or no value under the key that newInstance writes, the id falls back
        // to 0.
        return AdtArmingPresenterImpl(appComponent, arguments?.getInt("EXTRA_DEVICE_ID") ?: 0)
    }

    private fun initAdapters() {
        // The presenter must implement both CommandCheckBoxPresenter and CommandDevicePresenter,
        // otherwise these casts throw ClassCastException.
        val checkBoxListener = CommandCheckBoxListener(presenter as CommandCheckBoxPresenter<*, *>)
        val deviceListener = CommandDeviceListener(presenter as CommandDevicePresenter<*, *>)

        // Each adapter gets its own newly created controls view, which onViewCreated later adds to
        // the layout.
        buttonsAdapter = ArmingButtonsPresenter(requireContext(),
            CommandButtonsView(requireContext()), deviceListener)
        checkBoxesAdapter = ArmingCheckBoxesPresenter(requireContext(),
            CommandCheckBoxesView(requireContext()), checkBoxListener)
    }

    override fun showCommandDialog(alarmPresentables: ArrayList<ActionSetSummary>,
                                   alarmStatusPresentable: MultipleAlarmsEntry,
                                   wasArmed: Boolean, cancelableAlarm: CynoRelAlarm?) {
        // wasArmed selects the background that the refresh layout animates to before the alarm
        // list is filled in.
        SecurityViewUtils.applyBackgroundAnimated(viewBinding.refreshLayout, wasArmed)

        viewBinding.alarmView.setAlarms(alarmStatusPresentable, alarmPresentables)
    }

    override fun showArmingOptions(desiredState: Int,
                                   hasPermissions: Boolean, selectedOptions: Set<ArmingOption>,
                                   partition: ArmingDashboardItem, shouldHideDisabledButtons: Boolean) {
        buttonsAdapter.applyArmingState(desiredState,
            hasPermissions, selectedOptions, partition, shouldHideDisabledButtons)
    }

    override fun showBypassNote(alternateForceBypassText: String?) {
        checkBoxesAdapter.setCheckBoxLabel(ArmingOption.BYPASS, alternateForceBypassText)
    }

    /**
     * Handled by going to the dashboard and always reporting the event as consumed.
     */
    override fun isHomeEnabled() = dispatchBack()

    private fun dispatchBack(): Boolean {
        presenter.navigateToDashboard()
        return true
    }

    override fun setSensorsVisible(show: Boolean) {
        viewBinding.armingOptionsLayout.isVisible = show
    }

    override fun showPartitions(partitions: ArrayList<CardItem<*>>, selectedIndex: Int) {
        // Three cases: no adapter yet, so one is built. The adapter belongs to a different pager
        // view, as after the view is recreated, so a new one is built on the current view.
        // Otherwise the same adapter just receives the new items and selection.
        when {
            partitionStateAdapter==null -> {
                partitionStateAdapter = PagingPresenter(
                    viewBinding.partitionPagingDeviceView, partitions, selectedIndex, this)
            }
            partitionStateAdapter!!.isDifferentView(viewBinding.partitionPagingDeviceView) -> {
                partitionStateAdapter = PagingPresenter(
                    viewBinding.partitionPagingDeviceView, partitions, selectedIndex, this)
            }
            else -> partitionStateAdapter!!.setItems(partitions, selectedIndex)
        }
    }

    override fun showError() {
        // Slides the controls layout vertically from an offset equal to the root view's height to
        // one equal to the pager's height; for a 1200 px root and a 400 px pager it moves from
        // 1200 px to 400 px. The !! throws if the fragment has no view.
        val translateAnimation: Animation = TranslateAnimation(0f, 0f,
            (view?.height)!!.toFloat(), viewBinding.partitionPagingDeviceView.height.toFloat())
        // Duration is in milliseconds, so 300 ms.
        translateAnimation.duration = 300.toLong()
        viewBinding.controlsSensorsLayout.startAnimation(translateAnimation)
    }

    override fun onCommandComplete() {
        clearFilters()
    }

    override fun hideError() {
        // Restores the sensors heading that showLoading hid.
        viewBinding.securityActiveSensorsText.text = getString(StringResources.sensors)
        viewBinding.securityActiveSensorsText.visibility = View.VISIBLE
    }

    override fun showLoading() {
        viewBinding.securityActiveSensorsText.visibility = View.GONE
    }

    override fun hideLoading() {
        with(viewBinding.activeSensorsList) {
            // Drops the rows that showArmingStates built, not just hiding them.
            removeAllViews()
            visibility = View.GONE
        }
    }

    override fun showPartitionStates(values: SparseBooleanArray) {
        checkBoxesAdapter.setCheckedStates(values)
    }

    override fun showOptionStates(values: SparseBooleanArray) {
        checkBoxesAdapter.setVisibilityStates(values)
    }

    override fun showPartitionSelection(values: SparseBooleanArray) {
        // Fills the enabled flags of the checkboxes from the given states, passing false as the
        // adapter's second argument.
        checkBoxesAdapter.setEnabledStates(values, false)
    }

    override fun updateCommandState(desiredState: Int, hasPermissions: Boolean,
                                    shouldHideDisabledButtons: Boolean) {
        buttonsAdapter.applyCommand(desiredState, hasPermissions, shouldHideDisabledButtons)
    }

    override fun setArmed(isArmed: Boolean) {
        SecurityViewUtils.applyBackground(viewBinding.refreshLayout, isArmed)
        viewBinding.alarmView.refresh()
    }

    override fun setProgressVisible(refreshing: Boolean) {
        viewBinding.refreshLayout.isRefreshing = refreshing
    }

    override fun showArmingStates(sensors: ArrayList<SensorDashboardItem>) {
        // The list is cleared first, so each call replaces all rows instead of adding to them.
        with(viewBinding.activeSensorsList) {
            removeAllViews()
            for ((position, securitySensor) in sensors.withIndex()) {
                // Each row is inflated without a parent and attached by addView at the end of the
                // loop.
                val itemBinding = AdtActiveSensorItemBinding.inflate(layoutInflater)

                itemBinding.text.apply {
                    text = securitySensor.label
                    alpha = securitySensor.alpha
                }
                itemBinding.statusText.apply {
                    text = securitySensor.statusDetail
                    alpha = securitySensor.alpha
                    // Only rows whose sensorType is 3 get an enabled, bold status text; every
                    // other row gets a normal, disabled one.
                    if (securitySensor.sensorType == 3) {
                        isEnabled = true
                        // Passing the current typeface keeps the font family and changes only the
                        // style.
                        setTypeface(typeface, Typeface.BOLD)
                    }
                    else {
                        setTypeface(typeface, Typeface.NORMAL)
                        isEnabled = false
                    }
                }
                itemBinding.icon.apply {
                    setImageResource(securitySensor.statusColor)
                    alpha = securitySensor.alpha
                }
                // Every row except the last shows a divider; with three sensors, positions 0 and 1
                // show it and position 2 hides it.
                itemBinding.divider.visibility = if (position < sensors.size - 1)
                    View.VISIBLE else View.GONE
                addView(itemBinding.root)
            }
            // Shown even when sensors is empty, leaving a visible list with no rows.
            visibility = View.VISIBLE
        }
    }

    override fun getRefreshLayout(): SwipeRefreshLayout = viewBinding.refreshLayout

    override fun onItemSelected(pagerItem: CardItem<*>?) {}

    override fun onPageChanged(position: Int) {
        // The pager position is passed straight through as the partition index.
        presenter.selectPartition(position)
    }

    override fun onDestroyView() {
        // Listener removal happens before super.onDestroyView so the binding's views can still be
        // reached; the removal covers the case where the first load never fired.
        SecurityViewUtils.resetBackgrounds()
        viewBinding.controlsSensorsLayout.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener)
        globalLayoutListener = null
        super.onDestroyView()
    }

    override fun getTitleId() = StringResources.menu_security

    override fun isSwipeRefreshEnabled() = true

    override fun isBackArrowShown() = true

    /**
     * Same as isHomeEnabled: navigates to the dashboard and returns true.
     */
    override fun isPanelVisible() = dispatchBack()

    override fun getViewMetricLocation() = "Feature Screen"

    override fun isTransitionEnabled()=false

    override fun isTouchEnabled()=false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters()

        // Built before the controls views are added, but registered only after them.
        globalLayoutListener = GlobalLayoutWatcher(view, this)

        // The adapters' controls views go into their containers before the layout listener is
        // registered, so the layout pass that triggers the first load already includes them.
        viewBinding.armingOptionsLayout.addView(checkBoxesAdapter.getControlsView())
        viewBinding.buttonsLayout.addView(buttonsAdapter.getControlsView())

        //register the layout complete listener to make sure we know when everything is good for loading.
        viewBinding.controlsSensorsLayout.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener)
    }

    override fun onControlClicked(control: ButtonItem) {
        // The button's talkBackId is what identifies the command to the presenter.
        presenter.selectCommand(control.talkBackId)
    }

    override fun showDeviceState(item: CardItem<*>) {}

    override fun setRaldeToEnabled(show: Boolean) {
        viewBinding.optionalText.apply {
            visibility = if(show)View.VISIBLE else View.GONE
            // The text is set whether the view is shown or hidden, and becomes null if the
            // fragment has no context.
            text = context?.getString(CommonStringResources.force_bypass_description)
        }
    }

    @Suppress("deprecation")
    override fun setBypassCount(mailboxDelegate: MailboxKeyHolder<Int>) {
        // The holder is turned into an argument bundle by the superclass helper and restored into
        // this fragment before the slide animation starts.
        restoreState(AlarmMvpFragment.createArguments(mailboxDelegate))

        // When the slide-down animation ends, clearFilters runs, the same step onCommandComplete
        // takes.
        AnimationUtils.loadAnimation(activity, AnimationResources.slide_down).apply {
            this.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    clearFilters()
                }

                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(p0: Animation?) {}
            })
        }.also(viewBinding.controlsSensorsLayout::startAnimation)
    }

    companion object {
        @JvmStatic
        fun newInstance(partitionId: Int)=AdtSecurityFragment().apply {
            arguments=Bundle().apply {
                putInt("EXTRA_DEVICE_ID", partitionId)
            }
        }

        /**
         * Gives GlobalLayoutWatcher access to the private binding.
         */
        fun bindingOf(screen: AdtSecurityFragment)=screen.viewBinding
    }

    override fun onCancel2() {
        // Does nothing when dialogCallback is null.
        dialogCallback?.onTriggered()
    }
}
