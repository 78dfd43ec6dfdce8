/*
 * Declares a no-argument factory for one AlarmPresenter subtype P.
 */
package com.lorvirio.alarmmobile.android.util

import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter

interface PresenterFactory<P : AlarmPresenter<*, *>> {
    fun createPresenter(): P
}
