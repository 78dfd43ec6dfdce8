package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse

/**
 * The registry's handler for [GetDalleLioCameraListResponse]. What it did beyond the dispatcher's publishing of the response
 * is not in the tree, so it keeps the base's hooks.
 */
class DalleLioCameraMerger : ResponseHandler<GetDalleLioCameraListResponse>
