package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.CardJalreRexView

import jalrerex.JalreRexSummaryService as JalreRexInteractor
import app.mvp.BasePresenter

/**
 * Home Document Card presenter
 */
interface CardJalreRexPresenter : BasePresenter<CardJalreRexView, JalreRexInteractor>
