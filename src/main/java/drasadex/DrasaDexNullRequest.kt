/*
 * Declares an event handler typed on the null response, adding nothing to its base.
 */
package drasadex

import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmDrasaDexNullResponse

import eventhandler.EventHandlerBase

internal class DrasaDexNullRequest(): EventHandlerBase<AlarmDrasaDexNullResponse>() {
}
