package app.lifecycle2

import div.rangeparsing.ea_2

/**
 * data is required, while heightConstrainedDivData may be null and needs handling.
 */
data class Loaded(
    val data: ea_2,
    val heightConstrainedDivData: ea_2?,
    val endpointName: String
) : RemoteTemplateEffect
