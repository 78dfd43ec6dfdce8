/*
 * Persists conversation entries into a Room database and reads them back as paged streams. A save
 * runs in one transaction. First the conversation and its participants go through the conversation
 * store. Then the base entry row and an entry link are inserted. Last, the payload is dispatched
 * by type to helpers that write message rows and format-specific child rows such as carousels,
 * option items, forms, citations, web views, routing results, participant events and streaming
 * tokens. Status and error updates write straight to the entry table, and paging is handed to a
 * remote mediator that is given this store.
 */
package app.conversation.store

import android.content.Context
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ParticipantChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingWorkResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ValsaRexPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.UnknownEntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRex
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import app.chat.entity.CarouselEntity
import app.chat.entity.ItemWithInteractionsEntity
import crossref.ChoicesResponseCrossRef
import crossref.EntryLink
import app.database.entities.DatabaseFormOptionItemCrossRef
import app.database.entities.DatabaseFormOptionItemSelectionCrossRef
import app.database.entities.DatabaseItemWithInteractionsCrossRef
import entity.DatabaseConversationEntry
import entity.EntryData
import entrymapper.toConversationEntry
import entrymapper.toEntryData
import form.FormInput
import app.formresult.FormResultItem
import app.conversation.attachment.toFormEntry
import app.conversation.attachment.toFormErrorEntry
import mapper.toFormResponseEntry
import app.conversation.attachment.toInputEntry
import app.conversation.attachment.toInputSectionEntry
import app.conversation.attachment.toInputValueEntry
import app.conversation.attachment.toInputs
import app.conversation.attachment.toInputsFromCarousel
import app.conversation.attachment.toOptionEntries
import app.conversation.attachment.toOptionItemEntries
import app.conversation.attachment.toRecordResultEntry
import app.conversation.attachment.toRichLinkInput
import app.conversation.attachment.toWebViewFormat
import messagemapper.mapMessagePayload
import pagination.EntriesFetchMode
import messaging.ConversationEntryStore
import messaging.ConversationStore
import database.DatabaseRoutingResult
import routing.DatabaseRoutingUnknownResult
import database.DatabaseRoutingWorkResult
import app.valsarex.ValsaRexRecord
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Room-backed ConversationEntryStore. The constructor is private, so instances come only from
 * create, which supplies an identity web view hook when none is passed.
 */
internal class InternalConversationEntryStore private constructor(
    private val context: Context,
    val conversationStore: ConversationStore,
    onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView,
) :
    ConversationEntryStore {
    /**
     * Calls getInstance on every access rather than caching a reference, so each DAO call below
     * goes through this lookup with the held context.
     */
    val database: CoreDatabase
        get() = CoreDatabase.getInstance(context)
    val logger: Logger = Logger.getLogger("CERepositoryDao")
    /**
     * Transform applied to every templated web view just before it is stored; its result, not the
     * incoming value, is what gets written. Only this class can reassign it.
     */
    var onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView = onSaveTemplatedWebView
        private set

    companion object {
        /**
         * Sole way to build the store; the default hook returns the web view unchanged.
         */
        fun create(
            context: Context,
            conversationStore: ConversationStore,
            onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView = { it },
        ): InternalConversationEntryStore = InternalConversationEntryStore(
            context = context,
            conversationStore = conversationStore,
            onSaveTemplatedWebView = onSaveTemplatedWebView,
        )
    }

    /**
     * Writes a text entry's citation, its spans and its references together in one transaction, so
     * a failure leaves none of them stored. Spans and references use the entry id as their
     * citation id, which ties all three to the entry.
     */
    private suspend fun saveCitation(
        entryId: String,
        citationContent: CitationContent?,
    ) {
        // A text entry without citation content writes nothing here.
        if (citationContent == null) {
            return
        }
        database.withTransaction {
            val citationSpans = citationContent.span
            val citationReferences = citationContent.reference
            val citationEntity = CitationEntity(
                entryId = entryId,
                version = citationContent.version,
            )
            val citationSpanEntities = citationSpans.map { citationSpan ->
                CitationSpanEntity(
                    citationId = entryId,
                    sourceId = citationSpan.sourceId,
                    startIndex = citationSpan.startIndex,
                    endIndex = citationSpan.endIndex,
                )
            }
            val citationReferenceEntities =
                citationReferences.map {
                    CitationReferenceEntity(
                        citationId = entryId,
                        sourceId = it.sourceId,
                        source = it.source,
                        excerpt = it.excerpt,
                        sourceReference = Json.encodeToString<JsonElement?>(it.sourceReference),
                    )
                }
            database.citationDao().insertCitationWithSpansAndReferences(
                citation = citationEntity,
                spans = citationSpanEntities,
                references = citationReferenceEntities,
            )
        }
    }

    /**
     * Writes the child rows for a message's content format after the message row exists. Formats
     * not matched by any branch write nothing. Because the carousel branch comes first, a carousel
     * never reaches the general ChoicesFormat branch, so its items are saved per card instead of
     * as one flat option list.
     */
    private suspend fun saveRelated(entryId: String, format: MessageFormat) {
        when (format) {
            is ChoicesFormat.CarouselFormat -> {
                val carouselItems = format.items
                val carouselEntity = CarouselEntity(entryId)
                database.carouselDao().insert(carouselEntity)
                // Carousel images are stored as file assets keyed by the entry id, separately from
                // the per-card rows below.
                database.fileAssetDao().insertAll(format.images.toInputsFromCarousel(entryId))
                carouselItems.forEach {
                    val itemTitleEntity = ItemWithInteractionsEntity(
                        entryId = entryId,
                        title = it.titleItem.title,
                        subTitle = it.titleItem.subTitle,
                        imageId = it.titleItem.imageId,
                    )
                    // Insert returns the generated row id of the card's title row, which becomes
                    // the parent of this card's cross reference.
                    val titleId = database.itemWithInteractionsDao().insert(itemTitleEntity)
                    val ref = DatabaseItemWithInteractionsCrossRef(titleId)
                    // Interaction items are re-parented onto the generated cross reference id
                    val interactionItems = it.interactionItems.map { interactionItem ->
                        OptionItem.TypedOptionItem.TitleOptionItem(
                            interactionItem.optionId,
                            ref.id,
                            interactionItem.titleItem,
                            it.titleItem,
                        )
                    }
                    database.optionItemDao().insertAll(
                        toOptionItemEntries(
                            ref.id,
                            interactionItems,
                            ChoicesFormat.ChoicesFormatType.Carousel,
                        )
                    )
                    // The cross reference row is written after its option items, once per card.
                    database.itemWithInteractionsCrossRefDao().insert(ref)
                }
            }
            is ChoicesFormat -> {
                // Non-carousel choices hang directly off the entry id and keep the format's own
                // choices type.
                database.optionItemDao().insertAll(
                    toOptionItemEntries(
                        entryId,
                        format.optionItems,
                        format.formatType,
                    )
                )
            }
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // A choices response stores only entry-to-option id pairs; the selected option
                // rows themselves are not written again.
                database.choicesResponseCrossRefDao().insertAll(
                    format.selectedOptions.map {
                        ChoicesResponseCrossRef(
                            parentId = entryId,
                            childId = it.optionId
                        )
                    }
                )
            }

            is StaticContentFormat.AttachmentsFormat -> {
                database.fileAssetDao().insertAll(
                    toInputs(entryId, format.attachments)
                )
            }

            is StaticContentFormat.RichLinkFormat -> {
                // When the link has no image, a default RichLinkImage is passed, so the rich link
                // row is always built with an image value.
                database.richLinkDao().insert(
                    toRichLinkInput(
                        entryId,
                        format.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        format.linkItem,
                    ),
                )
            }
            is StaticContentFormat.WebViewFormat -> {
                // The hook's result replaces the original. A mutable result has constructUri
                // called on it before the copied format is stored, so the stored value reflects
                // that call.
                val templatedWebView = onSaveTemplatedWebView(format.templatedWebView)
                (templatedWebView as? MutableTemplatedWebView)?.constructUri()
                database.webViewDao().insert(toWebViewFormat(entryId, format.copy(templatedWebView = templatedWebView)))
            }

            is FormFormat.InputsFormat -> {
                // The form row is written first. Each section insert returns a generated id, and
                // that id, not the entry id, is the key its input is saved under.
                database.formDao().insert(format.toFormEntry(entryId))
                format.sections.forEach { section ->
                    val sectionId = database.inputSectionDao().insert(section.toInputSectionEntry(entryId))
                    when (section) {
                        is InputSection.SingleInputSection -> saveInputSection(
                            sectionId = sectionId,
                            section.input,
                        )
                    }
                }
            }

            is FormResponseFormat.InputsFormResponseFormat -> {
                // The form response row comes first. Each input value's generated id then parents
                // the option selections of that value, and values that are not selected-options
                // values write no selection rows.
                database.formResponseDao().insert(format.toFormResponseEntry(entryId))
                format.inputValues.forEach { inputValue ->
                    val inputValueId = database.inputValueDao().insert(inputValue.toInputValueEntry(entryId))
                    if (inputValue is InputValue.SelectedOptionsInputValue) {
                        val refs = inputValue.selectedOptions.map { optionItem ->
                            DatabaseFormOptionItemSelectionCrossRef(
                                parentId = inputValueId,
                                childId = optionItem.optionId,
                            )
                        }
                        database.inputValueSelectionCrossRefDao().insertAll(refs)
                    }
                }
            }

            is FormResponseFormat.ResultFormResponseFormat -> {
                // Result responses get their own transaction, nested inside whatever transaction
                // the caller holds. The header row is written with a null third field, then either
                // error rows or record rows depending on the result kind.
                database.withTransaction {
                    database.formResponseDao().insert(
                        FormResultItem(
                            entryId,
                            format.result.resultType,
                            null,
                        )
                    )
                    when (val result: FormResult = format.result) {
                        is FormResult.FormErrorResult ->
                            database.formErrorDao().insertAll(result.errors.map { it.toFormErrorEntry(entryId) })

                        is FormResult.FormRecordsResult ->
                            database.formRecordDao().insertAll(result.records.map { it.toRecordResultEntry(entryId) })
                    }
                }
            }

            is StaticContentFormat.TextFormat -> {
                // Text content only adds citation rows; the text itself is already part of the
                // message row.
                saveCitation(entryId, format.citationContent)
            }
        }
    }

    /**
     * Stores one section's input in the DAO that matches the mapped input kind, then its option
     * list when the input has one.
     */
    private suspend fun saveInputSection(
        sectionId: Long,
        input: Input,
    ) {
        when (val formInput: FormInput = input.toInputEntry(sectionId)) {
            is FormInput.SelectInputEntry -> database.selectInputDao().insert(formInput)
            is FormInput.TextInputEntry -> database.textInputDao().insert(formInput)
            is FormInput.DatePickerInputEntry -> database.datePickerInputDao().insert(formInput)
        }
        // Only select and option picker inputs carry options; any other input returns here after
        // its own row is written.
        val optionItems = when (input) {
            is Input.SelectInput -> input.optionItems
            is Input.OptionPickerInput -> input.optionItems
            else -> null
        } ?: return
        // The options are keyed by the new cross reference's id, and that reference, pointing at
        // the section id, is inserted after them.
        val crossRef = DatabaseFormOptionItemCrossRef(parentSectionId = sectionId)
        database.optionItemDao().insertAll(optionItems.toOptionEntries(crossRef.id))
        database.formOptionItemCrossRefDao().insert(crossRef)
    }

    /**
     * Stores streaming token payloads. A message token is stored only when its format is streaming
     * text, together with that text. A validation token is stored without text. The DAO's insert
     * result is logged for each stored token.
     */
    private suspend fun saveValsaRex(entryPayload: ValsaRexPayload) {
        when (val valsaRex: ValsaRex = entryPayload.valsaRex) {
            is ValsaRex.MessageValsaRex -> {
                when (val token = valsaRex.token) {
                    is ValsaRexMessageFormat.StreamingTextFormat -> {
                        val valsaRexEntity = ValsaRexRecord(
                            token = valsaRex,
                            text = token.text,
                        )
                        database.valsaRexDao().insert(valsaRexEntity).apply {
                            logger.log(Level.INFO, "Saved streaming token [${this}]: $valsaRexEntity")
                        }
                    }
                }
            }

            is ValsaRex.ValsaRexValidation -> {
                val valsaRexEntity = ValsaRexRecord(token = valsaRex)
                database.valsaRexDao().insert(valsaRexEntity).apply {
                    logger.log(Level.INFO, "Saved streaming token [${this}]: $valsaRexEntity")
                }
            }
        }
    }

    /**
     * The message row must exist before saveRelated writes its child rows, which is why the insert
     * comes first. The returned row id is only logged.
     */
    private suspend fun saveMessage(
        entryId: String,
        message: MessagePayload,
    ) {
        val messageEntity = mapMessagePayload(entryId, message)
        val parentId = database.messageDao().insert(messageEntity)
        logger.log(Level.INFO, "Saved message ($entryId): $parentId")
        saveRelated(entryId, message.content)
    }

    /**
     * Inserts one row per participant change event inside a transaction and returns the inserted
     * row ids in event order; an empty event list returns an empty list.
     */
    private suspend fun saveParticipantChanged(
        entryId: String,
        participantChanged: ParticipantChangedPayload
    ): List<Long> {
        return database.withTransaction {
            participantChanged.entries.map { event ->
                val participant = event.participant
                val entity = ParticipantChangedEventEntity(
                    parentId = entryId,
                    subject = participant.subject,
                    participantChangedAction = event.action,
                    participantRole = participant.role
                )
                database.participantChangedDao().insert(entity)
            }
        }
    }

    private suspend fun saveRoutingResult(
        entryId: String,
        entryPayload: RoutingResultPayload,
    ) {
        // A missing record id or failure reason is stored as an empty string because orEmpty
        // converts null.
        val routingResultEntity = DatabaseRoutingResult(
            id = entryPayload.id,
            recordId = entryPayload.recordId.orEmpty(),
            failureType = entryPayload.failureType,
            routingType = entryPayload.routingType,
            failureReason = entryPayload.failureReason.orEmpty(),
            estimatedWaitTime = entryPayload.estimatedWaitTime,
            parentId = entryId,
        )
        database.routingResultDao().insert(routingResultEntity)
    }

    private suspend fun saveRoutingWorkResult(
        entryId: String,
        entryPayload: RoutingWorkResultPayload,
    ) {
        val routingWorkResultEntity = DatabaseRoutingWorkResult(
            id = entryPayload.id,
            workType = entryPayload.workType,
            parentId = entryId,
        )
        database.routingWorkResultDao().insert(routingWorkResultEntity)
    }

    /**
     * Unknown payloads keep only their id and the parent entry id.
     */
    private suspend fun saveUnknownEntry(entryId: String, entryPayload: UnknownEntryPayload) {
        val routingUnknownResultEntity = DatabaseRoutingUnknownResult(
            id = entryPayload.id,
            parentId = entryId,
        )
        database.unknownEntryDao().insert(routingUnknownResultEntity)
    }

    /**
     * Routes a payload to its writer. The return holds one Unit for single-row payloads and one
     * row id per event for participant changes. Any other payload type writes nothing and returns
     * an empty list. save ignores this value.
     */
    private suspend fun saveEntryPayload(entryId: String, entryPayload: EntryPayload): List<Any> {
        when (entryPayload) {
            is MessagePayload -> {
                saveMessage(entryId = entryId, message = entryPayload)
                return listOf(Unit)
            }

            is RoutingResultPayload -> {
                saveRoutingResult(entryId = entryId, entryPayload = entryPayload)
                return listOf(Unit)
            }

            is RoutingWorkResultPayload -> {
                saveRoutingWorkResult(entryId = entryId, entryPayload = entryPayload)
                return listOf(Unit)
            }

            is ParticipantChangedPayload -> {
                return saveParticipantChanged(entryId = entryId, participantChanged = entryPayload)
            }

            is UnknownEntryPayload -> {
                saveUnknownEntry(entryId = entryId, entryPayload = entryPayload)
                return listOf(Unit)
            }

            is ValsaRexPayload -> {
                saveValsaRex(entryPayload)
                return listOf(Unit)
            }

            else -> {
                return emptyList()
            }
        }
    }

    /**
     * Collects everyone the conversation should be associated with. The sender comes first,
     * carrying the entry's sender display name. For a participant-changed payload, each changed
     * participant follows with its event's display name. The sender must be a CoreParticipant;
     * otherwise the cast throws, and inside save that surfaces as a caught save failure.
     */
    private fun participantsFor(data: ConversationEntry): List<CoreParticipant> {
        return buildList {
            this += (data.sender as CoreParticipant).copy(displayName = data.senderDisplayName)
            val changedParticipants =
                (data.payload as? ParticipantChangedPayload)?.entries?.map {
                    it.participant.copy(displayName = it.displayName)
                }
            this += changedParticipants.orEmpty()
        }
    }

    /**
     * Maps a stored entry back to a domain entry, passing both watermarks through to the mapper,
     * either of which may be null.
     */
    fun convertEntry(
        entry: DatabaseConversationEntry,
        outboundHighWatermark: Long?,
        inboundHighWatermark: Long?,
    ): ConversationEntry {
        return entry.toConversationEntry(
            outboundHighWatermark,
            inboundHighWatermark,
        )
    }

    /**
     * The status update and onComplete share one transaction, so an exception from onComplete
     * rolls the update back. onComplete runs even when the update count is zero. The returned
     * count is the update's row count.
     */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
        onComplete: suspend () -> Unit,
    ): Int {
        return database.withTransaction {
            database.conversationEntryDao().updateEntryStatus(
                entryId = id,
                entryStatus = status
            ).also {
                onComplete()
            }
        }
    }

    /**
     * Same update without a callback or transaction; returns the DAO's row count.
     */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus
    ): Int {
        return database.conversationEntryDao().updateEntryStatus(
            entryId = id,
            entryStatus = status
        )
    }

    /**
     * Saves one entry and all its dependent rows atomically. Order matters: the conversation and
     * participants, then the activity timestamp, the base entry, the entry link and finally the
     * payload rows. An exception anywhere rolls everything back, is logged and still returns the
     * incoming entry id, so the return value alone does not show whether the save succeeded.
     * onComplete runs only on the success path, inside the transaction.
     */
    override suspend fun save(
        result: ConversationEntry,
        shouldAcknowledge: Boolean,
        onComplete: suspend () -> Unit,
    ): String {
        return try {
            database.withTransaction {
                conversationStore.saveConversation(
                    id = result.conversationId,
                    associations = participantsFor(data = result),
                )
                // Only core entries update the conversation's last activity timestamp.
                if (result is CoreConversationEntry) {
                    conversationStore.updateLastActivityTimestamp(conversationId = result.conversationId, conversationEntry = result)
                }
                val entry: EntryData = result.toEntryData(shouldAcknowledge)
                logger.log(Level.INFO, "Saving base entry: ${entry.baseEntry}")

                // True only for a ValsaRex payload whose token type is MessageValsaRex; every
                // other payload, including a validation token, gives false.
                val shouldHandleToken =
                    (result.payload as? EntryPayload.ValsaRexPayload)?.let { tokenPayload ->
                        tokenPayload.valsaRex.tokenType == ValsaRexType.MessageValsaRex
                    } ?: false
                // Message tokens are inserted with insertEntry; all other entries use
                // insertEntryWithToken.
                if (shouldHandleToken) {
                    database.conversationEntryDao().insertEntry(entry)
                } else {
                    database.conversationEntryDao().insertEntryWithToken(entry)
                }.let { saveResult ->
                    logger.log(Level.INFO, "Base entry save result: $saveResult")
                    // Links the entry id to the sender's subject after the base entry row is in
                    // place.
                    database.entryLinkDao().insert(
                        EntryLink(
                            id = entry.entryId,
                            userId = result.sender.subject,
                        )
                    )
                    // Payload rows are written after the base entry and link, so their parent
                    // entry id already exists in the transaction.
                    saveEntryPayload(entryId = entry.entryId, entryPayload = result.payload)
                    onComplete()
                    entry.entryId
                }
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to save entry", e)
            result.entryId
        }
    }

    override suspend fun updateEntryError(
        id: String,
        message: String?,
        code: Int?,
    ): Int {
        // Marks the entry failed with an optional message and code; null for either is passed
        // straight to the DAO, and the DAO's row count is returned.
        return database.conversationEntryDao().markEntryFailed(
            entryId = id,
            statusMessage = message,
            statusCode = code,
        )
    }

    /**
     * Returns a cold flow: each collection builds a fresh mediator for the given conversation and
     * page size, passing along this store and the remote fetch function. It then re-emits
     * everything that mediator produces.
     */
    override fun getEntriesPaged(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: suspend (UUID, Int?, Long?, EntriesFetchMode) -> Result<List<ConversationEntry>>
    ): Flow<Result<PagingData<ConversationEntry>>> {
        return flow {
            val newPagingRemoteMediator =
                ReadRemotePagedList(
                    conversationId = conversationId,
                    getConversationEntries = getConversationEntries,
                    pageSize = pageSize,
                    conversationEntryStore = this@InternalConversationEntryStore
                )
            emitAll(newPagingRemoteMediator())
        }
    }
}
