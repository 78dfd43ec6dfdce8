package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.CardJalreRexView

import homedocs.JalreRexInteractor
import mvppresenter.MvpPresenter

/**
 * Home Document Card presenter
 */
interface CardJalreRexPresenter : MvpPresenter<CardJalreRexView, JalreRexInteractor>
