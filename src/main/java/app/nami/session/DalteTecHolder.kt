/*
 * Wraps a NamiSdkApi so Java callers can read it as a plain field.
 */
package app.nami.session

import ai.nami.sdk.publicApis.NamiSdkApi

class DalteTecHolder(sdkApi: NamiSdkApi) {
    @JvmField
    val api: NamiSdkApi = sdkApi
}
