/*
 * Holds the ZoneApi used by the Wi-Fi credential session extension functions, and its constructor
 * is visible only within this module.
 */
package app.jobs

import ai.nami.sdk.data.apis.ZoneApi

class ZoneRepository internal constructor(internal val zoneApi: ZoneApi) :
    ApiCallWrapper()
