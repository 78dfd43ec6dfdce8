/*
 * Sends a caller-built UpdatePlaceRequest for the given place through placeApi unchanged.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest

suspend fun PlaceApiHolder.updatePlace(placeId: Int, request: UpdatePlaceRequest) =
    placeApi.updatePlace(placeId, request)
