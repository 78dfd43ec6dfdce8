/*
 * Lets Navigation pass a NamiNavErrorDevicesParameter as a nullable argument: bundles hold it as a
 * Parcelable, and route strings are parsed as its JSON.
 */
package ai.nami.sdk.routing.common

import android.os.Bundle

import androidx.navigation.NavType

class ErrorDevicesParameterType : NavType<NamiNavErrorDevicesParameter>(true) {
    override fun get(bundle: Bundle, key: String): NamiNavErrorDevicesParameter? =
        bundle.getParcelable(key)

    override fun parseValue(value: String): NamiNavErrorDevicesParameter =
        NamiNavErrorDevicesParameter.from(value)

    override fun put(bundle: Bundle, key: String, value: NamiNavErrorDevicesParameter): Unit =
        bundle.putParcelable(key, value)
}
