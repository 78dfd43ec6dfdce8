package app.jobs

import ai.nami.sdk.data.apis.CompanionApi

/**
 * companionApi is visible in the module because extension functions cannot see private members.
 */
class CompanionRepository internal constructor(
    internal val companionApi: CompanionApi,
) : ApiCallWrapper()
