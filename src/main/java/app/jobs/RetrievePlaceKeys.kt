/*
 * Wraps the key string in a RetrievePlaceKeysRequest and sends it through placeApi, with no place
 * id involved.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.RetrievePlaceKeysRequest

suspend fun PlaceApiHolder.retrievePlaceKeys(key: String) =
    placeApi.retrievePlaceKeys(
        RetrievePlaceKeysRequest(
            key
        )
    )
