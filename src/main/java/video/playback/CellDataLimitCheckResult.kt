/*
 * Pairs whether the cell data limit was reached with optional connector details.
 */
package video.playback

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CellConnectorInformation

data class CellDataLimitCheckResult(val hasReachedLimit: Boolean, val cellConnectorInformation: CellConnectorInformation?)
