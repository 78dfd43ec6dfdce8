/*
 * Carries a device error list as a navigation argument, either parcelled or as JSON in a route
 * string. toString escapes quotes and URI-encodes each name and zoneName before Moshi serialises
 * the list, and from parses the JSON and decodes those fields back.
 */
package ai.nami.sdk.routing.common

import ai.nami.sdk.model.ErrorDeviceInZone

import android.net.Uri
import android.os.Parcelable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import kotlinx.parcelize.Parcelize

@Parcelize
data class NamiNavErrorDevicesParameter(
    val devices: List<ErrorDeviceInZone>,
) : Parcelable {

    /**
     * Only name and zoneName are encoded; other device fields go into the JSON unchanged.
     */
    override fun toString(): String =
        namiNavErrorDevicesParameterAdapter()
            .toJson(devices.encode())

    companion object {

        private fun List<ErrorDeviceInZone>.decode(): List<ErrorDeviceInZone> =
            this.map { it.copy(name = it.name.decodeString(), zoneName = it.zoneName.decodeString()) }

        private fun String.decodeString(): String =
            Uri.decode(this).replace("\\\"", "\"")

        private fun List<ErrorDeviceInZone>.encode(): List<ErrorDeviceInZone> =
            this.map { it.copy(name = it.name.encodeString(), zoneName = it.zoneName.encodeString()) }

        // Example: a"b becomes a\"b, then URI-encoding gives a%5C%22b, so quotes cannot break the
        // JSON or route.
        private fun String.encodeString(): String =
            Uri.encode(this.replace("\"", "\\\""))

        fun namiNavErrorDevicesParameterAdapter(): JsonAdapter<List<ErrorDeviceInZone>> =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(
                    Types.newParameterizedType(List::class.java, ErrorDeviceInZone::class.java)
                )

        // A null JSON result yields an empty list; malformed JSON makes Moshi throw.
        fun from(value: String): NamiNavErrorDevicesParameter = NamiNavErrorDevicesParameter(
            namiNavErrorDevicesParameterAdapter()
                .fromJson(value).orEmpty().decode()
        )

    }
}
