/*
 * Contract for the Android Auto settings presenter, which keeps the working item list and persists
 * the user's chosen order.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import com.lorvirio.alarmmobile.android.feature.auto.view.AndroidAutoSettingsView
import interactor.AndroidAutoSettingsInteractor
import model.MovableItemModel
import app.mvp.BasePresenter

interface AndroidAutoSettingsPresenter : BasePresenter<AndroidAutoSettingsView, AndroidAutoSettingsInteractor> {
    /**
     * Called with the adapter's full current list, which can include non-item rows.
     */
    fun setItems(items: List<Any>)
    /**
     * Receives only movable items.
     */
    fun saveItems(itemList: List<MovableItemModel<*>>)
}
