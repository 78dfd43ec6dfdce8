package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.squareup.moshi.JsonClass

/**
 * Adds no fields beyond braleRioFound and the base command response.
 */
@JsonClass(generateAdapter = true)
class DonateZalnoZaResponseV2 : BaseBraleRioResponse()
