package com.lorvirio.alarmmobile.android.webservice.response

import com.squareup.moshi.JsonClass

/**
 * Adds no fields to BaseLoginNewResponse. Moshi generates its adapter.
 */
@JsonClass(generateAdapter = true)
class TellaDorNewResponse : BaseLoginNewResponse()
