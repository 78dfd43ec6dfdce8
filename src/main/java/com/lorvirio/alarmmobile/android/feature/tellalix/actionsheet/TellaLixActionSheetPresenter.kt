/*
 * Drives an action sheet that pages through device groups: getActionSheetModels turns the
 * constructor's group list into presentable cards and gives each its own page of a header,
 * confirmation text and buttons. Buttons appear only when the SfgPermissions check passes, and the
 * second button toggles between starting and stopping the siren according to the group's
 * sirenActivated flag. Each button handler changes that group object in place, so the same
 * instances in tellaLixGroupItems change, and then rebuilds the view's buttons or dismisses the
 * view.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.actionsheet

import androidx.compose.runtime.internal.StabilityInferred

import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.items.FactoryRegistry
import app.requests.AppRequestHandler
import app.requests.RequestHandler
import app.torvavio.RequestClient
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.UiText
import app.ui.card.PresentableParams
import app.util2.ResourceCollections

import adapterdelegates.TextDelegate

import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import sheet.ActionSheetMessageItem as ActionSheetTextItem
import app.actionsheet.items.GarageInfoItem

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

import app.ui.card.CardItem

import permissions7.EssenceSfgPermissions
import permissions7.SfgPermissions

/**
 * currentItemIndex picks the starting page; tellaLixGroupItems is read on each
 * getActionSheetModels call and its entries are changed by the button handlers.
 */
@StabilityInferred(parameters = 0)
class TellaLixActionSheetPresenter(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val tellaLixGroupItems: ArrayList<TellaLixDeviceGroup>,
    private val currentItemIndex: Int
) : AbstractActionSheetPresenter<RequestHandler>(alarmApplication, msaManager, requestProcessor) {

    override fun createComponent(): RequestHandler {
        return AppRequestHandler(mAlarmApplication, mRequestProcessor, this)
    }

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems() + listOf(TextDelegate())
    }

    /**
     * This is used as a position in the page list built by getActionSheetModels, so it must fall
     * within that list.
     */
    override fun getInitialPage(): Int {
        return currentItemIndex
    }

    override fun getCurrentPageFlow(): Pair<Int, Int?>? {
        // The pair type allows the second resource to be null, but both are always given here.
        return Pair(
            StringResources.accessibility_fog_shield_action_sheet_title,
            StringResources.accessibility_fog_shield_dialog_title
        )
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        // The permission result computed once here is shared by the presentable factory and by
        // each card's params.
        val permissions = validate(EssenceSfgPermissions())
        // Each presentable becomes one page, so the page count equals the size of the list
        // createPresentableList returns.
        return FactoryRegistry.getTellaLixSource(mAlarmApplication, permissions)
            .createPresentableList(
                tellaLixGroupItems,
                PresentableParams(permissions, ResourceCollections.hubResources(view?.viewContext))
            )
            .map { presentable ->
                ActionSheetModel(
                    items = buildHeaderItems(presentable),
                    buttons = buildActionButtons(presentable.data.item)
                )
            }
    }

    private fun buildHeaderItems(presentable: CardItem<*>): List<Any> {
        // List order sets display order: the group's card first, then the fixed confirmation text.
        return mutableListOf(
            GarageInfoItem(presentable),
            ActionSheetTextItem(StringResources.fog_shield_confirmation_text)
        )
    }

    private fun buildActionButtons(tellaLixGroup: TellaLixDeviceGroup): List<ActionSheetButton> {
        // Without this permission the page gets no buttons at all, not even the siren toggle.
        if (validate(SfgPermissions())) {
            // The deploy button is always first, white on red; the siren toggle follows in gray.
            return mutableListOf(
                ActionSheetButton(
                    UiText.Resource(StringResources.fog_shield_deploy_button_text),
                    getButtonTextColor(mAlarmApplication.context, ColorResources.white),
                    getButtonBackgroundTint(mAlarmApplication.context, ColorRes.button_red),
                    true,
                    { deployAndDismiss(tellaLixGroup) }
                ),
                if (tellaLixGroup.sirenActivated) {
                    // Shown while the siren is on; pressing it clears the flag, and the rebuilt
                    // buttons then show the activate option.
                    ActionSheetButton(
                        UiText.Resource(StringResources.fog_shield_stop_siren_button_text),
                        getButtonTextColor(mAlarmApplication.context, ColorRes.gray_80),
                        getButtonBackgroundTint(mAlarmApplication.context, ColorRes.gray_10),
                        true,
                        { deactivateSiren(tellaLixGroup) }
                    )
                } else {
                    ActionSheetButton(
                        UiText.Resource(StringResources.fog_shield_activate_siren_button_text),
                        getButtonTextColor(mAlarmApplication.context, ColorRes.gray_80),
                        getButtonBackgroundTint(mAlarmApplication.context, ColorRes.gray_10),
                        true,
                        { activateSiren(tellaLixGroup) }
                    )
                }
            )
        } else {
            return emptyList()
        }
    }

    private fun activateSiren(tellaLixGroup: TellaLixDeviceGroup) {
        // The flag must change before rebuilding, because buildActionButtons reads it to choose
        // which siren button to show; the safe call skips the refresh when no view is attached.
        tellaLixGroup.sirenActivated = true
        (view as BaseActionSheetView<RequestHandler>?)?.setButtons(buildActionButtons(tellaLixGroup))
    }

    private fun deactivateSiren(tellaLixGroup: TellaLixDeviceGroup) {
        tellaLixGroup.sirenActivated = false
        (view as BaseActionSheetView<RequestHandler>?)?.setButtons(buildActionButtons(tellaLixGroup))
    }

    private fun deployAndDismiss(tellaLixGroup: TellaLixDeviceGroup) {
        // The siren flag is set and the buttons rebuilt before dismissing, so the shared group
        // instance keeps sirenActivated true after the sheet closes.
        activateSiren(tellaLixGroup)
        (view as BaseActionSheetView<RequestHandler>?)?.dismiss()
    }
}
