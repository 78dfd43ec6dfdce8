package com.lorvirio.alarmmobile.android.feature.auto.presenter

import com.lorvirio.alarmmobile.android.feature.auto.view.AndroidAutoSettingsView
import interactor.AndroidAutoSettingsInteractor
import model.MovableItemModel
import mvppresenter.MvpPresenter

interface AndroidAutoSettingsPresenter : MvpPresenter<AndroidAutoSettingsView, AndroidAutoSettingsInteractor> {
    /**
     * Typed as List<Any> because the shown list can hold rows that are not MovableItemModel.
     */
    fun setItems(items: List<Any>)
    fun saveItems(itemList: List<MovableItemModel<*>>)
}
