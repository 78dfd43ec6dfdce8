/*
 * Holds the place API for place jobs; it can be built only inside the module.
 */
package app.jobs

import ai.nami.sdk.data.apis.PlaceApi

class PlaceApiHolder internal constructor(internal val placeApi: PlaceApi): ApiCallWrapper()
