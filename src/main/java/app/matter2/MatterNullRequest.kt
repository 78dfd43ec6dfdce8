/*
 * Declares an empty internal handler typed to MatterNullResponse, adding nothing to
 * EventHandlerBase.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.MatterNullResponse
import eventhandler.EventHandlerBase

internal class MatterNullRequest : EventHandlerBase<MatterNullResponse>() {

}
