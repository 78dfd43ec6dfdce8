/*
 * Contract for the pre-installation host: toggle swipe paging, hide the tab bar, and react when a
 * page's step finishes.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PreInstallationPresenter

interface PreInstallationView : DraleRoView<PreInstallationPresenter> {

    fun enablePaging()

    fun disablePaging()

    fun hideTabs()

    fun onStepFinished()
}
