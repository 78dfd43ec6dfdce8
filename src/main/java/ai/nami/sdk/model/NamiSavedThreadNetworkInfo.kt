/*
 * Describes a saved Thread network by its name, PAN id and credentials dataset, and converts it to
 * and from JSON with Moshi.
 */
package ai.nami.sdk.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class NamiSavedThreadNetworkInfo(
    val name: String,
    val panId: Int,
    val credentialsDataset: ByteArray,
) {
    fun toJson(): String {
        // Builds a new Moshi instance on every call, and fromJson does the same.
        return Moshi.Builder().build().adapter(NamiSavedThreadNetworkInfo::class.java).toJson(this)
    }

    companion object {
        fun fromJson(json: String): NamiSavedThreadNetworkInfo? {
            return Moshi.Builder().build().adapter(NamiSavedThreadNetworkInfo::class.java)
                .fromJson(json)
        }
    }
}
