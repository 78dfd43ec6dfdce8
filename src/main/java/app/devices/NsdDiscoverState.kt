package app.devices

import nsd.NsdService

/**
 * One discovery update: a status and the service it concerns, if any.
 */
internal data class NsdDiscoverState(
    val status: NsdStatus,
    val nsdService: NsdService?,
)
