/*
 * Produces rows for the call screen's participant list from contact responses, and also offers a
 * fixed sample contact list. The builder emits rows in a fixed order and hands each contact to a
 * private mapper that turns it into an add-to-call row.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.voice.microapis.response.VoiceContactItemResponse
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter.CallScreenRowItem
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter.HeaderRowItem
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.adapter.ParticipantRowItem

class VoiceCallParticipantProvider {

    /**
     * Returns a hardcoded sample list of participants.
     */
    fun getParticipantList() : List<VoiceContactItemResponse> {
        // Eight entries; one has a long name, and one sets the third argument while the rest leave
        // it empty.
        return listOf(
            VoiceContactItemResponse(
                "0",
                "Alice Sample",
                "",
                "10",
            ),
            VoiceContactItemResponse(
                "1",
                "Bob Sample Who Has An Extra Long Name with max 50 char",
                "",
                "11",
            ),
            VoiceContactItemResponse(
                "2",
                "Chris Sample",
                "fakephotourl/placeholder",
                "12",
            ),
            VoiceContactItemResponse(
                "3",
                "Dana Sample",
                "",
                "13",
            ),
            VoiceContactItemResponse(
                "4",
                "Eli Sample",
                "",
                "14",
            ),
            VoiceContactItemResponse(
                "5",
                "Fay Sample",
                "",
                "15",
            ),
            VoiceContactItemResponse(
                "6",
                "Gus Sample",
                "",
                "16",
            ),
            VoiceContactItemResponse(
                "7",
                "Hana Sample",
                "",
                "17",
            ),
        )
    }

    fun buildParticipantsList(list: List<VoiceContactItemResponse>) : List<CallScreenRowItem> {
        val rowItems = mutableListOf<CallScreenRowItem>()
        // The two headers are added first and back to back, so no participant row sits between
        // IN_THIS_CALL and CONTACTS; an empty list yields just these two rows.
        rowItems.add(
            HeaderRowItem(
                "IN_THIS_CALL",
                "",
                CallScreenRowItemWeightEnum.IN_CALL_HEADER,
                R.string.ambient_voice_in_this_call
            )
        )

        rowItems.add(
            HeaderRowItem(
                "CONTACTS",
                "",
                CallScreenRowItemWeightEnum.CONTACT_LIST_HEADER,
                R.string.ambient_voice_ambient_contacts
            )
        )

        // Contacts follow in input order, so the eight sample contacts give ten rows in total.
        list.forEach {
            val participantRowItem = it.toParticipantRowItem()
            rowItems.add(participantRowItem)
        }

        return rowItems
    }
}

/**
 * Every mapped contact gets the contact-list weight plus the add-to-call label and colour,
 * carrying over only its id, nickname and image URL.
 */
private fun VoiceContactItemResponse.toParticipantRowItem(): CallScreenRowItem {
    return ParticipantRowItem(
        this.participantId,
        this.nickname,
        CallScreenRowItemWeightEnum.CONTACT_LIST_PARTICIPANT,
        this.participantImageUrl,
        R.string.ambient_voice_add_to_call,
        R.color.voice_add_to_call
    )
}
