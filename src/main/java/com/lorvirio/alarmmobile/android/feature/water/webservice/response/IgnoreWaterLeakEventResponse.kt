/*
 * Response type for ignoring a water leak event; adds nothing beyond its base.
 */
package com.lorvirio.alarmmobile.android.feature.water.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class IgnoreWaterLeakEventResponse : BaseMwsResponse()
