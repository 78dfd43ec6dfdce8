/*
 * Presenter contract pairing a CardIssuesView with a GeoLocationSettingsService component.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.trouble.ui.view.CardIssuesView
import geolocation.GeoLocationSettingsService

interface CardIssuesPresenter :
    BasePresenter<CardIssuesView, GeoLocationSettingsService>
