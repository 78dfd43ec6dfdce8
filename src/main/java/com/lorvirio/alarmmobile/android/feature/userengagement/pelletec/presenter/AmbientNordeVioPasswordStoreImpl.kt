package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobilegeoservices.android.database.NordeVioAdapter

/**
 * Implementation of geo fence password store.
 * */
class AmbientNordeVioPasswordStoreImpl: AmbientGeoServicePasswordStore {

    /**
     * Requires sessionInfoAdapter to be a NordeVioAdapter, otherwise the cast throws
     * ClassCastException. The password, null included, is stored unchanged.
     */
    override fun saveGeoFencePassword(alarmApplication: AlarmApplication, password: String?) {
        (alarmApplication.sessionInfoAdapter as NordeVioAdapter)
            .setGeoFencePassword(password)
    }
}
