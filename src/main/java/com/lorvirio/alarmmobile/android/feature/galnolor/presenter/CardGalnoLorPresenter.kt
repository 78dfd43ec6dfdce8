package com.lorvirio.alarmmobile.android.feature.galnolor.presenter

import com.lorvirio.alarmmobile.android.feature.galnolor.view.CardGalnoLorView
import app.recommendation.GalnoLorService as TopRecommendationInteractor
import app.mvp.BasePresenter

/**
 * Interface for card top recommendation presenters
 */
interface CardGalnoLorPresenter : BasePresenter<CardGalnoLorView, TopRecommendationInteractor>

