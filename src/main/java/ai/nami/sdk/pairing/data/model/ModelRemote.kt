/*
 * Describes a model read from the JSON keys id, product_label, product_id and code_name. A missing
 * key falls back to id 0 or to null.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ModelRemote(

    @Json(name = "id") val id: Int = 0,

    @Json(name = "product_label") val productLabel: String? = null,

    @Json(name = "product_id") val productId: Int? = null,

    @Json(name = "code_name") val codeName: String? = null,

)
