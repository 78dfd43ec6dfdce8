package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter.CardJalreRexPresenter

import app.capability.MvpView

/**
 * Home Document Card View
 */
interface CardJalreRexView : MvpView<CardJalreRexPresenter> {

    /**
     * Update count displays with the given values
     */
    fun setDocumentCounts(documents: Int, expired: Int)
}
