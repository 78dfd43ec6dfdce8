/*
 * Pairs an NsdStatus with the NsdService it concerns, which may be null.
 */
package app.devices

import nsd.NsdService

data class NsdDiscoverState(
    val status: NsdStatus,
    val nsdService: NsdService?,
)
