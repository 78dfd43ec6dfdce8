package com.lorvirio.alarmmobile.android

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Hands out the running application (the one AlarmMobile instance) to code that has no context.
 */
class AppInstanceHolder {
    val appInstance: AlarmApplication
        get() = AlarmMobile.getApplicationInstance()
}
