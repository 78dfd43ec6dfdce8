package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data transfer object for usage limits
 *
 * @property membershipLimit Membership limit, 0 when not provided
 */
@JsonClass(generateAdapter = true)
public data class UsageLimits(
    @param:Json(name = "membership_limit")
    val membershipLimit: Int = 0
)
