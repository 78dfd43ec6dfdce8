package com.elnorel.sdk.core.rest

import com.squareup.moshi.Json

/**
 * Maps the JSON key "medium_url". The value stays null when the key is absent.
 */
data class Images(
        @field:Json(name = "medium_url") var mediumUrl: String? = null
)
