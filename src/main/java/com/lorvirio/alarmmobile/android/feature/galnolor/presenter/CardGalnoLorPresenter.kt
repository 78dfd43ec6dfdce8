package com.lorvirio.alarmmobile.android.feature.galnolor.presenter

import com.lorvirio.alarmmobile.android.feature.galnolor.view.CardGalnoLorView
import interactor.TopRecommendationInteractor
import mvppresenter.MvpPresenter

/**
 * Interface for card top recommendation presenters
 */
interface CardGalnoLorPresenter : MvpPresenter<CardGalnoLorView, TopRecommendationInteractor>
