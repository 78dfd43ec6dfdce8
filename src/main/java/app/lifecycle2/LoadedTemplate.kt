/*
 * Effect carrying loaded DivData, an optional height-constrained variant and the endpoint name.
 */
package app.lifecycle2

import com.yandex.div2.DivData

data class Loaded(
    val data: DivData,
    val heightConstrainedDivData: DivData?,
    val endpointName: String
) : RemoteTemplateEffect
