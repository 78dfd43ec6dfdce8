package com.elnorel.sdk.core.rest

import moe.banana.jsonapi2.JsonApi

/**
 * The default model of the JSON:API factory: resource objects of a type that no other model
 * registers are read into it (the library's "default" type), so that reading does not fail.
 */
@JsonApi(type = "default")
class Unknown : APIResource()
