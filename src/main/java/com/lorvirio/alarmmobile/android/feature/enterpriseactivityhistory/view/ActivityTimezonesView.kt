/*
 * Declares what the time zone presenter can ask its screen to do: show a new list, clear filters,
 * toggle the loading spinner and scroll to a row.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.ActivityTimezonesPresenter

interface ActivityTimezonesView : MvpView<ActivityTimezonesPresenter<ActivityTimezonesView>> {

    fun submitTimezones(list: List<Any>)

    fun clearFilters()

    fun setSpinnerVisible(visible: Boolean)

    fun scrollToPosition(position: Int)
}
