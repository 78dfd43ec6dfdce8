package app.jobs

import ai.nami.sdk.data.apis.CompanionApi

/**
 * companionApi is public because extension functions cannot see private members.
 */
class CompanionRepository internal constructor(
    internal val companionApi: CompanionApi,
) : ScreenHolder()
