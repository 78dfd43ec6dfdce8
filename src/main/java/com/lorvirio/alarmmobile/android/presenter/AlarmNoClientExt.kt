/*
 * Builds an AlarmNoClientImpl for a presenter, backed by a request client that ignores every
 * request.
 */
package com.lorvirio.alarmmobile.android.presenter

import com.lorvirio.alarmmobile.android.singleton.NoRequestProcessor

fun AlarmPresenterImpl<*, AlarmNoClient>.noClientImpl(): AlarmNoClientImpl {
    return AlarmNoClientImpl(this.mAlarmApplication, NoRequestProcessor(), this)
}
