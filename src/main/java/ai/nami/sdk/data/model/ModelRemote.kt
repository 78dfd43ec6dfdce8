/*
 * Maps JSON keys id, product_label, product_id and code_name; every property has a default, so
 * each key may be absent.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelRemote(
  @Json(name = "id")
  val id: Int = 0,
  @Json(name = "product_label")
  val productLabel: String? = null,
  @Json(name = "product_id")
  val productId: Int? = null,
  @Json(name = "code_name")
  val codeName: String? = null
)
