/*
 * Converts participant rows to CoreParticipant domain objects and back, attaching client menus
 * from stored client menu entries on the read path. toCoreParticipants first builds a map from
 * participant subject to menu option items. It then maps each wrapper and looks up its menu by
 * subject. Roles are stored by enum name and read back with ParticipantRoleType.enumValueOf.
 */
package mapper

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import app.conversation.attachment.toParticipantMenuOptions
import app.chat.entity.ClientMenuEntryData
import app.chat.entity.Participant2 as DatabaseParticipant
import app.chat.entity.ParticipantWrapperData

internal object ParticipantMapper {

    fun toCoreParticipants(
        input: List<ParticipantWrapperData>,
        clientMenuEntries: List<ClientMenuEntryData>
    ): List<CoreParticipant> {
        // Client menu options keyed by participant subject; empty menus are skipped.
        val participantClientMenuOptionsMap = clientMenuEntries.flatMap { clientMenuEntry ->
            val entryId = clientMenuEntry.conversationEntry.entryId
            // Each database entry yields a pair or null. When several pairs share a subject, toMap
            // keeps the last one, so a later menu replaces an earlier menu for the same
            // participant.
            clientMenuEntry.databaseEntries.orEmpty().map { entryWithRelations ->
                val clientMenuOptionItems = entryWithRelations.clientMenu?.optionItems.orEmpty()
                // Options are built with the owning conversation entry's id. A missing clientMenu
                // gives an empty option list, and that entry is then skipped.
                val participantClientMenusOptions =
                    toParticipantMenuOptions(entryId, clientMenuOptionItems)
                if (participantClientMenusOptions.isNotEmpty()) {
                    entryWithRelations.participant.subject to participantClientMenusOptions
                } else {
                    null
                }
            }
        }.filterNotNull().toMap()

        // A participant whose subject has no entry in the map gets a null clientMenu.
        return input.map { toCoreParticipantWithMenu(it, participantClientMenuOptionsMap[it.participant.subject]) }
    }

    /**
     * A null displayName is stored as an empty string, and the role is stored as the enum
     * constant's name.
     */
    fun fromParticipant(input: Participant): DatabaseParticipant =
        DatabaseParticipant(
            subject = input.subject,
            isLocal = input.isLocal,
            app = input.app,
            role = input.roleType.name,
            context = input.context,
            displayName = input.displayName.orEmpty()
        )

    fun fromParticipants(input: List<Participant>): List<DatabaseParticipant> =
        input.map { fromParticipant(it) }

    /**
     * A null stored role is passed to enumValueOf as an empty string.
     */
    fun toCoreParticipant(input: DatabaseParticipant): CoreParticipant =
        CoreParticipant(
            subject = input.subject,
            isLocal = input.isLocal,
            app = input.app,
            roleType = ParticipantRoleType.enumValueOf(input.role.orEmpty()),
            participantContext = input.context,
            rawDisplayName = input.displayName
        )

    /**
     * The menu is applied through copy on the otherwise plain mapped participant. A null option
     * list sets clientMenu to null.
     */
    fun toCoreParticipantWithMenu(
        input: ParticipantWrapperData,
        clientMenu: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>?
    ): CoreParticipant =
        toCoreParticipant(input.participant).copy(clientMenu = clientMenu?.let { ParticipantClientMenu(it) })
}
