package com.lorvirio.alarmmobile.android.feature.eventmessage.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import model.TaggedRecord

/**
 * Reply to GetEventMessageDetailsRequest ("gemdr"): the event message record, with the image bytes
 * that the request received.
 */
class GetEventMessageDetailsResponse : BaseMwsResponse() {
    var eventMessageItem: TaggedRecord = TaggedRecord()

    /** GetEventMessageDetailsParser stores the record under this name. */
    fun setEventMessageDetails(details: TaggedRecord) {
        eventMessageItem = details
    }
}
