package app.jobs

import ai.nami.sdk.data.apis.PinCodeApi

/**
 * pinCodeApi is public so this package's call extensions can reach it.
 */
class PinCodeRepository(
    val pinCodeApi: PinCodeApi,
) : ScreenHolder()
