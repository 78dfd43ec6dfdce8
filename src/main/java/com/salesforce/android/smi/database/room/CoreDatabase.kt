/*
 * Declares the main Room database as a set of abstract DAO accessors that Room implements, plus a
 * companion that gives DatabaseSingleton a builder. The builder opens the database through the
 * supplied open-helper factory, registers every migration from AuthMigrations and falls back to
 * rebuilding when no registered migration covers the version change. Several accessor names differ
 * from the DAO types they return, so choose an accessor by its declared return type.
 */
package com.salesforce.android.smi.database.room

import app.database.entities.ChoiceListCrossRefStoreBase
import app.citations.CitationEntityDao
import app.citations.CitedDetailsDao
import app.citations.CitedInlineMetadataDao
import app.citations.CitedReferenceDao
import app.chat.database.EntryDaoBase
import app.chat.database.ParticipantDaoBase
import app.chat.database.RoutingResultDao
import app.chat.database.UpsertableDao
import app.chat.database.ConversationDao
import app.chat.database.BaseValsaRexDao
import app.chat.database.ConversationEntryDao
import app.chat.database.ConversationEntryDao2
import database.dao.InputValueDaoBase
import app.chat.database.PayloadDaoBase
import app.chat.database.ParticipantDaoBase2
import app.chat.database.ConversationDeleteDaoBase
import app.chat.database.ParticipantMenuEntryDao
import app.chat.database.ConversationEntriesDaoBase
import app.database.DatabaseSingleton
import app.database2.AttachmentDaoBase
import app.database2.CarouselDaoBase
import app.database2.EntryDaoBase as EntryDaoBase2
import app.database2.GenericDaoBase
import app.database2.ItemDaoBase
import app.database2.RichLinkDaoBase
import database.dao.TextInputDaoBase
import database.dao.DatePickerInputStore
import database.dao.FormErrorStore
import database.dao.FormInputDaoBase
import database.dao.FormSectionStore
import database.dao.RecordDaoBase
import database.dao.RecordResultDaoBase
import app.chat.database.UnknownEntryDaoBase
import database.dao.SelectInputStore
import auth.migration.AuthMigrations
import app.database.dao.ConversationEntryParticipantDaoBase
import app.database.dao.ConversationParticipantDaoBase
import app.database.dao.EntriesParticipantDaoBase
import app.database.dao.FormOptionItemDaoBase
import app.database.dao.FormOptionItemDaoBase2
import app.database.dao.ItemWithInteractionsDaoBase
import app.database.dao.OptionItemDaoBase
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Core Room database.
 */
abstract class CoreDatabase : RoomDatabase() {
    /**
     * Returns app.chat.database.EntryDaoBase; the RoutingResultDao type is reached through
     * routingWorkResultDao.
     */
    abstract fun routingResultDao(): EntryDaoBase

    abstract fun textInputDao(): TextInputDaoBase

    /**
     * The four app.citations DAO types are reached through attributeDao, draftDao, reactionDao and
     * citationDao.
     */
    abstract fun attributeDao(): CitedReferenceDao

    abstract fun itemWithInteractionsDao(): ItemDaoBase

    abstract fun fileAssetDao(): AttachmentDaoBase

    abstract fun formOptionItemCrossRefDao(): FormOptionItemDaoBase

    abstract fun selectInputDao(): SelectInputStore

    abstract fun conversationEntryDao(): ConversationEntryDao

    /**
     * EntryDaoBase2 is the import alias for app.database2.EntryDaoBase, kept apart from the
     * app.chat.database type returned by routingResultDao.
     */
    abstract fun optionItemDao(): EntryDaoBase2

    abstract fun draftDao(): CitedDetailsDao

    abstract fun webViewDao(): GenericDaoBase

    abstract fun entriesParticipantCrossRefDao(): EntriesParticipantDaoBase

    abstract fun choiceListCrossRefDao(): ChoiceListCrossRefStoreBase

    abstract fun formDao(): FormInputDaoBase

    abstract fun conversationParticipantCrossRefDao(): ConversationParticipantDaoBase

    /**
     * Returns ConversationEntryParticipantDaoBase, the only accessor for that type.
     */
    abstract fun getLinkDao(): ConversationEntryParticipantDaoBase

    abstract fun formRecordDao(): RecordResultDaoBase

    abstract fun formResponseDao(): RecordDaoBase

    abstract fun inputValueDao(): InputValueDaoBase

    abstract fun itemWithInteractionsCrossRefDao(): FormOptionItemDaoBase2

    abstract fun participantChangedDao(): UpsertableDao

    abstract fun inputSectionDao(): FormSectionStore

    abstract fun carouselDao(): CarouselDaoBase

    abstract fun choiceListValueDao(): PayloadDaoBase

    abstract fun formErrorDao(): FormErrorStore

    /**
     * Returns ParticipantDaoBase, while participantDao returns the separate ParticipantDaoBase2.
     */
    abstract fun messageDao(): ParticipantDaoBase

    abstract fun reactionDao(): CitedInlineMetadataDao

    abstract fun valsaRexDao(): BaseValsaRexDao

    abstract fun participantDao(): ParticipantDaoBase2

    abstract fun unknownEntryDao(): UnknownEntryDaoBase

    abstract fun richLinkDao(): RichLinkDaoBase

    abstract fun dorveNoFieldDao(): ConversationDeleteDaoBase

    abstract fun participantMenuDao(): ParticipantMenuEntryDao

    /**
     * Returns ConversationEntryDao2, a different type from the ConversationEntryDao returned by
     * conversationEntryDao.
     */
    abstract fun notificationTokenDao(): ConversationEntryDao2

    abstract fun deploymentDao(): ConversationEntriesDaoBase

    /**
     * Returns OptionItemDaoBase, the only accessor for that type.
     */
    abstract fun getTagDao(): OptionItemDaoBase

    abstract fun inputValueSelectionCrossRefDao(): ItemWithInteractionsDaoBase

    abstract fun citationDao(): CitationEntityDao

    abstract fun conversationDao(): ConversationDao

    abstract fun datePickerInputDao(): DatePickerInputStore

    /**
     * Returns RoutingResultDao, unlike routingResultDao above.
     */
    abstract fun routingWorkResultDao(): RoutingResultDao

    /**
     * The first argument is null where AuthorizationDatabase passes "auth". Each build spreads
     * AuthMigrations.getInstance(context).migrations into addMigrations. Room uses those
     * migrations when they bridge the on-disk and current versions, and only otherwise drops and
     * recreates the tables, losing stored data. The builder passes the application context, so the
     * database holds no shorter-lived context.
     */
    companion object :
        DatabaseSingleton<CoreDatabase>(null, { context, dbName, supportFactory ->
            Room.databaseBuilder(
                context.applicationContext,
                CoreDatabase::class.java,
                dbName
            ).openHelperFactory(supportFactory).fallbackToDestructiveMigration(true).addMigrations(
                *AuthMigrations.getInstance(context).migrations
            ).build()
        }, 14)
}
