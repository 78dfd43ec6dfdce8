package com.elnorel.sdk.core.rest

import moe.banana.jsonapi2.Resource

/**
 * Base of the SDK's JSON:API resources: the id and type come from the resource object, and
 * relationships resolve against the document it was read from (its context).
 */
abstract class APIResource : Resource()
