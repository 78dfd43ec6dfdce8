/*
 * Backs an Android Auto settings screen where the user chooses which action sets, garage doors and
 * a settings entry are shown, and in what order. Items come from two cached network responses and
 * are matched by device type and id against the saved preference list. When nothing is saved,
 * default selections are used. The state holds one flat list: a heading, the selected items, a
 * second heading, then the unselected items. toggleItem and moveItem edit that list while keeping
 * selected items above the second heading, and saveSelections writes it back to the preferences
 * store in its shown order.
 */
package app.autosettings.mvvm

import app.actioncolor.ActionColor
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.settings.androidauto.AndroidAutoSettingsDependencyProvider
import androidauto2.AndroidAutoItemModel
import androidauto2.AndroidAutoPreferences
import actionsets.ActionSetsClient
import app.androidauto.DefaultCarMessages
import basemvvm.BaseViewModel
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import designsystem.R as DesignSystemR
import app.util2.SceneIconMapper
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import mainresources.R
import movable.MovableItemModel
import app.settingsmodel.SettingsItem
import app.settingsmodel.SettingsUiState
import settingsitems.toSettingsItemModel
import app.ui.UiText
import app.webservice.coroutine.ResponseBase

class AndroidAutoSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val dependencyProvider: AndroidAutoSettingsDependencyProvider
) : BaseViewModel<SettingsUiState, Unit, ActionSetsClient>(savedStateHandle, dependencyProvider, SettingsUiState()) {

    /**
     * Lazy, so the preferences adapter is read and cast only on first use by buildItems or
     * saveSelections.
     */
    private val viewModelLazy = lazy { dependencyProvider.getSettingsViewModel() }
    private val scenePermissionChecker = dependencyProvider.scenePermissionChecker
    private val settingsProvider = dependencyProvider.deviceOrderStrings
    /**
     * Headings that frame the selected and unselected groups; groupItems adds both whenever there
     * is at least one item.
     */
    private val headerStart = SettingsItem.Heading(DefaultCarMessages().displayedItemsMessageId)
    private val headerEnd = SettingsItem.Heading(DefaultCarMessages().hiddenItemsMessageId)

    init {
        // At construction, if the cached responses hold excluded items or no items at all, that
        // message id becomes generalMessage; moveItem uses its presence to shift adapter
        // positions.
        resolveSelectedId()?.let { selectedId ->
            setState {
                withSelectedId(selectedId)
            }
        }
    }

    companion object {
        /**
         * Each read builds a new factory whose view model gets a SavedStateHandle from the
         * creation extras and a new dependency provider.
         */
        val viewModelFactory: ViewModelProvider.Factory
            get() = viewModelFactory {
                initializer {
                    AndroidAutoSettingsViewModel(this.createSavedStateHandle(), AndroidAutoSettingsDependencyProvider())
                }
            }
    }


    // region Private Methods

    private fun hasUnsupportedItems(): Boolean {
        // Reads the raw responses, not the filtered actionSets and jalnoLio properties, so it sees
        // exactly the entries those properties drop; a missing response counts as having none.
        val containsInactiveActionSets = networkInterface
            .getResponse(GetActionSetsResponse::class.java)
            ?.actionSets
            ?.any { actionSet -> !actionSet.isActive } ?: false

        val containsUnsupportedJalnoLio = networkInterface
            .getResponse(GetJalnoLioListResponse::class.java)
            ?.jalnoLio
            ?.any { !it.supportsAndroidAuto } ?: false

        return containsInactiveActionSets || containsUnsupportedJalnoLio
    }

    private fun buildItemList(
        existingItems: List<MovableItemModel<AndroidAutoItemModel>>?
    ): List<MovableItemModel<AndroidAutoItemModel>> {
        // A non-null list is returned as a copy even when empty; defaults are built only when
        // there is no list at all.
        existingItems?.let { items ->
            return items.toMutableList()
        }

        val newList = mutableListOf<MovableItemModel<AndroidAutoItemModel>>()

        // Action sets of type 1 and 2 and all garage doors start out selected
        newList.addAll(
            actionSets.filter { it.type == 1 }.map { it.toActionSetItem(isSelected = true) }
        )

        newList.addAll(
            actionSets.filter { it.type == 2 }.map { it.toActionSetItem(isSelected = true) }
        )

        newList.addAll(
            jalnoLio.map { it.toGarageItem(isSelected = true) }
        )

        // Every action set whose type is neither 1 nor 2 starts unselected and goes last.
        val unselectedActionSets = actionSets.filter { it.type != 1 && it.type != 2 }
            .map { it.toActionSetItem(isSelected = false) }

        newList.addAll(unselectedActionSets)

        // The settings entry is placed right before the unselected action sets
        if (newList.isNotEmpty()) {
            // Inserts the settings entry after the selected items. With 2 type-1 sets, 1 type-2
            // set, 1 door and 3 other sets, size is 7 and it lands at index 7 - 3 = 4.
            newList.add(newList.size - unselectedActionSets.size, toSettingsItem(isSelected = true))
        }

        return newList
    }

    private fun buildItems(): List<MovableItemModel<AndroidAutoItemModel>> {
        // Prefers the models already on screen, so a refresh keeps unsaved order and selections;
        // only an empty state falls back to the list stored for the current customer.
        val androidAutoSettings = uiState.value.items.filterIsInstance<SettingsItem.Model>().map { it.wrappedItem }
            .ifEmpty { null } ?: viewModel.getAndroidAutoItems(getCustomerId())

        // Device types: -1 settings entry, 0 action set, 36 garage door
        val mapList = androidAutoSettings?.mapNotNull { settingItem ->
            when (settingItem.deviceType) {
                -1 -> toSettingsItem(settingItem.isSelected)
                // An entry whose action set is no longer among the active ones maps to null and is
                // dropped by mapNotNull.
                0 -> {
                    val actionSet = actionSets.find { it.actionSetId == settingItem.id }
                    actionSet?.toActionSetItem(isSelected = settingItem.isSelected)
                }

                // Garage ids are Ints in the response but Longs in the stored item, hence the
                // conversion before comparing.
                36 -> {
                    val garageDoorItem = jalnoLio.find { it.id.toLong() == settingItem.id }
                    garageDoorItem?.toGarageItem(settingItem.isSelected)
                }

                else -> null
            }
        }

        // If stored entries exist but all of them are dropped, an empty list comes back and no
        // defaults are built.
        return buildItemList(mapList)

    }

    private fun refreshItems() {
        val mainList: MutableList<MovableItemModel<AndroidAutoItemModel>> = mutableListOf()
        // Each built item is mapped again by deviceType, so titles, icons and tints come from the
        // current response data.
        buildItems().forEach { item ->
            val androidAutoItem = when (item.position.deviceType) {
                -1 -> toSettingsItem(item.isSelected)
                0 -> {
                    val actionSet = actionSets.find { it.actionSetId == item.position.id }
                    actionSet?.let { it.toActionSetItem(item.isSelected) }
                }

                36 -> {
                    val garageDoorItem = jalnoLio.find { it.id.toLong() == item.position.id }
                    garageDoorItem?.let { it.toGarageItem(item.isSelected) }
                }
              else -> null
            }
            androidAutoItem?.let { androidAutoSetting: MovableItemModel<AndroidAutoItemModel> ->
                mainList.add(
                    androidAutoSetting
                )
            }
        }

        val finalList = mainList.toMutableList()

        // Ids of action sets, doors and the settings entry (-1) share this one set.
        val existingIds = mainList.map { it.position.id }.toSet()

        // Action sets and doors not yet in the list are appended unselected, so newly added ones
        // show up under the second heading.
        actionSets
            .filter { it.actionSetId !in existingIds }
            .forEach { newActionSet ->
            finalList.add(
                newActionSet.toActionSetItem(
                    isSelected = false
                )
            )
        }

        jalnoLio
            .filter { it.id.toLong() !in existingIds }
            .forEach { newDoor -> finalList.add(newDoor.toGarageItem(isSelected = false)) }

        // withItems converts and regroups, so the headings are rebuilt around the new list.
        setState {
            withItems(finalList)
        }
    }

    // endregion

    // region UseCase
    private fun groupItems(items: List<SettingsItem.Model>): List<SettingsItem> {
        // An empty list gets no headings at all.
        if (items.isEmpty()) {
            return emptyList()
        }

        // groupBy keeps each group's original order, so the user's ordering survives regrouping.
        val grouped = items.groupBy { it.isSelected }

        // Both headings are added even if one group is empty, which lets toggleItem and moveItem
        // locate the second heading by index.
        return buildList {
            add(headerStart)
            grouped[true]?.let { addAll(it) }

            add(headerEnd)
            grouped[false]?.let { addAll(it) }
        }
    }

    private fun SettingsUiState.withItems(items: List<MovableItemModel<AndroidAutoItemModel>>): SettingsUiState {
        val groupedItems = groupItems(items.map { it.toSettingsItemModel() })
        return copy(items = groupedItems.toImmutableList())
    }

    private fun SettingsUiState.withReorderedItems(items: List<SettingsItem>): SettingsUiState {
        return copy(items = items.toImmutableList())
    }
    // endregion

    // region Updater
    private fun SettingsUiState.withSelectedId(generalMessage: Int): SettingsUiState {
        return copy(generalMessage = generalMessage)
    }
    // endregion

    // region Helper
    private val actionSets: List<ActionSet>
        get() = networkInterface
            .getResponse(GetActionSetsResponse::class.java)
            ?.actionSets
            ?.filter { it.isActive } ?: emptyList()

    /**
     * Keeps only doors that support Android Auto and for which isEnabled() returns false; a
     * missing response gives an empty list.
     */
    private val jalnoLio: List<GarageDoorItem>
        get() = networkInterface
            .getResponse(GetJalnoLioListResponse::class.java)
            ?.jalnoLio
            ?.filter {  it.supportsAndroidAuto && !it.isEnabled() } ?: emptyList()

    private val viewModel: AndroidAutoPreferences
        get() {
            return viewModelLazy.value
        }

    private fun AndroidAutoSettingsDependencyProvider.getSettingsViewModel(): AndroidAutoPreferences {
        // The as cast throws ClassCastException if the adapter is not an AndroidAutoPreferences.
        val adapter = preferencesAdapter.value as AndroidAutoPreferences
        return adapter
    }

    private fun resolveSelectedId(): Int? {
        return when {
            // The excluded-items message takes priority over the no-items message.
            hasUnsupportedItems() -> settingsProvider.excludedDevicesMessageId
            hasNoItems() -> settingsProvider.noDevicesMessageId
            else -> null
        }
    }

    private fun ActionSet.toActionSetItem(
        isSelected: Boolean,
    ): MovableItemModel<AndroidAutoItemModel> {
        val iconRes = SceneIconMapper.getIconResourceId(alias)
        // The tint colour resource is chosen by ActionColor from this action set's mode.
        val tint = with(ActionColor) { mode.colorResIdOf() }
        return MovableItemModel(
            icon = iconRes,
            title = UiText.Text(actionSetName),
            isSelected = isSelected,
            typeStringRes = -1,
            iconTint = tint,
            position = AndroidAutoItemModel(
                id = actionSetId,
                isSelected = isSelected
            )
        )
    }

    private fun GarageDoorItem.toGarageItem(
        isSelected: Boolean,
    ): MovableItemModel<AndroidAutoItemModel> {
        // Garage doors share one closed-door icon and a grey tint, and carry device type 36 so
        // buildItems can map them back.
        return MovableItemModel(
            icon = R.drawable.icn_garage_closed,
            title = UiText.Text(label),
            typeStringRes = -1,
            isSelected = isSelected,
            iconTint = DesignSystemR.color.gray_80,
            position = AndroidAutoItemModel(
                id = id.toLong(),
                isSelected = isSelected,
                deviceType = 36
            )
        )
    }

    private fun onCustomerIdChanged(changed: Int?) {
        val peopleId = getCustomerId()
        // Refreshes only for the current customer; a null id does nothing.
        if (changed != null && changed == peopleId) {
            refreshItems()
        }
    }

    /**
     * The settings entry uses id -1 and device type -1, matching the -1 branches in buildItems and
     * refreshItems.
     */
    private fun toSettingsItem(isSelected: Boolean): MovableItemModel<AndroidAutoItemModel> {
        return MovableItemModel(
            icon = R.drawable.icn_feature_settings,
            title = UiText.Resource(R.string.settings),
            typeStringRes = R.string.settings,
            isSelected = isSelected,
            iconTint = DesignSystemR.color.gray_80,
            position = AndroidAutoItemModel(
                id = -1L,
                isSelected = isSelected,
                deviceType = -1
            )
        )
    }

    /**
     * True only when both responses are present and both unfiltered lists are empty; a missing
     * response makes this false.
     */
    private fun hasNoItems(): Boolean =
        networkInterface.getResponse(GetActionSetsResponse::class.java)?.actionSets?.isEmpty() == true &&
                networkInterface.getResponse(GetJalnoLioListResponse::class.java)?.jalnoLio?.isEmpty() == true
    // endregion

    // region Public Methods
    fun toggleItem(item: SettingsItem.Model) {
        val listItem = uiState.value.items
        // selectedItemIndex is the list index of the last selected model, or 0 (the first heading)
        // when nothing is selected.
        val lastSelectedItem = listItem.filterIsInstance<SettingsItem.Model>().lastOrNull { it.isSelected }
        val selectedItemIndex = if (lastSelectedItem != null) {
            uiState.value.items.lastIndexOf(lastSelectedItem)
        } else {
            0
        }

        // Returns without change if the item is not in the list.
        val targetIndex = uiState.value.items.indexOfFirst {
            it is SettingsItem.Model && it.wrappedItem.id == item.wrappedItem.id
        }.takeIf { it != -1 } ?: return

        // Insertion index for an item becoming selected. Removing it from below the selected group
        // leaves earlier indices unchanged, so selectedItemIndex + 1 is the slot just before the
        // second heading.
        val oldItem = if (item.isSelected) {
            selectedItemIndex
        } else {
            selectedItemIndex + 1
        }

        val updatedItems = uiState.value.items.toMutableList()
        updatedItems.removeAt(targetIndex)

        uiState.value.items.filterIsInstance<SettingsItem.Model>().first { model ->
            model.wrappedItem.id == item.wrappedItem.id
        }.copy().let { currentItem ->
            currentItem.isSelected = item.isSelected.not()
            // Flips the wrapped model's flag too, so both flags stay in step.
            currentItem.wrappedItem.isSelected = currentItem.wrappedItem.isSelected.not()

            // With [H1, A, B, H2, C, D], toggling C gives oldItem 3. After removal the list is
            // [H1, A, B, H2, D], and the insert gives [H1, A, B, C, H2, D]. A deselected item is
            // appended after all unselected ones.
            if (currentItem.isSelected) {
                updatedItems.add(oldItem, currentItem)
            } else {
                updatedItems.add(currentItem)
            }

            setState { withReorderedItems(updatedItems) }
        }
    }

    fun moveItem(
        initial: Int,
        fromId: String,
        toId: String
    ): Boolean {
        // When a general message row is shown, the adapter position is one higher than the list
        // index.
        val updatedAdapterPosition =
            if (uiState.value.generalMessage != null) {
                initial - 1
            } else {
                initial
            }

        val listItem = uiState.value.items
        val lastSelectedItem = listItem.filterIsInstance<SettingsItem.Model>().lastOrNull { it.isSelected }
        // This is the index of the second heading; with nothing selected that heading sits at 1,
        // right after the first.
        val firstUnselectedItemIndex = if (lastSelectedItem != null) {
            uiState.value.items.lastIndexOf(lastSelectedItem) + 1
        } else {
            1
        }

        val updatedItems = uiState.value.items.toMutableList()
        val movedItemIndex = updatedItems.indexOfFirst { it.id == fromId }
        val targetItemIndex = updatedItems.indexOfFirst { it.id == toId }

        // Rejects a target id that matches nothing (-1) or the first heading (0).
        if (targetItemIndex <= 0) {
            return false
        }

        return when {
            // Blocks moves across the second heading. With [H1, A, B, H2, C] the heading is at 3:
            // moving A from 1 to C at 4 is refused, while moving A to B at 2 passes both checks.
            updatedAdapterPosition + 1 <= firstUnselectedItemIndex &&
                    firstUnselectedItemIndex <= targetItemIndex -> false

            targetItemIndex <= firstUnselectedItemIndex &&
                    firstUnselectedItemIndex < updatedAdapterPosition -> false

            else -> {
                // Remove-then-insert at the target index places the item where the target was,
                // shifting the rest.
                val movedItem = updatedItems.removeAt(movedItemIndex)
                updatedItems.add(targetItemIndex, movedItem)

                setState {
                    withReorderedItems(updatedItems)
                }

                true
            }
        }
    }

    // endregion

    // region Overridden Methods
    override fun onReload() {
        super.onReload()
        // With permission, action sets are fetched first and the list is refreshed afterwards;
        // without it, the list is rebuilt from the cached responses.
        if (hasPermission(scenePermissionChecker)) {
            viewModelScope.launch {
                getStore().getActionSets(getCustomerId())
                // Passes the current customer id, so the check in onCustomerIdChanged always
                // succeeds and the refresh runs once the fetch returns.
                onCustomerIdChanged(getCustomerId())
            }
        } else {
            refreshItems()
        }
    }

    fun saveSelections() {
        // apply writes each model's isSelected into its wrapped item in place; headings are
        // skipped, and the list is saved in its displayed order.
        val selectedItems = uiState.value.items.filterIsInstance<SettingsItem.Model>().map { item ->
            item.wrappedItem.apply {
                isSelected = item.isSelected
            }
        }

        viewModel.setAndroidAutoItems(getCustomerId(), selectedItems)
    }


    override fun <T : ResponseBase> onResponseReceived(response: T, extraData: Bundle) {
        // Bundle.getInt returns 0 when the key is absent, so such a response triggers a refresh
        // only if the current customer id is 0.
        val peopleId = extraData.getInt("CUSTOMER_ID")
        onCustomerIdChanged(peopleId)
    }
    // endregion
}
