// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the role of a conversation participant.
package com.salesforce.android.smi.network.data.domain.participant

enum class ParticipantRoleType {
    Agent, Chatbot, EndUser, System;

    companion object {
        /** The role of that exact name; any other name throws, as valueOf does. */
        fun enumValueOf(name: String): ParticipantRoleType = valueOf(name)
    }
}
