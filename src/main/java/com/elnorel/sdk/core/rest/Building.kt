package com.elnorel.sdk.core.rest

import moe.banana.jsonapi2.JsonApi

/**
 * The building a tenant's unit is in, as its relationship names it; tenants compare it by id.
 */
@JsonApi(type = "buildings")
class Building : APIResource()
