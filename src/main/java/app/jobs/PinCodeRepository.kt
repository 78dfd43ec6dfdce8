package app.jobs

import ai.nami.sdk.data.apis.PinCodeApi

/**
 * pinCodeApi is visible in the module so this package's call extensions can reach it.
 */
class PinCodeRepository internal constructor(
    internal val pinCodeApi: PinCodeApi,
) : ApiCallWrapper()
