package app.citations.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

/** A citation of a conversation entry; its reference and details rows hang off its id. */
@Entity(tableName = "DatabaseCitation")
data class Citation(val parentEntryId: String, @PrimaryKey(autoGenerate = true) val id: Long = 0)

/** The source that a citation ([parentId]) names. */
@Entity(tableName = "DatabaseCitedReference")
data class CitedReference(
    @PrimaryKey val parentId: Long,
    val citedReferenceType: CitedReferenceType,
    val url: String,
    val recordId: String? = null,
    val label: String? = null,
)

/** How a citation ([parentId]) is placed in the text. */
@Entity(tableName = "DatabaseCitedDetails")
data class CitedDetails(@PrimaryKey val parentId: Long, val citedDetailsType: CitedDetailsType)

/** One place in the text where the cited details ([parentId]) put a citation marker. */
@Entity(tableName = "DatabaseCitedInlineMetadata")
data class CitedInlineMetadata(
    val parentId: Long,
    @Embedded val claim: CitationClaim?,
    val citedLocationOffset: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)

/** Cited details with their inline metadata. */
data class CitedDetailsWithRelated(val details: CitedDetails, val inlineMetadata: List<CitedInlineMetadata>)

/** A citation of an entry with its reference and details. */
data class CitationEntity(
    val citation: Citation,
    val citedReference: CitedReference,
    val citedDetails: CitedDetailsWithRelated?,
)
