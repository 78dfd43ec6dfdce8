/*
 * Shows each security partition as one page of an action sheet, with checkboxes for its arming
 * options and buttons for the arming states it can move to. Arming state items go through a
 * factory to become dashboard presentables, and each presentable becomes one ActionSheetModel of
 * option rows plus buttons. The map selectedOptionsByPartition is shared by all steps: it is
 * seeded with preset options while pages are built, changed by checkbox listeners, read when
 * buttons are built or tapped, and reset after a command is sent. A tapped button either opens the
 * bypass sensors screen, when selective bypass is checked, or sends the arming change and shows a
 * toast. A new security system list response rebuilds every page.
 */
package com.lorvirio.alarmmobile.android.feature.security.actionsheet

import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton

import app.remote.arming.RemoteArmingWithDisarm
import app.remote.arming.RemoteArmingWithoutDisarm

import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import app.ui.UiText
import app.ui.card.PresentableParams
import app.items.FactoryRegistry
import app.util2.ResourceCollections
import app.dashboard.items.ArmingDashboardItem
import app.security5.SecurityAdapter
import app.security5.SecurityModel
import app.security.commands.ArmingOptionsCard
import app.adapter.delegate.AdapterDelegate
import resources.R
import app.res.StringRes
import app.webservice.coroutine.ResponseBase
import adapterdelegates.TextDelegate
import security.arming.ArmingCommandFactory
import security.arming2.ArmingOption
import arming.ArmingState
import security.display.ArmingStateHelper
import security.display.SensorFilter
import app.armingcontrol.ArgsHolder
import app.armingcontrol.ArmingController
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import sheet.ActionSheetMessageItem as DescriptionItem
import app.actionsheet.items.GarageInfoItem
import com.lorvirio.alarmmobile.android.feature.security.bypasssensors.BypassSensorsFragment
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

/**
 * The constructor's armingStateItems builds the first pages and is also what the checkbox listener
 * indexes by the view's current page. The sensors are used only to pick bypassed sensors for the
 * bypass screen, and currentItemIndex is the page shown first.
 */
class SecurityActionSheetPresenter(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val armingStateItems: ArrayList<ArmingStateItem>,
    private val sensors: List<SensorStatusItem>,
    private val currentItemIndex: Int
) : AbstractActionSheetPresenter<ArgsHolder>(alarmApplication, msaManager, requestProcessor) {

    /**
     * Keys are partition ids. Each set holds the options ticked by the user or preset true. A set
     * is replaced with an empty one after its command is sent, and entries are never removed.
     */
    private val selectedOptionsByPartition = hashMapOf<Int, HashSet<ArmingOption>>()
    /**
     * Both flags are computed once, when the presenter is built. armEnabled gates the arm buttons
     * and disarmEnabled gates the disarm button. Either one being true also sets the permission
     * flag passed to the presentable factory.
     */
    private val armEnabled = validate(RemoteArmingWithDisarm())
    private val disarmEnabled = validate(RemoteArmingWithoutDisarm())

    override fun getCurrentPageFlow() = Pair(R.string.accessibility_security_action_sheet_title,
            R.string.accessibility_security_action_dialog_title)


    /**
     * Adds two delegates after the inherited ones, so the sheet has adapters for the item types
     * this presenter adds.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems() + listOf(SecurityAdapter(), TextDelegate())
    }

    override fun getInitialPage() = currentItemIndex

    /**
     * Gives the component a new ArmingCommandFactory and passes this presenter in with the host
     * and request processor.
     */
    override fun createComponent(): ArgsHolder = ArmingController(
        host,
        mRequestProcessor,
        this,
        ArmingCommandFactory()
    )

    override fun onExtraDataReceived(extraData: Bundle?) {
        super.onExtraDataReceived(extraData)
        // Rebuilds all pages from the constructor's items after the base class has handled the
        // extras. Nothing is pushed when no view is attached.
        view?.setModels(getActionSheetModels())
    }

    override fun <T : ResponseBase?> onResponseReceived(response: T, extraData: Bundle?) {
        super.onResponseReceived(response, extraData)
        // Only a security system list response causes a rebuild.
        if (response is GetSecuritySystemListResponse) {
            // The list is read back from the application's stored response, not from the argument.
            // If none is stored, the view is left unchanged.
            alarmApplication.getResponse(GetSecuritySystemListResponse::class.java)?.let { listResponse ->
                view?.setModels(buildSections(listResponse.armingStates))
            }
        }
    }

    override fun getActionSheetModels() = buildSections(armingStateItems)

    /**
     * Returns one model per presentable, in the order the factory returns them.
     */
    private fun buildSections(allArmingStateItems: ArrayList<ArmingStateItem>): List<ActionSheetModel> {
        return getPresentables(allArmingStateItems).map {
            val armingStateItem = it.data
            // Throws if the presentable's state code has no matching ArmingState.
            val armingState = ArmingState.fromCode(it.model)!!
            val armingStateChoices = ArmingStateHelper.getArmingStateChoices(armingStateItem.validOptions, armingState)

            // The last flag is true only for a partition that is currently armed away, stay or
            // night while disarming is disabled. For example, ARM_STAY with disarmEnabled false
            // gives true, and DISARM gives false.
            val armingOptionItems = buildOptionItems(it, armingStateChoices,
                    ArmingStateHelper.buildArmingOptionStates(armingStateItem.validOptions, armingStateChoices),
                    listOf(ArmingState.ARM_AWAY, ArmingState.ARM_STAY, ArmingState.ARM_NIGHT).contains(armingState) && !disarmEnabled)

            // Runs after buildOptionItems has put preset options into selectedOptionsByPartition,
            // so those options already count toward the unavailable states.
            val buttonItems = createActions(armingStateChoices, it)

            ActionSheetModel(armingOptionItems, buttonItems)
        }
    }

    // Tracks the arming options the user checks for a partition and refreshes its buttons
    private inner class ArmingOptionCheckedListener(private val armingOption: ArmingOption,
                                                    private val partitionPresentable: ArmingDashboardItem,
                                                    private val armingStateChoices: List<ArmingState>) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val partitionId = partitionPresentable.id
            view?.apply {
                // don't update views if the SecuritySystemPage has moved
                if (partitionPresentable.id == armingStateItems[this.currentPage].id) {
                    // The set is created on the first check. Unchecking when no set exists does
                    // nothing.
                    if (isChecked) {
                        if (!selectedOptionsByPartition.containsKey(partitionId)) {
                            selectedOptionsByPartition[partitionId] = hashSetOf()
                        }
                        selectedOptionsByPartition[partitionId]?.add(armingOption)
                    } else {
                        selectedOptionsByPartition[partitionId]?.remove(armingOption)
                    }
                    // Only the buttons are rebuilt, so their enabled state follows the new
                    // selection while the option rows stay as they are.
                    setButtons(createActions(armingStateChoices, partitionPresentable))
                }
            }
        }
    }

    private fun createActions(armingStateChoices: List<ArmingState>, partitionPresentable: ArmingDashboardItem): List<ActionSheetButton> {
        // Returns no buttons when no view is attached.
        val context = view?.viewContext ?: return emptyList()
        // A busy partition always gets the fixed disarm, stay and away trio. It ignores the state
        // choices and the selected options.
        return if (partitionPresentable.isBusy) {
            createDefaultActions(context, partitionPresentable)
        } else {
            armingStateChoices.map { armingState ->
                val partitionId = partitionPresentable.id
                val invalidArmingStates = partitionPresentable.invalidStates
                // Unavailable states depend on the partition's valid and invalid states and on the
                // options currently selected for it.
                val unavailableArmingStates = ArmingStateHelper.getUnavailableArmingStates(
                        partitionPresentable.validStates, invalidArmingStates, selectedOptionsByPartition[partitionId] ?: emptySet())

                // Each button is enabled only when its state is not unavailable and the matching
                // permission flag is set. DISARM uses disarmEnabled, and the three arm states use
                // armEnabled.
                when (armingState) {
                    ArmingState.DISARM -> ActionSheetButton(UiText.Resource(R.string.arming_button_disarm),
                            getButtonTextColor(context, android.R.color.white),
                            getButtonBackgroundTint(context, R.color.system_disarmed),
                            isArmingStateValid(unavailableArmingStates, armingState) && disarmEnabled) {
                        requestArmingState(ArmingState.DISARM, partitionPresentable, R.string.accessibility_disarming)
                    }
                    ArmingState.ARM_NIGHT -> ActionSheetButton(UiText.Resource(R.string.arming_button_arm_night),
                            getButtonTextColor(context, android.R.color.white),
                            getButtonBackgroundTint(context, R.color.system_armed_night),
                            isArmingStateValid(unavailableArmingStates, armingState) && armEnabled) {
                        requestArmingState(ArmingState.ARM_NIGHT, partitionPresentable, R.string.accessibility_arming)
                    }
                    // The label resource is chosen by isArmable. The colours and the action are
                    // the same either way.
                    ArmingState.ARM_AWAY -> ActionSheetButton(if (partitionPresentable.isArmable) {
                        UiText.Resource(R.string.arming_button_arm)
                    } else {
                        UiText.Resource(R.string.arming_button_arm_away)
                    }, getButtonTextColor(context, android.R.color.white),
                            getButtonBackgroundTint(context, R.color.system_armed_away),
                            isArmingStateValid(unavailableArmingStates, armingState) && armEnabled) {
                        requestArmingState(ArmingState.ARM_AWAY, partitionPresentable, R.string.accessibility_arming)
                    }
                    ArmingState.ARM_STAY -> ActionSheetButton(UiText.Resource(R.string.arming_button_arm_stay),
                            getButtonTextColor(context, android.R.color.white),
                            getButtonBackgroundTint(context, R.color.system_armed_stay),
                            isArmingStateValid(unavailableArmingStates, armingState) && armEnabled) {
                        requestArmingState(ArmingState.ARM_STAY, partitionPresentable, R.string.accessibility_arming)
                    }
                    // UNKNOWN gives null, which the filter drops, so there can be fewer buttons
                    // than state choices.
                    ArmingState.UNKNOWN -> null
                }
            }.filterNotNull()
        }
    }

    /**
     * Returns the garage info item first, then one row per offered option, then up to two
     * description items. It also records preset options as selected.
     */
    private fun buildOptionItems(partitionPresentable: ArmingDashboardItem,
                                 armingStateChoices: List<ArmingState>,
                                 armingOptionChoices: HashMap<ArmingOption, Boolean>,
                                 shouldShowCannotDisarmDescription: Boolean): List<Any> {
        // An option preset true is shown ticked, so it is sent as checked too.
        armingOptionChoices.filterValues { it }.keys.forEach {
            selectedOptionsByPartition.getOrPut(partitionPresentable.id) { hashSetOf() }.add(it)
        }
        val list = (listOf<Any>(GarageInfoItem(partitionPresentable)) +
                ArmingOptionsCard.armingOptions.filter { armingOptionChoices.contains(it) }.map {
                    SecurityModel(when (it) {
                        // Bypass uses the partition's own description when it is not empty, and
                        // the generic bypass text otherwise.
                        ArmingOption.BYPASS -> partitionPresentable.data.description?.takeIf { it.isNotEmpty() }
                                ?: hostResources.getString(R.string.arming_dialog_arming_bypass_open_zones)
                        ArmingOption.NO_ENTRY_DELAY -> hostResources.getString(R.string.arming_dialog_arming_no_delay_checkbox)
                        ArmingOption.SILENT_ARMING -> hostResources.getString(R.string.arming_dialog_silent_arming_checkbox)
                        ArmingOption.NIGHT_ARMING -> hostResources.getString(R.string.arming_dialog_night_arming_checkbox)
                        ArmingOption.SELECTIVELY_BYPASS_SENSORS -> hostResources.getString(R.string.arming_dialog_selectively_bypass_sensors)
                        ArmingOption.FORCE_ARM -> hostResources.getString(R.string.arming_dialog_force_arm)
                    }, selectedOptionsByPartition[partitionPresentable.id]?.contains(it) ?: false
                            || armingOptionChoices[it] ?: false,
                            ArmingOptionCheckedListener(it, partitionPresentable, armingStateChoices))
                }).toMutableList()

        // The bypass description is added only when the partition allows bypass and at least one
        // option is offered.
        if (partitionPresentable.data.isBypassAllowed && armingOptionChoices.isNotEmpty()) {
            list.add(DescriptionItem(StringRes.force_bypass_description))
        }

        // Added only when buildSections found the partition armed while disarm is disabled.
        if (shouldShowCannotDisarmDescription) {
            list.add(DescriptionItem(R.string.cannot_disarm_description))
        }

        return list
    }

    /**
     * Returns true when the state is absent from the given list. An empty list makes every state
     * valid.
     */
    private fun isArmingStateValid(invalidArmingStates: List<ArmingState>,
                                   armingState: ArmingState): Boolean {
        return !invalidArmingStates.contains(armingState)
    }

    /**
     * Unlike createActions, these buttons ignore unavailable states. DISARM is enabled by
     * disarmEnabled, and stay and away by armEnabled.
     */
    private fun createDefaultActions(context: Context, partitionPresentable: ArmingDashboardItem): List<ActionSheetButton> {
        return listOf(ActionSheetButton(UiText.Resource(R.string.arming_button_disarm),
                getButtonTextColor(context, android.R.color.white),
                getButtonBackgroundTint(context, R.color.system_disarmed), disarmEnabled) {
            requestArmingState(ArmingState.DISARM, partitionPresentable, R.string.accessibility_disarming)
        }, ActionSheetButton(UiText.Resource(R.string.arming_button_arm_stay),
                getButtonTextColor(context, android.R.color.white),
                getButtonBackgroundTint(context, R.color.system_armed_stay), armEnabled) {
            requestArmingState(ArmingState.ARM_STAY, partitionPresentable, R.string.accessibility_arming)
        }, ActionSheetButton(UiText.Resource(R.string.arming_button_arm_away),
                getButtonTextColor(context, android.R.color.white),
                getButtonBackgroundTint(context, R.color.system_armed_away), armEnabled) {
            requestArmingState(ArmingState.ARM_AWAY, partitionPresentable, R.string.accessibility_arming)
        })
    }

    private fun getPresentables(armingStateItems: ArrayList<ArmingStateItem>): ArrayList<ArmingDashboardItem> {
        // The resource collection gets the view's context, which is null when no view is attached.
        // It also gets whether the stored list response passes ArmingStateHelper's validity check.
        val params = PresentableParams(armEnabled || disarmEnabled, null, null, null,
            ResourceCollections.armingStateItemResourcesCollection(view?.viewContext,
                ArmingStateHelper.isListResponseValid(alarmApplication.getResponse(GetSecuritySystemListResponse::class.java))),
            false, null, false)

        // The factory is chosen from the combined permission flag and the number of items.
        return FactoryRegistry.getArmingFactory(alarmApplication, armEnabled || disarmEnabled, armingStateItems.size)
                .createPresentableList(armingStateItems, params)
    }

    private fun requestArmingState(desiredArmingState: ArmingState, partitionPresentable: ArmingDashboardItem,
                                   accessibilityCommandConfirmationResource: Int) {
        val partitionId = partitionPresentable.id
        // A partition with no recorded selection sends an empty option set.
        val selectedArmingOptionsForPartition = selectedOptionsByPartition[partitionId]
                ?: hashSetOf()
        // When the bypass screen opens, no command is sent from here and the selection is kept for
        // that screen.
        val modalLaunched = launchBypassSensorsIfSelected(selectedArmingOptionsForPartition, desiredArmingState, partitionPresentable)

        if (!modalLaunched) {
            // Sends the command for this one partition, with the selected options and the
            // "Dashboard" string as given.
            model?.requestArmingChange(host.customerId, desiredArmingState,
                    selectedArmingOptionsForPartition, arrayListOf(partitionId), "Dashboard")
            // The selection is reset so the next command starts empty. The checkbox rows are not
            // rebuilt at this point.
            selectedOptionsByPartition[partitionId] = hashSetOf()

            view?.apply {
                showToast(accessibilityCommandConfirmationResource, partitionPresentable.title)
                // Shows the sheet again, hidden while the bypass sensors screen was open.
                setVisible(true)
            }
        }
    }

    /**
     * Returns true whenever selective bypass is selected, even when no view is attached and
     * nothing is shown.
     */
    private fun launchBypassSensorsIfSelected(selectedArmingOptionsForPartition: HashSet<ArmingOption>,
                                              desiredArmingState: ArmingState, partitionPresentable: ArmingDashboardItem): Boolean {
        return if (selectedArmingOptionsForPartition.contains(ArmingOption.SELECTIVELY_BYPASS_SENSORS)) {
            view?.apply {
                // The bypass screen gets the target state, the bypassed sensors filtered from the
                // constructor's sensors, this partition's data, and the option codes as an
                // IntArray in the set's iteration order.
                showFragment(BypassSensorsFragment.newInstance(false,
                        desiredArmingState, SensorFilter.getBypassedSensors(sensors, false),
                        arrayListOf(partitionPresentable.data),
                        IntArray(selectedArmingOptionsForPartition.size) { i ->
                            selectedArmingOptionsForPartition.map { it.code }[i]
                        }), true)

                setVisible(false) // The sheet hides while the bypass sensors screen is open
            }
            true
        } else {
            false
        }
    }
}
