package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Open because the set-primary-fence response extends it and reuses these fields.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
open class GetAmbientGartaNiaFenceListResponse : BaseMwsResponse() {
    /**
     * -1 when the primaryFenceId key is absent.
     */
    var primaryFenceId: Int = -1

    @Json(name = "fences")
    var fences: List <AmbientFenceInfo> = emptyList()

    /** The care receiver whose fences these are; the request sets it. */
    var gartaNiaId: Int = -1

    /** The fence list under the name the request reads it by. */
    val fenceList: List<AmbientFenceInfo> get() = fences

    fun updateFenceList(fenceList: List<AmbientFenceInfo>) {
        fences = fenceList
    }
}
