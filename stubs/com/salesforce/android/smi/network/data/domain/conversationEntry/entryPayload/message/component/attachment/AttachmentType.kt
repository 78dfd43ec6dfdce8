// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the kinds of attachment that a message shows.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

enum class AttachmentType { Image, Pdf, Unknown }
