/*
 * Pairs the member API with ApiCallWrapper's callApi error mapping.
 */
package app.jobs

import ai.nami.sdk.data.apis.MemberApi

class MemberApiCallWrapper internal constructor(internal val api: MemberApi) : ApiCallWrapper()
