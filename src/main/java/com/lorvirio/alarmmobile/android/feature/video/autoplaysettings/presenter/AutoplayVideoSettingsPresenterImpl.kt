/*
 * Keeps the list of autoplay options for the settings screen and tracks which one is chosen. One
 * item is built per AutoplayVideoOption at construction. The selection starts from the stored
 * preference, changes through selectItem, and is pushed to the view again on each resume. Each
 * update rebuilds the list with only the matching id flagged selected and hands it to the view if
 * one is attached. The choice is written back to AutoplayPreferences only when save is called.
 */
package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.autoplay.settings.AutoplayVideoOption
import app.autoplay.settings.AutoplayVideoSettingsItem
import app.camera.settings.AutoplayPreferences
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view.AutoplayVideoSettingsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class AutoplayVideoSettingsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val preferenceAdapter: AutoplayPreferences = AutoplayPreferences(application.context)
) : AlarmPresenterImpl<AutoplayVideoSettingsView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
),
    AutoplayVideoSettingsPresenter {

    private val items: List<AutoplayVideoSettingsItem>

    /**
     * This is the pending choice. It is read from the preference once, at construction, and can
     * differ from the stored value until save runs.
     */
    private var selectedItem: AutoplayVideoOption = preferenceAdapter.autoplayOption

    init {
        val list: MutableList<AutoplayVideoSettingsItem> = mutableListOf()
        // Each item id is the option's ordinal, which fromOrdinal turns back into an option, so
        // reordering entries changes ids.
        for (option in AutoplayVideoOption.entries) {
            list.add(
                AutoplayVideoSettingsItem(
                    id = option.ordinal,
                    title = option.textResource
                )
            )
        }
        items = list
    }


    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun selectItem(item: AutoplayVideoSettingsItem) {
        updateItems(item.id)
    }

    override fun onResume6() {
        super.onResume6()

        // Resending the current selection on resume means a reattached view shows the pending
        // choice, not the stored one.
        updateItems(selectedItem.ordinal)
    }

    private fun updateItems(selectedItemId: Int) {
        Logger2.logVerbose("updateItems $selectedItemId")

        // selectedItem is updated before the list is rebuilt, so a later save stores this choice.
        // For example, id 1 marks only the item whose id is 1, the second option, as selected.
        selectedItem = AutoplayVideoOption.fromOrdinal(selectedItemId)
        val newItems: MutableList<AutoplayVideoSettingsItem> = mutableListOf()
        items.forEach { item ->
            newItems.add(
                item.copy(selected = item.id == selectedItemId)
            )
        }
        showItems(newItems)
    }

    private fun showItems(newItems: List<AutoplayVideoSettingsItem>) {
        // view is null when detached, and the list is then dropped. The next onResume6 sends it
        // again.
        view?.showItems(newItems)
    }

    override fun save() {
        // This is the only place where the preference is written.
        preferenceAdapter.autoplayOption = selectedItem
    }
}
