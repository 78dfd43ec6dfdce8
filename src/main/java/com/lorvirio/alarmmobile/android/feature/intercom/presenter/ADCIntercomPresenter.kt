/*
 * Defines the intercom presenter contract, adding settings, enrollment, retry and refresh actions
 * to the shared IntercomPresenter.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.ADCIntercomView
import presentables.IntercomPresentable

interface ADCIntercomPresenter : IntercomPresenter<ADCIntercomView, ADCIntercomPresenter, IntercomPresentable> {
    fun onSettingsRequested()

    fun onEnrollRequested()

    fun onRetry()

    fun onRefresh()
}
