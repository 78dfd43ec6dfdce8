/*
 * Converts message option items into EntryEntity rows and back, and builds carousel formats from
 * stored carousel rows. On writing, each option's list position becomes its sortId and its title
 * and optionValue are taken from whichever option kind it is. Each reader sorts the rows by sortId
 * before mapping, so the original order returns even if the rows arrive in another order. Carousel
 * items reuse the title-option reader for their interactions, so they are ordered the same way.
 */
package app.conversation.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

import app.chat.entity.Carousel
import app.chat.entity.EntryEntity
import app.chat.entity.ItemRecord as ItemWithRelatedEntity
import mapper.mapList
import mapper.mapListIndexed

internal fun toOptionItemEntries(
    parentEntryId: String,
    input: List<OptionItem>,
    formatType: MessageFormat.FormatType,
): List<EntryEntity> {
    // The index passed in becomes sortId, which is what the readers below sort by to restore the
    // order.
    return input.mapListIndexed { item, index ->
        item.toOptionEntry(parentEntryId, index, formatType)
    }
}

internal fun toParticipantMenuOptions(
    parentEntryId: String,
    input: List<EntryEntity>,
): List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem> {
    // sortedBy is stable, so rows with equal sortIds keep the order they arrived in.
    return input
        .sortedBy { it.sortId }
        .mapList { it.toParticipantMenuOption(parentEntryId) }
}

internal fun toTitleOptions(
    parentEntryId: String,
    input: List<EntryEntity>,
): List<OptionItem.TypedOptionItem.TitleOptionItem> {
    return input
        .sortedBy { it.sortId }
        .mapList { it.toTitleOptionItem(parentEntryId) }
}

internal fun toSelectionOptions(
    parentEntryId: String,
    input: List<EntryEntity>,
): List<OptionItem.SelectionsOptionItem> {
    return input
        .sortedBy { it.sortId }
        .mapList { it.toSelectionOption(parentEntryId) }
}

internal fun toCarouselFormat(
    parentEntryId: String,
    input: Carousel?
): ChoicesFormat.CarouselFormat {
    // A null carousel gives no interaction items, and null attachments give no images, so the
    // format is always built, possibly empty.
    val interactionItems = input?.items.orEmpty()
    val attachments = input?.attachments

    return ChoicesFormat.CarouselFormat(
        interactionItems = toInteractionItems(parentEntryId, interactionItems),
        carouselImages = if (input != null && attachments != null) {
            attachments.map { toCarouselImage(it) }
        } else {
            emptyList()
        }
    )
}

private fun toInteractionItems(
    parentEntryId: String,
    input: List<ItemWithRelatedEntity>,
): List<TitleItem.TitleItemWithInteractions> {
    return input.mapList { item -> item.toInteractionItem(parentEntryId) }
}


/**
 * Each item's own option rows become its interactions through toTitleOptions, so they are also
 * sorted by sortId.
 */
private fun ItemWithRelatedEntity.toInteractionItem(parentEntryId: String): TitleItem.TitleItemWithInteractions {
    with(item) {
        return TitleItem.TitleItemWithInteractions(
            item = TitleItem.TitleImageItem(title, subTitle, imageId),
            interactions = toTitleOptions(parentEntryId, options),
        )
    }
}

private fun EntryEntity.toParticipantMenuOption(parentEntryId: String): OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem {
    with(this) {
        return OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
            optionId = optionId,
            parentEntryId = parentEntryId,
            title = title.orEmpty(),
        )
    }
}

private fun OptionItem.toOptionEntry(
    parentEntryId: String,
    index: Int,
    formatType: MessageFormat.FormatType,
): EntryEntity {
    // When the option has no optionValue or is not a title option, optionValue falls back to the
    // resolved title; this lets toSelectionOption read optionValue first without losing a plain
    // title.
    with(this) {
        // The title is taken from a title option's titleItem, else from a participant menu option,
        // else from a selection option. For any other option kind it is null.
        val title = (this as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
            ?: (this as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title
            ?: (this as? OptionItem.SelectionsOptionItem)?.title
        return EntryEntity(
            optionId = optionId,
            title = title,
            type = formatType,
            sortId = index,
            optionValue = (this as? OptionItem.TypedOptionItem.TitleOptionItem)?.optionValue?.title
                ?: title,
            parentId = parentEntryId,
        )
    }
}

/**
 * optionValue falls back to title and then to an empty string, so a title option never comes back
 * with a null value.
 */
private fun EntryEntity.toTitleOptionItem(parentEntryId: String): OptionItem.TypedOptionItem.TitleOptionItem {
    return OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = optionId,
        parentEntryId = parentEntryId,
        titleItem = TitleItem.DefaultTitleItem(title ?: ""),
        optionValue = TitleItem.DefaultTitleItem(optionValue ?: title ?: "")
    )
}

/**
 * The title prefers optionValue over title. For a selection option written by toOptionEntry both
 * are the same, but for a row written from a title option this returns its value rather than its
 * displayed title.
 */
private fun EntryEntity.toSelectionOption(parentEntryId: String): OptionItem.SelectionsOptionItem {
    with(this) {
        return OptionItem.SelectionsOptionItem(
            optionId = optionId,
            parentMessageId = parentEntryId,
            title = optionValue ?: title,
        )
    }
}
