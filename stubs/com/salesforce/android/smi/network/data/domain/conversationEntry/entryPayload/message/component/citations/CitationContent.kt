// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the citations attached to a
// text message: each names its source (a cited reference) and where in the text it is cited (cited details).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

data class CitationContent(val version: String? = null, val citations: List<Citation> = emptyList())

data class Citation(val citedReference: CitedReference, val citedDetails: CitedDetails? = null)

/** The part of the text that a citation supports, as character offsets. */
data class CitationClaim(val claimStartOffset: Int, val claimEndOffset: Int)

/** Where a citation is cited: the offset that its marker goes to, and the claim it supports. */
data class CitationInlineMetadata(val citedLocationOffset: Int, val claim: CitationClaim? = null)

enum class CitedDetailsType { InlineMetadata }

sealed class CitedDetails {
    abstract val citedDetailsType: CitedDetailsType

    data class InlineMetadataCitedDetails(val inlineMetadata: List<CitationInlineMetadata>) : CitedDetails() {
        override val citedDetailsType get() = CitedDetailsType.InlineMetadata
    }
}

enum class CitedReferenceType { Link }

sealed class CitedReference {
    abstract val citedReferenceType: CitedReferenceType
    abstract val label: String?

    /** A web page cited by its address. */
    data class LinkCitedReference(val link: CitationLink, override val label: String? = null, val recordId: String? = null) : CitedReference() {
        override val citedReferenceType get() = CitedReferenceType.Link
    }
}

data class CitationLink(val url: String) {
    val uri: android.net.Uri? get() = runCatching { android.net.Uri.parse(url) }.getOrNull()
}
