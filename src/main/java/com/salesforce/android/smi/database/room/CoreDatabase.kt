package com.salesforce.android.smi.database.room

import app.database.entities.ChoiceListCrossRefStoreBase
import app.citations.CitationEntityDao
import app.citations.CitedDetailsDao
import app.citations.CitedInlineMetadataDao
import app.citations.CitedReferenceDao
import dao.AccountDao
import app.chat.database.BaseValsaRexDao
import app.chat.database.ConversationEntryDao
import app.chat.database.ConversationEntryDao2
import dao.MessageDao
import dao.NotificationDao
import dao.PermissionDao
import dao.QueueDao
import dao.RegistrationDao
import dao.SessionStateDao
import dao.SettingsDao
import dao.SubscriptionDao
import dao.TokenDao
import dao.UserDao
import app.database.DatabaseSingleton
import app.database2.AttachmentDaoBase
import app.database2.CarouselDaoBase
import entry.EntryDaoBase2
import app.database2.GenericDaoBase
import app.database2.ItemDaoBase
import app.database2.RichLinkDaoBase
import form.AttachmentDao
import database.dao.DatePickerInputStore
import database.dao.FormErrorStore
import database.dao.FormInputDaoBase
import database.dao.FormSectionStore
import database.dao.RecordDaoBase
import database.dao.RecordResultDaoBase
import form.SearchDao
import database.dao.SelectInputStore
import auth.migration.AuthMigrations
import app.database.dao.ConversationEntryParticipantDaoBase
import app.database.dao.ConversationParticipantDaoBase
import app.database.dao.EntriesParticipantDaoBase
import app.database.dao.FormOptionItemDaoBase
import app.database.dao.FormOptionItemDaoBase2
import app.database.dao.ItemWithInteractionsDaoBase
import app.database.dao.OptionItemDaoBase
import androidx.room.Room as p
import androidx.room.RoomDatabase as w

/**
 * Core Room database.
 */
abstract class CoreDatabase : w() {
    /**
     * Every DAO of this database is exposed through one of these abstract getters. The return
     * type, not the getter's name, decides which DAO a caller receives, so choose by type.
     */
    abstract fun getAccountDao(): AccountDao

    abstract fun getAttachmentDao(): AttachmentDao

    abstract fun getAttributeDao(): CitedReferenceDao

    abstract fun getBookmarkDao(): ItemDaoBase

    abstract fun getCacheEntryDao(): AttachmentDaoBase

    abstract fun getCalendarDao(): FormOptionItemDaoBase

    abstract fun getContactDao(): SelectInputStore

    abstract fun getCounterDao(): ConversationEntryDao

    abstract fun getCursorDao(): EntryDaoBase2

    abstract fun getDraftDao(): CitedDetailsDao

    abstract fun getEventDao(): GenericDaoBase

    abstract fun getFeedDao(): EntriesParticipantDaoBase

    abstract fun getFileDao(): ChoiceListCrossRefStoreBase

    abstract fun getHistoryDao(): FormInputDaoBase

    abstract fun getLabelDao(): ConversationParticipantDaoBase

    abstract fun getLinkDao(): ConversationEntryParticipantDaoBase

    abstract fun getLocationDao(): RecordResultDaoBase

    abstract fun getMediaDao(): RecordDaoBase

    abstract fun getMessageDao(): MessageDao

    abstract fun getNoteDao(): FormOptionItemDaoBase2

    abstract fun getNotificationDao(): NotificationDao

    abstract fun getOrganizationDao(): FormSectionStore

    abstract fun getPendingRequestDao(): CarouselDaoBase

    abstract fun getPermissionDao(): PermissionDao

    abstract fun getPreferenceDao(): FormErrorStore

    abstract fun getQueueDao(): QueueDao

    abstract fun getReactionDao(): CitedInlineMetadataDao

    abstract fun getRecordDao(): BaseValsaRexDao

    abstract fun getRegistrationDao(): RegistrationDao

    abstract fun getSearchDao(): SearchDao

    abstract fun getSessionDao(): RichLinkDaoBase

    abstract fun getSessionStateDao(): SessionStateDao

    abstract fun getSettingsDao(): SettingsDao

    abstract fun getStatusDao(): ConversationEntryDao2

    abstract fun getSubscriptionDao(): SubscriptionDao

    abstract fun getTagDao(): OptionItemDaoBase

    abstract fun getTaskDao(): ItemWithInteractionsDaoBase

    abstract fun getThreadDao(): CitationEntityDao

    abstract fun getTokenDao(): TokenDao

    abstract fun getUploadDao(): DatePickerInputStore

    abstract fun getUserDao(): UserDao

    /**
     * Unlike AuthorizationDatabase, no name string is passed, and the trailing argument is 14
     * rather than 1. The builder gets the application context, so a singleton built from an
     * Activity context does not keep that Activity alive. The migrations come from AuthMigrations
     * for the same context. They are spread with * because the builder call takes them as a
     * vararg.
     */
    companion object :
        DatabaseSingleton<CoreDatabase>(null, { context, dbName, supportFactory ->
            p.a(
                context.applicationContext,
                CoreDatabase::class.java,
                dbName
            ).g(supportFactory).f(true).b(
                *AuthMigrations.getInstance(context).migrations
            ).d()
        }, 14)
}
