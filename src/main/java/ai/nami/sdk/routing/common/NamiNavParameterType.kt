/*
 * Navigation argument type for NamiNavParameter: nullable, stored in bundles as a Parcelable, and
 * parsed from route strings by NamiNavParameter.parse.
 */
package ai.nami.sdk.routing.common

import ai.nami.sdk.pairing.ui.navigation.NamiNavParameter
import android.os.Bundle

import androidx.navigation.NavType

internal class NamiNavParameterType : NavType<NamiNavParameter>(true) {
    override fun get(bundle: Bundle, key: String): NamiNavParameter? =
        bundle.getParcelable(key)

    override fun parseValue(value: String): NamiNavParameter =
        NamiNavParameter.parse(value)

    override fun put(bundle: Bundle, key: String, value: NamiNavParameter) =
        bundle.putParcelable(key, value)
}
