package com.lorvirio.alarmmobile.android.util

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

interface MvpPresenterFactory<P : BasePresenter<*, *>> {
    // Each factory will know how to get and assign presenters based on their key
    fun createPresenter(alarmApplication: AlarmApplication): P

    fun getPresenterKey(): String
}
