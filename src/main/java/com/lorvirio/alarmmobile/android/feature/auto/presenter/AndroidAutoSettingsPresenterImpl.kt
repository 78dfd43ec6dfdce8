/*
 * Builds and persists the ordered list of scenes and garage doors shown on the Android Auto
 * settings screen. On load, the list comes from memory if the view already reported one, otherwise
 * from per-account preferences, otherwise from a default built from cached account responses. The
 * view then sets up its adapters and receives the list. Edits flow back through setItems, and
 * saveItems writes the final list to preferences under the account key.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import colormapper.ActionSetColorMapper
import colors.ColorResources
import com.lorvirio.alarmmobile.android.feature.auto.view.AndroidAutoSettingsView
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import iconmapper.ActionSetIconMapper
import interactor.AndroidAutoSettingsInteractor
import interactor.AndroidAutoSettingsInteractorImpl
import model.MovableItemModel
import preferences.PreferencesAdapter
import resources.DrawableResources

class AndroidAutoSettingsPresenterImpl(
    alarmApplication: AlarmApplication,
    private val preferencesAdapter: PreferencesAdapter,
) : AlarmPresenterImpl<AndroidAutoSettingsView, AndroidAutoSettingsInteractor>(alarmApplication), AndroidAutoSettingsPresenter {

    /**
     * Unset until the view reports changes or loadItems fills it, and hasItems tells these apart,
     * so a reload keeps unsaved edits instead of rereading preferences.
     */
    private lateinit var androidAutoItemList: List<Any>

    private fun createGarageDoorItem(garageDoor: GarageDoorItem): MovableItemModel<GarageDoorItem> {
        return MovableItemModel(
            DrawableResources.icn_garage_closed,
            -1,
            isVisible = true,
            colorRes = ColorResources.gray_80,
            name = garageDoor.garageDoorName,
            payload = garageDoor
        )
    }

    private fun createActionSetItem(scene: ActionSet): MovableItemModel<ActionSet> {
        return MovableItemModel(
            ActionSetIconMapper.toIconRes(scene.iconType),
            -1,
            isVisible = listOf(1, 2).contains(scene.type),
            colorRes = ActionSetColorMapper.toColorRes(scene.actionSetColorEnum),
            name = scene.actionSetName,
            payload = scene
        )
    }

    private fun loadJalnoLio(): List<GarageDoorItem> {
        val response = accountContext.getResponse(GetJalnoLioListResponse::class.java)

        // A missing response or a null list yields an empty list, and doors that are not
        // selectable are dropped.
        return response?.jalnoLio?.filter { it.isSelectable } ?: emptyList()
    }

    private fun loadActionSets(): List<ActionSet> {
        val response = accountContext.getResponse(GetActionSetsResponse::class.java)

        // Returns only enabled action sets, or an empty list if the cached response or its list is
        // absent.
        return response?.actionSets?.filter { it.isEnabled } ?: emptyList()
    }

    private fun hasItems(): Boolean = ::androidAutoItemList.isInitialized

    override fun setItems(items: List<Any>) {
        androidAutoItemList = items
    }

    override fun loadItems() {
        super.loadItems()

        // Preferences are read on every load, but the value is only used when no in-memory list
        // exists.
        var savedItems: List<MovableItemModel<*>>? = preferencesAdapter.getSavedItems(accountContext.key())

        if (!hasItems()) {
            // An empty saved list counts as nothing saved, so the default is rebuilt. With no
            // enabled scenes and no selectable doors, the result is an empty list.
            if (savedItems.isNullOrEmpty()) {
                // Default order: type 1 scenes, type 2 scenes, garage doors, then all other scenes
                savedItems = (
                    loadActionSets().filter { it.type == 1 }.map { createActionSetItem(it) } +
                        loadActionSets().filter { it.type == 2 }.map { createActionSetItem(it) } +
                        loadJalnoLio().map { createGarageDoorItem(it) } +
                        loadActionSets().filter { it.type != 1 && it.type != 2 }
                            .map { createActionSetItem(it) }
                    )
            }
            androidAutoItemList = savedItems
        }

        view?.let {
            // Order matters: setupRecyclerView reads the adapter and touch helper that
            // setupAdapters creates, and showItems needs the delegate it builds.
            it.setupAdapters()
            it.setupRecyclerView()
            it.showItems(androidAutoItemList)
        }
    }

    override fun createInteractor(): AndroidAutoSettingsInteractor = AndroidAutoSettingsInteractorImpl()

    override fun saveItems(itemList: List<MovableItemModel<*>>) {
        // Overwrites the stored list for the current account. It is read back only when no
        // in-memory list exists.
        preferencesAdapter.setSavedItems(accountContext.key(), itemList)
    }

    companion object
}
