/*
 * Moshi-annotated class with no properties and no behavior.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommandDevicesResult()
