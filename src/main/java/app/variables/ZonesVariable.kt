/*
 * Wraps a list of zones, using the SDK's Zone type under the alias Zone2.
 */
package app.variables

import ai.nami.sdk.model.Zone as Zone2

data class ZonesVariable(val zones: List<Zone2>) : Variable2
