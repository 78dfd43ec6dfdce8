package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonClass

/** The structure list of the device access API, read by the adapters beside it. */
class StructureTrait {
    @JsonClass(generateAdapter = true)
    data class GetStructureResponse(val structures: List<Structure>) {
        @JsonClass(generateAdapter = true)
        data class Structure(val name: String)
    }
}
