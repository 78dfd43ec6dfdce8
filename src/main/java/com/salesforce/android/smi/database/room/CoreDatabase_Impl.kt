/*
 * Implements the abstract CoreDatabase on Room's connection-based API. It hands out one lazily
 * built DAO per accessor, declares the schema at version 17, and supplies the hooks Room calls to
 * create, drop, migrate, open and check the database file. For a file with no schema,
 * createAllTables builds every table, index and view and writes the identity hash into
 * room_master_table. When Room checks an existing file, for example after migrating it,
 * onValidateSchema compares each table and view with the expected definition and stops at the
 * first mismatch. onOpen turns on foreign key enforcement for the connection and starts the
 * invalidation tracker, whose table and view lists drive change notifications; the create
 * statements, validation blocks, dropAllTables, clearAllTables and the tracker name the same
 * tables and must change together.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.chat.database.BaseValsaRexDao
import app.chat.database.ConversationDao
import app.chat.database.ConversationEntryDao
import app.chat.database.ConversationEntryDao2
import app.chat.database.ConversationEntryDaoImpl
import app.chat.database.EmptyDao
import app.chat.database.EmptyDaoBase
import app.chat.database.EntryDao
import app.chat.database.EntryDaoBase
import database.dao.InputValueDao as MessageDao
import database.dao.InputValueDaoBase as MessageDaoBase
import app.chat.database.MessageDaoImpl
import app.chat.database.UpsertableDao as NotificationDao
import app.chat.database.NotificationTokenDao
import app.chat.database.ConversationEntryDaoImpl2 as PaletteDao
import app.chat.database.ParticipantDaoBase
import app.chat.database.ParticipantMenuDao
import app.chat.database.PayloadDaoBase as PermissionDao
import app.chat.database.ChoiceListValueDao as PermissionDaoImpl
import app.chat.database.ParticipantDaoBase2 as RegistrationDao
import app.chat.database.ParticipantDao_Impl as RegistrationDaoImpl
import app.chat.database.RoutingResultDao
import app.chat.database.RoutingResultDaoImpl
import app.chat.database.RoutingWorkResultDao
import app.chat.database.ConversationDeleteDaoBase as SessionStateDao
import app.chat.database.DorveNoFieldDao as SessionStateDaoImpl
import app.chat.database.ParticipantMenuEntryDao as SettingsDao
import app.chat.database.ValsaRexDao
import app.chat.database.ConversationEntriesDaoBase as SubscriptionDao
import app.chat.database.DatabaseDeploymentDao as SubscriptionDaoImpl
import app.citations.CitationEntityDao
import app.citations.CitedDetailsDao
import app.citations.CitedInlineMetadataDao
import app.citations.CitedReferenceDao
import app.citations.DatabaseCitationDao
import app.citations.DatabaseCitedDetailsDao
import app.citations.DatabaseCitedInlineMetadataDao
import app.citations.DatabaseCitedReferenceDao
import app.database2.AttachmentDao_Impl as AttachmentDao
import app.database2.AttachmentDaoBase
import app.database2.CarouselDao_Impl as CarouselDao
import app.database2.CarouselDaoBase
import app.database2.EntryDaoBase as EntryDaoBase2
import app.database2.GenericDaoBase
import app.database2.ItemDaoBase
import app.database2.ItemWithInteractionsDao_Impl as ItemWithInteractionsDao2
import app.database2.RichLinkDao
import app.database2.RichLinkDaoBase
import app.database2.WebViewDao_Impl as WebViewDao
import app.database.entities.ChoiceListCrossRefDao
import app.database.entities.ChoiceListCrossRefStoreBase
import app.database.dao.ConversationEntryParticipantDao
import app.database.dao.ConversationEntryParticipantDaoBase
import app.database.dao.ConversationParticipantDao
import app.database.dao.ConversationParticipantDaoBase
import app.database.dao.EntriesParticipantDao
import app.database.dao.EntriesParticipantDaoBase
import app.database.dao.FormOptionItemDao
import app.database.dao.FormOptionItemDaoBase
import app.database.dao.FormOptionSelectionCrossRefDao
import app.database.dao.ItemWithInteractionsDaoBase
import app.database.dao.OptionItemDaoBase
import database.dao.TextInputDaoBase as AttachmentStore
import database.dao.TextInputDao as AttachmentStoreImpl
import database.dao.DatePickerInputDao
import database.dao.DatePickerInputStore
import database.dao.FormErrorDao
import database.dao.FormErrorStore
import database.dao.FormInputDao
import database.dao.FormInputDaoBase
import database.dao.FormResponseDao
import database.dao.FormSectionStore
import database.dao.SingleInputSectionDao as FormSectionStoreImpl
import database.dao.RecordDaoBase
import database.dao.RecordResultDao
import database.dao.RecordResultDaoBase
import app.chat.database.UnknownEntryDaoBase as SearchDao
import app.chat.database.UnknownEntryDao_Impl as SearchDaoImpl
import database.dao.SelectInputDao
import database.dao.SelectInputStore
import app.database.dao.FormOptionItemDaoBase2
import app.database.dao.ItemWithInteractionsDao
import kotlin.reflect.KClass
import app.database.Migration9To10 as EighthAutoMigration
import app.database.WebViewTableMigration as FifthAutoMigration
import app.database.ConversationErrorColumnsMigration as FirstAutoMigration
import app.database.ConversationDirtyFlagMigration as FourthAutoMigration
import app.database.Migration10To11 as NinthAutoMigration
import app.database.Migration8To9 as SeventhAutoMigration
import app.database.Migration6To7 as SixthAutoMigration
import app.database.DorveNoHiddenFieldMigration as ThirdAutoMigration

/**
 * Every DAO here is built on demand and kept for the life of this database object, and the schema
 * it describes matches the file only while the hashes passed to the open delegate match what
 * createAllTables stamps into room_master_table. Several imports are aliases, so a name such as
 * MessageDao or SettingsDao in this file refers to the class on the right of its import, not to a
 * type of that name.
 */
class CoreDatabase_Impl : CoreDatabase() {
    /**
     * Each DAO sits behind a Kotlin lazy delegate, so it is constructed on the first call to its
     * accessor and that same instance is returned on later calls; the default lazy mode is
     * synchronized, so two threads making the first call at once still build only one. The field
     * names and creator names do not follow the accessor names: this field backs deploymentDao().
     * The Lazy type argument and the override that reads .value are what pair a field with its
     * accessor.
     */
    private val subscriptionDaoLazy: Lazy<SubscriptionDao> = lazy { createSubscriptionDaoImpl() }

    /**
     * Backs notificationTokenDao(): the object is a NotificationTokenDao exposed as
     * ConversationEntryDao2, so callers see only that interface's methods.
     */
    private val statusDaoLazy: Lazy<ConversationEntryDao2> = lazy { createNotificationTokenDao() }

    /**
     * RegistrationDao and RegistrationDaoImpl are import aliases for ParticipantDaoBase2 and
     * ParticipantDao_Impl; this field backs participantDao().
     */
    private val registrationDaoLazy: Lazy<RegistrationDao> = lazy { createRegistrationDaoImpl() }

    /**
     * SettingsDao aliases ParticipantMenuEntryDao, and the instance is a ParticipantMenuDao; this
     * field backs participantMenuDao().
     */
    private val settingsDaoLazy: Lazy<SettingsDao> = lazy { createParticipantMenuDao() }

    /**
     * SessionStateDao aliases ConversationDeleteDaoBase and the instance is a DorveNoFieldDao,
     * reached through dorveNoFieldDao().
     */
    private val sessionStateDaoLazy: Lazy<SessionStateDao> = lazy { createSessionStateDaoImpl() }

    /**
     * MessageDaoBase aliases InputValueDaoBase and MessageDao aliases InputValueDao, so this field
     * backs inputValueDao(); messageDao() is a separate object held in queueDaoLazy.
     */
    private val messageDaoLazy: Lazy<MessageDaoBase> = lazy { createMessageDao() }

    /**
     * The instance is ConversationEntryDaoImpl2, imported under the alias PaletteDao and exposed
     * as ConversationDao; conversationDao() reads this field.
     */
    private val tokenDaoLazy: Lazy<ConversationDao> = lazy { createPaletteDao() }

    private val emptyDaoLazy: Lazy<EmptyDaoBase> = lazy { createEmptyDao() }

    /**
     * Backs conversationEntryDao(); the concrete class is ConversationEntryDaoImpl, distinct from
     * the ConversationEntryDao2 object held in statusDaoLazy.
     */
    private val counterDaoLazy: Lazy<ConversationEntryDao> = lazy { createConversationEntryDaoImpl() }

    /**
     * Backs messageDao(): a MessageDaoImpl exposed through the ParticipantDaoBase interface.
     */
    private val queueDaoLazy: Lazy<ParticipantDaoBase> = lazy { createMessageDaoImpl() }

    /**
     * NotificationDao aliases UpsertableDao; the instance is an EntryDao and
     * participantChangedDao() returns it.
     */
    private val notificationDaoLazy: Lazy<NotificationDao> = lazy { createEntryDao() }

    /**
     * The RoutingResultDaoImpl instance is exposed as EntryDaoBase and returned by
     * routingResultDao().
     */
    private val accountDaoLazy: Lazy<EntryDaoBase> = lazy { createRoutingResultDaoImpl() }

    /**
     * The type named RoutingResultDao here belongs to routingWorkResultDao(), which returns a
     * RoutingWorkResultDao; routingResultDao() reads accountDaoLazy instead.
     */
    private val userDaoLazy: Lazy<RoutingResultDao> = lazy { createRoutingWorkResultDao() }

    /**
     * Backs valsaRexDao() with a ValsaRexDao exposed as BaseValsaRexDao.
     */
    private val recordDaoLazy: Lazy<BaseValsaRexDao> = lazy { createValsaRexDao() }

    /**
     * AttachmentDao aliases AttachmentDao_Impl from app.database2; this field backs
     * fileAssetDao(), while textInputDao() uses the unrelated AttachmentStore alias.
     */
    private val cacheEntryDaoLazy: Lazy<AttachmentDaoBase> = lazy { createAttachmentDao() }

    /**
     * Backs richLinkDao() with a RichLinkDao from app.database2.
     */
    private val sessionDaoLazy: Lazy<RichLinkDaoBase> = lazy { createRichLinkDao() }

    /**
     * EntryDaoBase2 aliases app.database2.EntryDaoBase; the instance is
     * app.database2.OptionItemDao, returned by optionItemDao().
     */
    private val cursorDaoLazy: Lazy<EntryDaoBase2> = lazy { createComponentOptionItemDao() }

    /**
     * CarouselDao aliases CarouselDao_Impl; carouselDao() reads this field.
     */
    private val pendingRequestDaoLazy: Lazy<CarouselDaoBase> = lazy { createCarouselDao() }

    /**
     * ItemWithInteractionsDao2 aliases app.database2.ItemWithInteractionsDao_Impl and backs
     * itemWithInteractionsDao(), unlike noteDaoLazy, which holds the app.database.dao class of the
     * same base name.
     */
    private val bookmarkDaoLazy: Lazy<ItemDaoBase> = lazy { createItemWithInteractionsDao2() }

    /**
     * WebViewDao aliases WebViewDao_Impl, exposed as GenericDaoBase through webViewDao().
     */
    private val eventDaoLazy: Lazy<GenericDaoBase> = lazy { createWebViewDao() }

    /**
     * PermissionDao aliases PayloadDaoBase and PermissionDaoImpl aliases ChoiceListValueDao;
     * choiceListValueDao() returns this instance.
     */
    private val permissionDaoLazy: Lazy<PermissionDao> = lazy { createPermissionDaoImpl() }

    /**
     * Backs formDao() with a FormInputDao exposed as FormInputDaoBase.
     */
    private val historyDaoLazy: Lazy<FormInputDaoBase> = lazy { createFormInputDao() }

    /**
     * FormSectionStoreImpl aliases SingleInputSectionDao; inputSectionDao() returns it as
     * FormSectionStore.
     */
    private val organizationDaoLazy: Lazy<FormSectionStore> = lazy { createFormSectionDao() }

    /**
     * Backs selectInputDao() with a SelectInputDao.
     */
    private val contactDaoLazy: Lazy<SelectInputStore> = lazy { createSelectInputDao() }

    /**
     * Backs datePickerInputDao() with a DatePickerInputDao.
     */
    private val uploadDaoLazy: Lazy<DatePickerInputStore> = lazy { createDatePickerInputDao() }

    /**
     * AttachmentStore and AttachmentStoreImpl alias TextInputDaoBase and TextInputDao, so this
     * field backs textInputDao() and has no link to the attachment table.
     */
    private val attachmentDaoLazy: Lazy<AttachmentStore> = lazy { createAttachmentStoreImpl() }

    /**
     * Backs formResponseDao() with a FormResponseDao exposed as RecordDaoBase.
     */
    private val mediaDaoLazy: Lazy<RecordDaoBase> = lazy { createFormResponseDao() }

    /**
     * Backs formErrorDao() with a FormErrorDao.
     */
    private val preferenceDaoLazy: Lazy<FormErrorStore> = lazy { createFormErrorDao() }

    /**
     * Backs formRecordDao() with a RecordResultDao exposed as RecordResultDaoBase.
     */
    private val locationDaoLazy: Lazy<RecordResultDaoBase> = lazy { createRecordResultDao() }

    /**
     * SearchDao and SearchDaoImpl alias UnknownEntryDaoBase and UnknownEntryDao_Impl;
     * unknownEntryDao() reads this field.
     */
    private val searchDaoLazy: Lazy<SearchDao> = lazy { createSearchDaoImpl() }

    /**
     * The four citation fields pair with citationDao(), attributeDao(), draftDao() and
     * reactionDao(), holding the citation, cited reference, cited details and cited inline
     * metadata DAOs in that order.
     */
    private val threadDaoLazy: Lazy<CitationEntityDao> = lazy { createDatabaseCitationDao() }

    private val attributeDaoLazy: Lazy<CitedReferenceDao> = lazy { createDatabaseCitedReferenceDao() }

    private val draftDaoLazy: Lazy<CitedDetailsDao> = lazy { createDatabaseCitedDetailsDao() }

    private val reactionDaoLazy: Lazy<CitedInlineMetadataDao> = lazy { createDatabaseCitedInlineMetadataDao() }

    /**
     * Backs conversationParticipantCrossRefDao() with a ConversationParticipantDao.
     */
    private val labelDaoLazy: Lazy<ConversationParticipantDaoBase> = lazy { createConversationParticipantDao() }

    /**
     * Backs getLinkDao() with a ConversationEntryParticipantDao.
     */
    private val linkDaoLazy: Lazy<ConversationEntryParticipantDaoBase> = lazy { createConversationEntryParticipantDao() }

    /**
     * Backs entriesParticipantCrossRefDao() with an EntriesParticipantDao.
     */
    private val feedDaoLazy: Lazy<EntriesParticipantDaoBase> = lazy { createEntriesParticipantDao() }

    /**
     * Backs choiceListCrossRefDao() with a ChoiceListCrossRefDao from app.database.entities.
     */
    private val fileDaoLazy: Lazy<ChoiceListCrossRefStoreBase> = lazy { createChoiceListCrossRefDao() }

    /**
     * The FormOptionSelectionCrossRefDao instance is exposed as ItemWithInteractionsDaoBase and
     * returned by inputValueSelectionCrossRefDao().
     */
    private val taskDaoLazy: Lazy<ItemWithInteractionsDaoBase> = lazy { createFormOptionSelectionCrossRefDao() }

    /**
     * Backs formOptionItemCrossRefDao() with a FormOptionItemDao.
     */
    private val calendarDaoLazy: Lazy<FormOptionItemDaoBase> = lazy { createFormOptionItemDao() }

    /**
     * Backs itemWithInteractionsCrossRefDao(): an app.database.dao.ItemWithInteractionsDao exposed
     * as FormOptionItemDaoBase2.
     */
    private val noteDaoLazy: Lazy<FormOptionItemDaoBase2> = lazy { createItemWithInteractionsDao() }

    /**
     * Backs getTagDao() with app.database.dao.OptionItemDao, exposed as OptionItemDaoBase.
     */
    private val tagDaoLazy: Lazy<OptionItemDaoBase> = lazy { createCrossRefOptionItemDao() }

    /**
     * Each creator passes this database to the DAO constructor, so the DAO's queries run through
     * this instance's connections. The creators are called only from the lazy initializers above,
     * which is what keeps one DAO object per database.
     */
    private fun createAttachmentDao() = AttachmentDao(this)

    private fun createCarouselDao() = CarouselDao(this)

    private fun createChoiceListCrossRefDao() = ChoiceListCrossRefDao(this)

    private fun createMessageDao() = MessageDao(this)

    /**
     * The citation creators declare their return types; the others rely on inference, so the
     * exposed interface is pinned by the Lazy field's type argument rather than by the creator.
     */
    private fun createDatabaseCitationDao(): DatabaseCitationDao = DatabaseCitationDao(this)

    private fun createDatabaseCitedDetailsDao(): DatabaseCitedDetailsDao = DatabaseCitedDetailsDao(this)

    private fun createDatabaseCitedInlineMetadataDao(): DatabaseCitedInlineMetadataDao =
        DatabaseCitedInlineMetadataDao(this)

    private fun createDatabaseCitedReferenceDao(): DatabaseCitedReferenceDao =
        DatabaseCitedReferenceDao(this)

    /**
     * Builds the ParticipantMenuDao stored in settingsDaoLazy under the SettingsDao alias.
     */
    private fun createParticipantMenuDao() = ParticipantMenuDao(this)

    /**
     * PaletteDao is the alias for ConversationEntryDaoImpl2; the result lands in tokenDaoLazy.
     */
    private fun createPaletteDao() = PaletteDao(this)

    private fun createConversationEntryDaoImpl() = ConversationEntryDaoImpl(this)

    private fun createConversationEntryParticipantDao() = ConversationEntryParticipantDao(this)

    private fun createConversationParticipantDao() = ConversationParticipantDao(this)

    private fun createDatePickerInputDao() = DatePickerInputDao(this)

    /**
     * SubscriptionDaoImpl aliases DatabaseDeploymentDao, so this creator feeds deploymentDao().
     */
    private fun createSubscriptionDaoImpl() = SubscriptionDaoImpl(this)

    private fun createEntriesParticipantDao() = EntriesParticipantDao(this)

    private fun createEntryDao() = EntryDao(this)

    private fun createFormErrorDao() = FormErrorDao(this)

    /**
     * Builds UnknownEntryDao_Impl through its SearchDaoImpl alias.
     */
    private fun createSearchDaoImpl() = SearchDaoImpl(this)

    private fun createFormInputDao() = FormInputDao(this)

    private fun createFormOptionItemDao() = FormOptionItemDao(this)

    private fun createFormOptionSelectionCrossRefDao() = FormOptionSelectionCrossRefDao(this)

    private fun createRecordResultDao() = RecordResultDao(this)

    private fun createFormResponseDao() = FormResponseDao(this)

    private fun createItemWithInteractionsDao() = ItemWithInteractionsDao(this)

    /**
     * MessageDaoImpl comes from app.chat.database and is unrelated to the MessageDao alias used by
     * createMessageDao().
     */
    private fun createMessageDaoImpl() = MessageDaoImpl(this)

    private fun createNotificationTokenDao() = NotificationTokenDao(this)

    /**
     * Two classes named OptionItemDao are used, one in app.database.dao and one in app.database2,
     * so both creators spell out the package instead of importing the name; this one feeds
     * tagDaoLazy and getTagDao().
     */
    private fun createCrossRefOptionItemDao() = app.database.dao.OptionItemDao(this)

    /**
     * The app.database2 variant, stored in cursorDaoLazy and returned by optionItemDao().
     */
    private fun createComponentOptionItemDao() = app.database2.OptionItemDao(this)

    private fun createRegistrationDaoImpl() = RegistrationDaoImpl(this)

    private fun createSessionStateDaoImpl() = SessionStateDaoImpl(this)

    private fun createRichLinkDao() = RichLinkDao(this)

    private fun createRoutingResultDaoImpl() = RoutingResultDaoImpl(this)

    private fun createRoutingWorkResultDao() = RoutingWorkResultDao(this)

    private fun createSelectInputDao() = SelectInputDao(this)

    /**
     * FormSectionStoreImpl is the alias for SingleInputSectionDao.
     */
    private fun createFormSectionDao() = FormSectionStoreImpl(this)

    private fun createValsaRexDao() = ValsaRexDao(this)

    /**
     * AttachmentStoreImpl is the alias for TextInputDao, so this builds the text input DAO.
     */
    private fun createAttachmentStoreImpl() = AttachmentStoreImpl(this)

    /**
     * PermissionDaoImpl is the alias for ChoiceListValueDao.
     */
    private fun createPermissionDaoImpl() = PermissionDaoImpl(this)

    private fun createWebViewDao() = WebViewDao(this)

    private fun createEmptyDao() = EmptyDao(this)

    /**
     * ItemWithInteractionsDao2 is the alias for app.database2.ItemWithInteractionsDao_Impl.
     */
    private fun createItemWithInteractionsDao2() = ItemWithInteractionsDao2(this)

    /**
     * Each accessor reads .value on its lazy field, so the first call on any thread constructs the
     * DAO and later calls return the same object; the return type is the interface named in that
     * field's type argument.
     */
    override fun richLinkDao(): RichLinkDaoBase = sessionDaoLazy.value

    override fun routingResultDao(): EntryDaoBase = accountDaoLazy.value

    override fun routingWorkResultDao(): RoutingResultDao = userDaoLazy.value

    override fun selectInputDao(): SelectInputStore = contactDaoLazy.value

    override fun inputSectionDao(): FormSectionStore = organizationDaoLazy.value

    override fun valsaRexDao(): BaseValsaRexDao = recordDaoLazy.value

    override fun textInputDao(): AttachmentStore = attachmentDaoLazy.value

    /**
     * Returns the ChoiceListValueDao instance through the PermissionDao alias of PayloadDaoBase.
     */
    override fun choiceListValueDao(): PermissionDao = permissionDaoLazy.value

    override fun webViewDao(): GenericDaoBase = eventDaoLazy.value

    /**
     * Returns the app.database2 attachment DAO; the similarly named AttachmentStore belongs to
     * textInputDao().
     */
    override fun fileAssetDao(): AttachmentDaoBase = cacheEntryDaoLazy.value

    override fun carouselDao(): CarouselDaoBase = pendingRequestDaoLazy.value

    override fun choiceListCrossRefDao(): ChoiceListCrossRefStoreBase = fileDaoLazy.value

    /**
     * inputValueDao() and messageDao() return two different objects: InputValueDao here,
     * MessageDaoImpl below.
     */
    override fun inputValueDao(): MessageDaoBase = messageDaoLazy.value

    override fun citationDao(): CitationEntityDao = threadDaoLazy.value

    override fun draftDao(): CitedDetailsDao = draftDaoLazy.value

    override fun reactionDao(): CitedInlineMetadataDao = reactionDaoLazy.value

    override fun attributeDao(): CitedReferenceDao = attributeDaoLazy.value

    /**
     * Returns ParticipantMenuDao, typed through the SettingsDao alias of ParticipantMenuEntryDao.
     */
    override fun participantMenuDao(): SettingsDao = settingsDaoLazy.value

    /**
     * Returns the ConversationEntryDaoImpl2 instance, declared as ConversationDao.
     */
    override fun conversationDao(): ConversationDao = tokenDaoLazy.value

    override fun conversationEntryDao(): ConversationEntryDao = counterDaoLazy.value

    /**
     * The get prefix here and on getTagDao() is part of the overridden names in CoreDatabase, so
     * renaming either breaks the override.
     */
    override fun getLinkDao(): ConversationEntryParticipantDaoBase = linkDaoLazy.value

    override fun conversationParticipantCrossRefDao(): ConversationParticipantDaoBase = labelDaoLazy.value

    override fun datePickerInputDao(): DatePickerInputStore = uploadDaoLazy.value

    /**
     * Returns DatabaseDeploymentDao through the SubscriptionDao alias of
     * ConversationEntriesDaoBase.
     */
    override fun deploymentDao(): SubscriptionDao = subscriptionDaoLazy.value

    override fun entriesParticipantCrossRefDao(): EntriesParticipantDaoBase = feedDaoLazy.value

    /**
     * Returns the EntryDao instance typed as UpsertableDao through the NotificationDao alias.
     */
    override fun participantChangedDao(): NotificationDao = notificationDaoLazy.value

    override fun formErrorDao(): FormErrorStore = preferenceDaoLazy.value

    /**
     * Returns UnknownEntryDao_Impl typed as UnknownEntryDaoBase via the SearchDao alias.
     */
    override fun unknownEntryDao(): SearchDao = searchDaoLazy.value

    override fun formDao(): FormInputDaoBase = historyDaoLazy.value

    override fun formOptionItemCrossRefDao(): FormOptionItemDaoBase = calendarDaoLazy.value

    override fun inputValueSelectionCrossRefDao(): ItemWithInteractionsDaoBase = taskDaoLazy.value

    override fun formRecordDao(): RecordResultDaoBase = locationDaoLazy.value

    override fun formResponseDao(): RecordDaoBase = mediaDaoLazy.value

    override fun itemWithInteractionsCrossRefDao(): FormOptionItemDaoBase2 = noteDaoLazy.value

    override fun itemWithInteractionsDao(): ItemDaoBase = bookmarkDaoLazy.value

    /**
     * Returns MessageDaoImpl typed as ParticipantDaoBase, not the InputValueDao returned by
     * inputValueDao().
     */
    override fun messageDao(): ParticipantDaoBase = queueDaoLazy.value

    /**
     * Returns the NotificationTokenDao instance held in statusDaoLazy.
     */
    override fun notificationTokenDao(): ConversationEntryDao2 = statusDaoLazy.value

    override fun getTagDao(): OptionItemDaoBase = tagDaoLazy.value

    /**
     * Returns the app.database2 OptionItemDao; getTagDao() returns the app.database.dao one.
     */
    override fun optionItemDao(): EntryDaoBase2 = cursorDaoLazy.value

    /**
     * Returns ParticipantDao_Impl through the RegistrationDao alias of ParticipantDaoBase2.
     */
    override fun participantDao(): RegistrationDao = registrationDaoLazy.value

    /**
     * Returns DorveNoFieldDao typed through the SessionStateDao alias of
     * ConversationDeleteDaoBase.
     */
    override fun dorveNoFieldDao(): SessionStateDao = sessionStateDaoLazy.value

    // Type converters required by each DAO, keyed by the DAO type
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(
            SubscriptionDao::class to emptyList(),
            ConversationEntryDao2::class to emptyList(),
            RegistrationDao::class to emptyList(),
            SettingsDao::class to emptyList(),
            SessionStateDao::class to emptyList(),
            MessageDaoBase::class to emptyList(),
            ConversationDao::class to emptyList(),
            EmptyDaoBase::class to emptyList(),
            ConversationEntryDao::class to emptyList(),
            ParticipantDaoBase::class to emptyList(),
            NotificationDao::class to emptyList(),
            EntryDaoBase::class to emptyList(),
            RoutingResultDao::class to emptyList(),
            BaseValsaRexDao::class to emptyList(),
            AttachmentDaoBase::class to emptyList(),
            RichLinkDaoBase::class to emptyList(),
            EntryDaoBase2::class to emptyList(),
            CarouselDaoBase::class to emptyList(),
            ItemDaoBase::class to emptyList(),
            GenericDaoBase::class to emptyList(),
            PermissionDao::class to emptyList(),
            FormInputDaoBase::class to emptyList(),
            FormSectionStore::class to emptyList(),
            SelectInputStore::class to emptyList(),
            DatePickerInputStore::class to emptyList(),
            AttachmentStore::class to emptyList(),
            RecordDaoBase::class to emptyList(),
            FormErrorStore::class to emptyList(),
            RecordResultDaoBase::class to emptyList(),
            SearchDao::class to emptyList(),
            CitationEntityDao::class to emptyList(),
            CitedReferenceDao::class to emptyList(),
            CitedDetailsDao::class to emptyList(),
            CitedInlineMetadataDao::class to emptyList(),
            ConversationParticipantDaoBase::class to emptyList(),
            ConversationEntryParticipantDaoBase::class to emptyList(),
            EntriesParticipantDaoBase::class to emptyList(),
            ChoiceListCrossRefStoreBase::class to emptyList(),
            ItemWithInteractionsDaoBase::class to emptyList(),
            FormOptionItemDaoBase::class to emptyList(),
            FormOptionItemDaoBase2::class to emptyList(),
            OptionItemDaoBase::class to emptyList()
        )

    /**
     * The set is empty because none of the migrations built below takes a spec; Room checks that
     * each class listed here was supplied to the builder, so nothing needs to be registered with
     * addAutoMigrationSpec.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    /**
     * Builds a new list on each call. The autoMigrationSpecs argument is never read, since every
     * migration here is constructed without arguments.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        // Each migration object carries its own start and end versions. Room reads these when it
        // builds a path from the file's version up to the delegate's version. The tree holds eight
        // of the twelve generated steps (1-2, 3-7, 8-11; 7-8, 12-14 are AuthMigrations'); the
        // steps it lacks have no path, so the builder's destructive fallback recreates the schema.
        val migrations: MutableList<Migration> = ArrayList()
        // List order has no meaning to Room, which indexes steps by their start and end versions;
        // Room adds a step from this list only when the builder holds no manual migration for the
        // same pair of versions, and among entries sharing a pair the one added later replaces the
        // earlier.
        migrations.add(FirstAutoMigration())
        migrations.add(ThirdAutoMigration())
        migrations.add(FourthAutoMigration())
        migrations.add(FifthAutoMigration())
        migrations.add(SixthAutoMigration())
        migrations.add(SeventhAutoMigration())
        migrations.add(EighthAutoMigration())
        migrations.add(NinthAutoMigration())
        // Returning the list hands Room all eight steps at once; adding a step means appending one
        // more instance here.
        return migrations
    }

    /** Empties every table of [createInvalidationTracker]'s list; the schema has foreign keys. */
    override fun clearAllTables() {
        // The true flag tells Room's clear routine that the schema has foreign keys, so it relaxes
        // or defers foreign key checking while rows are deleted and the list can follow the
        // tracker's order instead of a child-before-parent order. The three views are not named
        // because they hold no rows of their own.
        super.performClear(
            true, "DatabaseDeployment", "DatabaseParticipant", "DatabaseParticipantMenu", "DatabaseConversation",
            "DatabaseConversationParticipantCrossRef", "DatabaseConversationEntryParticipantCrossRef",
            "DatabaseEntriesParticipantCrossRef", "DatabaseNotificationToken", "DatabaseConversationEntry", "DatabaseMessage",
            "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseOptionItem",
            "DatabaseOptionItemCrossRef", "DatabaseAttachment", "DatabaseRichLink", "DatabaseWebView", "DatabaseDorveNoField",
            "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseUnknownEntry", "DatabaseFormInputs",
            "DatabaseSingleInputSection", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput",
            "DatabaseFormOptionItemCrossRef", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseFormResponse",
            "DatabaseFormError", "DatabaseRecordResult", "DatabaseInputValue", "DatabaseCarousel",
            "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef", "DatabaseValsaRex", "DatabaseCitation",
            "DatabaseCitedReference", "DatabaseCitedDetails", "DatabaseCitedInlineMetadata"
        )
    }

    /**
     * A write to any table in the vararg list marks that table changed, and observers of a query
     * are notified when one of the tables it reads changes. For a query on a view, viewTables lets
     * the tracker expand the view name into the tables behind it.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Stays empty because the schema has no FTS tables, so no virtual table needs its content
        // table watched in its place.
        val shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        // Tables each view reads from, keyed by the lowercase view name
        val viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // Each set below must name every table its view's SELECT reads; a table left out would let
        // writes to it change the view's rows without notifying observers of that view.
        val activeParticipantTables: MutableSet<String> = LinkedHashSet()
        activeParticipantTables.add("DatabaseEntriesParticipantCrossRef")
        activeParticipantTables.add("DatabaseEntries")
        activeParticipantTables.add("DatabaseConversationEntry")
        // DatabaseActiveParticipant reads the entries cross-ref for subjects, DatabaseEntries for
        // the operation and DatabaseConversationEntry for the conversation, event type and
        // timestamp.
        viewTables.put("databaseactiveparticipant", activeParticipantTables)
        val choicesResponseTables: MutableSet<String> = LinkedHashSet()
        choicesResponseTables.add("DatabaseOptionItemCrossRef")
        choicesResponseTables.add("DatabaseConversationEntry")
        choicesResponseTables.add("DatabaseMessage")
        // DatabaseChoicesResponse joins the option cross-ref to the entry, to the message for its
        // inReplyToMessageId, and to DatabaseConversationEntry again to find the entry that was
        // replied to.
        viewTables.put("databasechoicesresponse", choicesResponseTables)
        val unreadEntriesTables: MutableSet<String> = LinkedHashSet()
        unreadEntriesTables.add("DatabaseConversationEntry")
        unreadEntriesTables.add("DatabaseConversationEntryParticipantCrossRef")
        unreadEntriesTables.add("DatabaseParticipant")
        unreadEntriesTables.add("DatabaseConversation")
        // The unread view reads entries, their participant links, the participants' isLocal and
        // role, and the conversation's inbound high-watermark.
        viewTables.put("databaseunreadmessageconversationentries", unreadEntriesTables)
        // The vararg list holds the same table names, in the same order, as clearAllTables and
        // dropAllTables; a new table has to be added to all three, as well as to createAllTables
        // and onValidateSchema.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "DatabaseDeployment", "DatabaseParticipant",
            "DatabaseParticipantMenu", "DatabaseConversation", "DatabaseConversationParticipantCrossRef",
            "DatabaseConversationEntryParticipantCrossRef", "DatabaseEntriesParticipantCrossRef",
            "DatabaseNotificationToken", "DatabaseConversationEntry", "DatabaseMessage", "DatabaseEntries",
            "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseOptionItem",
            "DatabaseOptionItemCrossRef", "DatabaseAttachment", "DatabaseRichLink", "DatabaseWebView",
            "DatabaseDorveNoField", "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseUnknownEntry",
            "DatabaseFormInputs", "DatabaseSingleInputSection", "DatabaseSelectInput", "DatabaseDatePickerInput",
            "DatabaseTextInput", "DatabaseFormOptionItemCrossRef", "DatabaseFormOptionItemSelectionCrossRef",
            "DatabaseFormResponse", "DatabaseFormError", "DatabaseRecordResult", "DatabaseInputValue",
            "DatabaseCarousel", "DatabaseItemWithInteractions", "DatabaseItemWithInteractionsCrossRef",
            "DatabaseValsaRex", "DatabaseCitation", "DatabaseCitedReference", "DatabaseCitedDetails",
            "DatabaseCitedInlineMetadata"
        )
    }

    /**
     * Room asks for this delegate once and routes file creation, destructive rebuilds, migration
     * hooks, opening and schema checks through it.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // 17 is the version the file is brought to; the first hash identifies this schema and is
        // the one createAllTables writes into room_master_table, and the second is the legacy hash
        // Room also accepts when comparing. Changing the schema without raising the version leaves
        // files whose stored hash no longer matches, and Room refuses to open them.
        return object : RoomOpenDelegate(17, "e199c83d6daf5d0b4c75b7f79a392cb6", "825e3039537fa90fb59a17441674784a") {
            /**
             * Runs on a file with no schema yet, and after dropAllTables when Room rebuilds from
             * scratch. SQLite does not check that a REFERENCES target exists at CREATE time, so a
             * table may name a parent created further down, as DatabaseParticipantMenu does with
             * DatabaseConversationEntry.
             */
            override fun createAllTables(connection: SQLiteConnection) {
                // developerName is the parent key DatabaseConversation points at; with foreign
                // keys on, deleting a deployment row cascades to its conversations and through
                // them to their entries and everything hung off those.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))")
                // No foreign keys reference this table by subject, so participant rows stay when
                // conversations are deleted; displayName falls back to 'User' when an insert omits
                // it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT NOT NULL DEFAULT 'User', PRIMARY KEY(`subject`))")
                // The single column is both primary key and foreign key, so each conversation
                // entry has at most one menu row, which is deleted or re-keyed along with the
                // entry.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // identifier is a BLOB key that child tables store in their own BLOB
                // conversationId columns. The high-watermark columns hold entry identifiers, not
                // entryIds: the unread view matches inboundHighWatermarkEntryId against
                // DatabaseConversationEntry.identifier. lastActivityTimestamp defaults to 0 so
                // older inserts without it still succeed.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0, `dorveNoSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Indexing the foreign key column lets a cascade from DatabaseDeployment and
                // lookups by developerName find matching conversations without scanning the table.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)")
                // Links conversations to participants by (identifier, subject) with no foreign
                // keys, so deleting either side leaves its link rows in place and duplicate links
                // are rejected by the composite key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))")
                // The two single-column indexes let lookups start from either a participant
                // subject or a conversation identifier.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)")
                // Links entries to the participants who sent them; the unread view joins through
                // it to test isLocal and role. It has no foreign keys, so deleting an entry does
                // not remove its rows here.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)")
                // unitId pairs with DatabaseEntries.unitId; the active-participant view joins on
                // it. No foreign key ties the two, so rows here are not cascaded when an event row
                // goes.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)")
                // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, making it the rowid
                // alias: an insert that reuses an id hits the primary key conflict handling of the
                // calling DAO, and freed ids may be handed out again. capabilitiesVersion defaults
                // to an empty string.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `appVersion` TEXT, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The hub table: message, event, routing and unknown-entry rows hang off entryId,
                // while DatabaseValsaRex hangs off identifier. isDirty defaults to true, which
                // SQLite stores as 1. Deleting the parent conversation removes entries through the
                // cascade.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Two entries in one conversation cannot share a non-null transcriptedTimestamp:
                // inserting (conv C, 1000) twice fails. SQLite treats nulls as distinct in a
                // unique index, so any number of entries with a null timestamp may coexist in the
                // same conversation.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")
                // identifier is unique across all conversations, which also makes the
                // (conversationId, identifier) pair unique. This index is the parent key for the
                // foreign key from DatabaseValsaRex.targetMessageIdentifier and the lookup
                // target of the identifier joins in the views.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)")
                // entryId is both key and foreign key, so an entry has at most one message row and
                // the entry must exist first. identifier defaults to '-1'; inReplyToMessageId is
                // matched against DatabaseConversationEntry.identifier in the choices view.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, `identifier` TEXT NOT NULL DEFAULT '-1', PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)")
                // unitId is AUTOINCREMENT, so ids are never reused even after rows are deleted,
                // which keeps cross-ref rows pointing at old unitIds from matching a new event.
                // Several event rows may share one entryId, as the non-unique index below allows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)")
                // failureReason defaults to an empty string; the row is removed when its parent
                // conversation entry is deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)")
                // Same parent link as DatabaseRoutingResult, keyed by its own text id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)")
                // No foreign key, so option items outlive whatever owns them. The key (optionId,
                // parentId) allows one optionId to appear once under each parentId; optionValue
                // defaults to NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT DEFAULT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))")
                // Records which options were chosen in an entry; the choices view reads it. The
                // key rejects recording the same option twice for one entry.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseOptionItemCrossRef_optionId` ON `DatabaseOptionItemCrossRef` (`optionId`)")
                // The key (id, parentEntryId) lets the same attachment id repeat under different
                // messages. The foreign key targets DatabaseMessage.entryId, so the message row
                // must be inserted before its attachments, since immediate foreign keys are
                // checked on each insert.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)")
                // imageId alone is the key, so an imageId may appear only once across all
                // messages; the parent is a DatabaseMessage row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)")
                // queryParams and pathParams are NOT NULL text; the parent is a message row, and
                // the row goes when that message is deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)")
                // Key (name, conversationId): one field of each name per conversation. There is no
                // foreign key to DatabaseConversation, so deleting a conversation leaves its
                // fields. `order` stays backquoted because ORDER is an SQL keyword, and any
                // hand-written query must quote it too. isHidden defaults to false.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `choiceListId` TEXT, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)")
                // The three-column unique index is what lets DatabaseChoiceListCrossRef reference
                // (name, conversationId, choiceListId), because SQLite requires a parent key to be
                // a primary key or carry a unique index. Rows with a null choiceListId never
                // collide here, since nulls are distinct.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_name_conversationId_choiceListId` ON `DatabaseDorveNoField` (`name`, `conversationId`, `choiceListId`)")
                // Key (conversationId, choiceListValueId): a value id is unique within a
                // conversation across all its lists. The foreign key on (choiceListId,
                // conversationId) matches the cross-ref's primary key, so deleting a field row (N,
                // C, L) removes cross-ref (L, C), which in turn removes every value with list L in
                // conversation C.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListValue` (`order` INTEGER NOT NULL, `choiceListValueName` TEXT NOT NULL, `choiceListValueId` TEXT NOT NULL, `isDefaultValue` INTEGER NOT NULL, `label` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`conversationId`, `choiceListValueId`), FOREIGN KEY(`choiceListId`, `conversationId`) REFERENCES `DatabaseChoiceListCrossRef`(`choiceListId`, `conversationId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListValue_choiceListId_conversationId` ON `DatabaseChoiceListValue` (`choiceListId`, `conversationId`)")
                // Key (choiceListId, conversationId): each list appears once per conversation. The
                // three-column foreign key ties it to the field that uses the list, so the field
                // row must exist first.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListCrossRef` (`name` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`choiceListId`, `conversationId`), FOREIGN KEY(`name`, `conversationId`, `choiceListId`) REFERENCES `DatabaseDorveNoField`(`name`, `conversationId`, `choiceListId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_conversationId` ON `DatabaseChoiceListCrossRef` (`conversationId`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId` ON `DatabaseChoiceListCrossRef` (`name`, `conversationId`, `choiceListId`)")
                // Holds entries whose payload type is not otherwise stored; the row goes with its
                // parent entry.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)")
                // parentEntryId is both key and foreign key to a message, so a message carries at
                // most one form header.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // id is AUTOINCREMENT, so ids are never reused; the three input tables reference
                // it as parentSectionId, and a message may own several sections.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)")
                // Key (id, parentSectionId); the unique index on parentSectionId alone limits a
                // section to one select input and also serves as the parent key for
                // DatabaseFormOptionItemCrossRef.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)")
                // A non-unique parentSectionId index, so a section may hold several date pickers;
                // the dates are stored as TEXT exactly as supplied.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)")
                // Like the date picker table, several text inputs may share a section; all rows go
                // when the section is deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)")
                // The foreign key targets DatabaseSelectInput.parentSectionId, which its unique
                // index makes a valid parent key; deleting a section removes its select input and,
                // through it, these rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)")
                // The foreign key points at DatabaseInputValue, which is created further down;
                // SQLite allows that. Each selected option is recorded once per input value.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)")
                // One response per message, keyed by the message's entryId; DatabaseFormError,
                // DatabaseRecordResult and DatabaseInputValue hang off this key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT NOT NULL, `formTitle` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Sharing the response's key allows at most one error per form response.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Sharing the response's key allows at most one record result per form response.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // id is AUTOINCREMENT, so each submitted value gets a new id that is never reused,
                // and DatabaseFormOptionItemSelectionCrossRef rows cannot attach to a later value
                // by accident.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)")
                // One carousel per message; it exists only to parent DatabaseItemWithInteractions
                // rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // itemId is AUTOINCREMENT; a carousel may hold many items, all removed when the
                // carousel row goes.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
                // Links each item to a parentId; the key rejects linking the same pair twice.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)")
                // Key (targetMessageIdentifier, sequenceNumber): rows for one target with sequence
                // 1 and 2 coexist, but a second row with 2 conflicts. The foreign key uses
                // DatabaseConversationEntry.identifier, backed by the unique index above, so
                // deleting that entry removes these rows and changing its identifier updates them.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseValsaRex` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // id is AUTOINCREMENT; a message may own several citations, and each citation's id
                // becomes the key of its cited reference and cited details rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitation` (`parentEntryId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCitation_parentEntryId` ON `DatabaseCitation` (`parentEntryId`)")
                // parentId is the key, so a citation has at most one cited reference.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedReference` (`parentId` INTEGER NOT NULL, `citedReferenceType` TEXT NOT NULL, `url` TEXT NOT NULL, `recordId` TEXT, `label` TEXT, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // parentId is the key, so a citation has at most one cited details row; that key
                // is the parent of the inline metadata.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedDetails` (`parentId` INTEGER NOT NULL, `citedDetailsType` TEXT NOT NULL, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Deleting a message cascades message, citation, cited details and then these
                // rows; several metadata rows may share one parentId.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedInlineMetadata` (`parentId` INTEGER NOT NULL, `citedLocationOffset` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimStartOffset` INTEGER, `claimEndOffset` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitedDetails`(`parentId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCitedInlineMetadata_parentId` ON `DatabaseCitedInlineMetadata` (`parentId`)")
                // For each (conversationId, subject), MAX picks the latest ParticipantChanged
                // event, and SQLite fills the bare operation and entryId columns from that same
                // row; HAVING keeps the pair only if that latest operation is 'Add'. Example: Add
                // at 100 and Remove at 200 yields Remove, so the subject is left out; a later Add
                // at 300 brings it back.
                connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
                // Maps each chosen option to the entry it answers: the option's entry, then its
                // message's inReplyToMessageId, then the entry whose identifier equals that id,
                // returned as originalEntryId. Options on messages with no reply target, or whose
                // target is not stored, drop out of the inner joins.
                connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
                // Lists message entries from non-local, non-System participants newer than the
                // conversation's inbound high-watermark entry. If that watermark is null or its
                // entry is missing, COALESCE yields -1, so any entry with a timestamp above -1
                // counts; entries with a null transcriptedTimestamp never satisfy the comparison
                // and are left out.
                connection.execSQL("CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
                // The views use CREATE VIEW without IF NOT EXISTS, so this method relies on them
                // being absent, as on a new file or after dropAllTables. The master table holds
                // the schema hash Room reads back on later opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writes the same hash the delegate was given; INSERT OR REPLACE keeps exactly one
                // row under the fixed key, so rerunning after a rebuild overwrites the old hash.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e199c83d6daf5d0b4c75b7f79a392cb6')")
            }

            /**
             * Used when Room rebuilds the schema, before createAllTables runs again. IF EXISTS
             * keeps each drop from failing on a partly built file, and SQLite lets tables be
             * dropped while views still name them, so the views can go last.
             */
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseDeployment`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseParticipant`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseParticipantMenu`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversation`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseNotificationToken`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntry`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseMessage`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseEntries`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingResult`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItem`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseAttachment`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseRichLink`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseWebView`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseDorveNoField`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListValue`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseUnknownEntry`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormInputs`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseSingleInputSection`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseSelectInput`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseDatePickerInput`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseTextInput`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormResponse`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseFormError`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseRecordResult`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseInputValue`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseCarousel`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractions`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseValsaRex`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitation`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedReference`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedDetails`")
                connection.execSQL("DROP TABLE IF EXISTS `DatabaseCitedInlineMetadata`")
                // Dropping the views here is what lets createAllTables recreate them with plain
                // CREATE VIEW.
                connection.execSQL("DROP VIEW IF EXISTS `DatabaseActiveParticipant`")
                connection.execSQL("DROP VIEW IF EXISTS `DatabaseChoicesResponse`")
                connection.execSQL("DROP VIEW IF EXISTS `DatabaseUnreadMessageConversationEntries`")
            }

            /**
             * Nothing runs after creation, so a new file starts with empty tables apart from
             * room_master_table.
             */
            override fun onCreate(connection: SQLiteConnection) {
            }

            /**
             * Foreign key enforcement is a per-connection SQLite setting that starts off, so it
             * must be set on every open; without it, none of the CASCADE actions or parent checks
             * in the schema take effect.
             */
            override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            /**
             * No work is needed after migrations; the schema check happens in onValidateSchema.
             */
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /**
             * Removes any FTS sync triggers Room left in the file before migrations run, so a
             * migration that alters tables does not hit stale triggers; this schema declares no
             * FTS tables.
             */
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Compares the expected schema of every table and view with what the database holds
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // TableInfo.Column takes name, declared type, not-null flag, position in the
                // primary key (0 when outside it, then 1, 2 and so on in key order), default value
                // text and an origin marker. Here developerName has position 1, matching PRIMARY
                // KEY(`developerName`).
                val deploymentColumns = LinkedHashMap<String, TableInfo.Column>()
                deploymentColumns.put("developerName", TableInfo.Column("developerName", "TEXT", true, 1, null, 1))
                deploymentColumns.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 0, null, 1))
                val deploymentForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val deploymentIndices = LinkedHashSet<TableInfo.Index>()
                // TableInfo.read pulls the file's real columns, foreign keys and indices; equals
                // compares them with this expected set, and the first table that differs ends
                // validation with a failure whose message prints both sides. Room turns that
                // failure into an error, so later tables go unchecked.
                val deploymentInfo = TableInfo("DatabaseDeployment", deploymentColumns, deploymentForeignKeys, deploymentIndices)
                val deploymentExisting = TableInfo.read(connection, "DatabaseDeployment")
                if (!deploymentInfo.equals(deploymentExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseDeployment(com.salesforce.android.smi.database.room.model.DatabaseDeployment).\n Expected:\n"
                            + deploymentInfo + "\n Found:\n" + deploymentExisting)
                }
                val participantColumns = LinkedHashMap<String, TableInfo.Column>()
                participantColumns.put("subject", TableInfo.Column("subject", "TEXT", true, 1, null, 1))
                participantColumns.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1))
                participantColumns.put("app", TableInfo.Column("app", "TEXT", false, 0, null, 1))
                participantColumns.put("role", TableInfo.Column("role", "TEXT", false, 0, null, 1))
                participantColumns.put("context", TableInfo.Column("context", "TEXT", false, 0, null, 1))
                // The default text includes its quotes, 'User', because it is compared with the
                // DEFAULT clause as SQLite records it.
                participantColumns.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, "'User'", 1))
                val participantForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val participantIndices = LinkedHashSet<TableInfo.Index>()
                val participantInfo = TableInfo("DatabaseParticipant", participantColumns, participantForeignKeys, participantIndices)
                val participantExisting = TableInfo.read(connection, "DatabaseParticipant")
                if (!participantInfo.equals(participantExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseParticipant(com.salesforce.android.smi.database.room.model.DatabaseParticipant).\n Expected:\n"
                            + participantInfo + "\n Found:\n" + participantExisting)
                }
                val participantMenuColumns = LinkedHashMap<String, TableInfo.Column>()
                participantMenuColumns.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
                val participantMenuForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
                // then child and parent columns paired by position.
                participantMenuForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("entryId"), listOf("entryId")))
                val participantMenuIndices = LinkedHashSet<TableInfo.Index>()
                val participantMenuInfo = TableInfo("DatabaseParticipantMenu", participantMenuColumns, participantMenuForeignKeys, participantMenuIndices)
                val participantMenuExisting = TableInfo.read(connection, "DatabaseParticipantMenu")
                if (!participantMenuInfo.equals(participantMenuExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseParticipantMenu(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu).\n Expected:\n"
                            + participantMenuInfo + "\n Found:\n" + participantMenuExisting)
                }
                val conversationColumns = LinkedHashMap<String, TableInfo.Column>()
                conversationColumns.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null, 1))
                conversationColumns.put("developerName", TableInfo.Column("developerName", "TEXT", true, 0, null, 1))
                conversationColumns.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1))
                conversationColumns.put("inboundHighWatermarkEntryId",
                    TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, 1))
                conversationColumns.put("outboundHighWatermarkEntryId",
                    TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, 1))
                // The default must read 0 here to match DEFAULT 0 in the CREATE statement.
                conversationColumns.put("lastActivityTimestamp", TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, "0", 1))
                conversationColumns.put("dorveNoSubmissionTimestamp",
                    TableInfo.Column("dorveNoSubmissionTimestamp", "INTEGER", false, 0, null, 1))
                conversationColumns.put("isTermsAndConditionsEnabled",
                    TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, 1))
                conversationColumns.put("isTermsAndConditionsRequired",
                    TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, 1))
                conversationColumns.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
                conversationColumns.put("isChecked", TableInfo.Column("isChecked", "INTEGER", false, 0, null, 1))
                conversationColumns.put("errorType", TableInfo.Column("errorType", "TEXT", false, 0, null, 1))
                val conversationForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                conversationForeignKeys.add(TableInfo.ForeignKey("DatabaseDeployment", "CASCADE", "CASCADE",
                    listOf("developerName"), listOf("developerName")))
                val conversationIndices = LinkedHashSet<TableInfo.Index>()
                // Index takes name, unique flag, columns and one sort order per column; the name
                // must equal the index created in createAllTables.
                conversationIndices.add(TableInfo.Index("index_DatabaseConversation_developerName", false,
                    listOf("developerName"), listOf("ASC")))
                val conversationInfo = TableInfo("DatabaseConversation", conversationColumns, conversationForeignKeys, conversationIndices)
                val conversationExisting = TableInfo.read(connection, "DatabaseConversation")
                if (!conversationInfo.equals(conversationExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseConversation(com.salesforce.android.smi.database.room.model.DatabaseConversation).\n Expected:\n"
                            + conversationInfo + "\n Found:\n" + conversationExisting)
                }
                val conversationParticipantCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                // Key positions 1 and 2 follow PRIMARY KEY(`identifier`, `subject`); swapping them
                // would describe a different key and fail the check.
                conversationParticipantCrossRefColumns.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null, 1))
                conversationParticipantCrossRefColumns.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, 1))
                val conversationParticipantCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val conversationParticipantCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                conversationParticipantCrossRefIndices.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject", false,
                    listOf("subject"), listOf("ASC")))
                conversationParticipantCrossRefIndices.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier", false,
                    listOf("identifier"), listOf("ASC")))
                val conversationParticipantCrossRefInfo = TableInfo("DatabaseConversationParticipantCrossRef",
                    conversationParticipantCrossRefColumns, conversationParticipantCrossRefForeignKeys, conversationParticipantCrossRefIndices)
                val conversationParticipantCrossRefExisting = TableInfo.read(connection, "DatabaseConversationParticipantCrossRef")
                if (!conversationParticipantCrossRefInfo.equals(conversationParticipantCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseConversationParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef).\n Expected:\n"
                            + conversationParticipantCrossRefInfo + "\n Found:\n" + conversationParticipantCrossRefExisting)
                }
                val conversationEntryParticipantCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                conversationEntryParticipantCrossRefColumns.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
                conversationEntryParticipantCrossRefColumns.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, 1))
                val conversationEntryParticipantCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val conversationEntryParticipantCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                conversationEntryParticipantCrossRefIndices.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject", false,
                    listOf("subject"), listOf("ASC")))
                conversationEntryParticipantCrossRefIndices.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId", false,
                    listOf("entryId"), listOf("ASC")))
                val conversationEntryParticipantCrossRefInfo = TableInfo("DatabaseConversationEntryParticipantCrossRef",
                    conversationEntryParticipantCrossRefColumns, conversationEntryParticipantCrossRefForeignKeys,
                    conversationEntryParticipantCrossRefIndices)
                val conversationEntryParticipantCrossRefExisting = TableInfo.read(connection, "DatabaseConversationEntryParticipantCrossRef")
                if (!conversationEntryParticipantCrossRefInfo.equals(conversationEntryParticipantCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseConversationEntryParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef).\n Expected:\n"
                            + conversationEntryParticipantCrossRefInfo + "\n Found:\n" + conversationEntryParticipantCrossRefExisting)
                }
                val entriesParticipantCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                // unitId and subject take key positions 1 and 2, matching the composite key.
                entriesParticipantCrossRefColumns.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null, 1))
                entriesParticipantCrossRefColumns.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, 1))
                val entriesParticipantCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val entriesParticipantCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                entriesParticipantCrossRefIndices.add(TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject", false,
                    listOf("subject"), listOf("ASC")))
                val entriesParticipantCrossRefInfo = TableInfo("DatabaseEntriesParticipantCrossRef",
                    entriesParticipantCrossRefColumns, entriesParticipantCrossRefForeignKeys, entriesParticipantCrossRefIndices)
                val entriesParticipantCrossRefExisting = TableInfo.read(connection, "DatabaseEntriesParticipantCrossRef")
                if (!entriesParticipantCrossRefInfo.equals(entriesParticipantCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseEntriesParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef).\n Expected:\n"
                            + entriesParticipantCrossRefInfo + "\n Found:\n" + entriesParticipantCrossRefExisting)
                }
                val notificationTokenColumns = LinkedHashMap<String, TableInfo.Column>()
                notificationTokenColumns.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, 1))
                notificationTokenColumns.put("deviceToken", TableInfo.Column("deviceToken", "TEXT", true, 0, null, 1))
                notificationTokenColumns.put("appVersion", TableInfo.Column("appVersion", "TEXT", false, 0, null, 1))
                notificationTokenColumns.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                // The default text is two single quotes, an empty string literal, matching DEFAULT
                // ''.
                notificationTokenColumns.put("capabilitiesVersion", TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, "''", 1))
                // id is listed last but holds key position 1: the position comes from the PRIMARY
                // KEY clause, not the column order.
                notificationTokenColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val notificationTokenForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val notificationTokenIndices = LinkedHashSet<TableInfo.Index>()
                val notificationTokenInfo = TableInfo("DatabaseNotificationToken", notificationTokenColumns,
                    notificationTokenForeignKeys, notificationTokenIndices)
                val notificationTokenExisting = TableInfo.read(connection, "DatabaseNotificationToken")
                if (!notificationTokenInfo.equals(notificationTokenExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseNotificationToken(com.salesforce.android.smi.database.room.model.DatabaseNotificationToken).\n Expected:\n"
                            + notificationTokenInfo + "\n Found:\n" + notificationTokenExisting)
                }
                val conversationEntryColumns = LinkedHashMap<String, TableInfo.Column>()
                conversationEntryColumns.put("senderDisplayName", TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, 1))
                conversationEntryColumns.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 0, null, 1))
                conversationEntryColumns.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, 1))
                conversationEntryColumns.put("entryType", TableInfo.Column("entryType", "TEXT", true, 0, null, 1))
                conversationEntryColumns.put("transcriptedTimestamp", TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, 1))
                conversationEntryColumns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                conversationEntryColumns.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                conversationEntryColumns.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
                // The default text true must match DEFAULT true in the CREATE statement.
                conversationEntryColumns.put("isDirty", TableInfo.Column("isDirty", "INTEGER", true, 0, "true", 1))
                conversationEntryColumns.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1))
                conversationEntryColumns.put("errorCode", TableInfo.Column("errorCode", "INTEGER", false, 0, null, 1))
                val conversationEntryForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // The child column conversationId pairs with the parent column identifier.
                conversationEntryForeignKeys.add(TableInfo.ForeignKey("DatabaseConversation", "CASCADE", "CASCADE",
                    listOf("conversationId"), listOf("identifier")))
                val conversationEntryIndices = LinkedHashSet<TableInfo.Index>()
                conversationEntryIndices.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp", true,
                    listOf("conversationId", "transcriptedTimestamp"), listOf("ASC", "ASC")))
                conversationEntryIndices.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier", true,
                    listOf("conversationId", "identifier"), listOf("ASC", "ASC")))
                // The unique index on identifier alone must be checked too, since the
                // DatabaseValsaRex foreign key depends on it.
                conversationEntryIndices.add(TableInfo.Index("index_DatabaseConversationEntry_identifier", true,
                    listOf("identifier"), listOf("ASC")))
                val conversationEntryInfo = TableInfo("DatabaseConversationEntry", conversationEntryColumns,
                    conversationEntryForeignKeys, conversationEntryIndices)
                val conversationEntryExisting = TableInfo.read(connection, "DatabaseConversationEntry")
                if (!conversationEntryInfo.equals(conversationEntryExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseConversationEntry(com.salesforce.android.smi.database.room.model.DatabaseConversationEntry).\n Expected:\n"
                            + conversationEntryInfo + "\n Found:\n" + conversationEntryExisting)
                }
                val messageColumns = LinkedHashMap<String, TableInfo.Column>()
                messageColumns.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
                messageColumns.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null, 1))
                messageColumns.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null, 1))
                messageColumns.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
                messageColumns.put("inReplyToMessageId", TableInfo.Column("inReplyToMessageId", "TEXT", false, 0, null, 1))
                messageColumns.put("messageReason", TableInfo.Column("messageReason", "TEXT", false, 0, null, 1))
                // The quoted '-1' matches DEFAULT '-1'.
                messageColumns.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, "'-1'", 1))
                val messageForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                messageForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("entryId"), listOf("entryId")))
                val messageIndices = LinkedHashSet<TableInfo.Index>()
                messageIndices.add(TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true,
                    listOf("entryId", "inReplyToMessageId"), listOf("ASC", "ASC")))
                val messageInfo = TableInfo("DatabaseMessage", messageColumns, messageForeignKeys, messageIndices)
                val messageExisting = TableInfo.read(connection, "DatabaseMessage")
                if (!messageInfo.equals(messageExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseMessage(com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage).\n Expected:\n"
                            + messageInfo + "\n Found:\n" + messageExisting)
                }
                val entriesColumns = LinkedHashMap<String, TableInfo.Column>()
                entriesColumns.put("entryId", TableInfo.Column("entryId", "TEXT", true, 0, null, 1))
                entriesColumns.put("operation", TableInfo.Column("operation", "TEXT", true, 0, null, 1))
                entriesColumns.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, 1))
                // unitId is key position 1; AUTOINCREMENT does not show in TableInfo, so this
                // check would not notice it being added or removed.
                entriesColumns.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null, 1))
                val entriesForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                entriesForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("entryId"), listOf("entryId")))
                val entriesIndices = LinkedHashSet<TableInfo.Index>()
                entriesIndices.add(TableInfo.Index("index_DatabaseEntries_entryId", false, listOf("entryId"),
                    listOf("ASC")))
                val entriesInfo = TableInfo("DatabaseEntries", entriesColumns, entriesForeignKeys, entriesIndices)
                val entriesExisting = TableInfo.read(connection, "DatabaseEntries")
                if (!entriesInfo.equals(entriesExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseEntries(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries).\n Expected:\n"
                            + entriesInfo + "\n Found:\n" + entriesExisting)
                }
                val routingResultColumns = LinkedHashMap<String, TableInfo.Column>()
                routingResultColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                routingResultColumns.put("recordId", TableInfo.Column("recordId", "TEXT", true, 0, null, 1))
                routingResultColumns.put("failureType", TableInfo.Column("failureType", "TEXT", true, 0, null, 1))
                routingResultColumns.put("routingType", TableInfo.Column("routingType", "TEXT", true, 0, null, 1))
                routingResultColumns.put("failureReason", TableInfo.Column("failureReason", "TEXT", true, 0, "''", 1))
                routingResultColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                routingResultColumns.put("isEWTRequested", TableInfo.Column("isEWTRequested", "INTEGER", false, 0, null, 1))
                routingResultColumns.put("estimatedWaitTimeInSeconds",
                    TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, 1))
                val routingResultForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // The child column parentEntryId pairs with DatabaseConversationEntry.entryId.
                routingResultForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("entryId")))
                val routingResultIndices = LinkedHashSet<TableInfo.Index>()
                routingResultIndices.add(TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val routingResultInfo = TableInfo("DatabaseRoutingResult", routingResultColumns, routingResultForeignKeys, routingResultIndices)
                val routingResultExisting = TableInfo.read(connection, "DatabaseRoutingResult")
                if (!routingResultInfo.equals(routingResultExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseRoutingResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult).\n Expected:\n"
                            + routingResultInfo + "\n Found:\n" + routingResultExisting)
                }
                val routingWorkResultColumns = LinkedHashMap<String, TableInfo.Column>()
                routingWorkResultColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                routingWorkResultColumns.put("workType", TableInfo.Column("workType", "TEXT", true, 0, null, 1))
                routingWorkResultColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                val routingWorkResultForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                routingWorkResultForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("entryId")))
                val routingWorkResultIndices = LinkedHashSet<TableInfo.Index>()
                routingWorkResultIndices.add(TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val routingWorkResultInfo = TableInfo("DatabaseRoutingWorkResult", routingWorkResultColumns,
                    routingWorkResultForeignKeys, routingWorkResultIndices)
                val routingWorkResultExisting = TableInfo.read(connection, "DatabaseRoutingWorkResult")
                if (!routingWorkResultInfo.equals(routingWorkResultExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseRoutingWorkResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult).\n Expected:\n"
                            + routingWorkResultInfo + "\n Found:\n" + routingWorkResultExisting)
                }
                val optionItemColumns = LinkedHashMap<String, TableInfo.Column>()
                // Key positions 1 and 2 for optionId and parentId follow PRIMARY KEY(`optionId`,
                // `parentId`).
                optionItemColumns.put("optionId", TableInfo.Column("optionId", "TEXT", true, 1, null, 1))
                optionItemColumns.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                optionItemColumns.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                optionItemColumns.put("sortId", TableInfo.Column("sortId", "INTEGER", true, 0, null, 1))
                // The default text NULL matches DEFAULT NULL; a null default argument would stand
                // for no DEFAULT clause at all.
                optionItemColumns.put("optionValue", TableInfo.Column("optionValue", "TEXT", false, 0, "NULL", 1))
                optionItemColumns.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, 1))
                val optionItemForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val optionItemIndices = LinkedHashSet<TableInfo.Index>()
                val optionItemInfo = TableInfo("DatabaseOptionItem", optionItemColumns, optionItemForeignKeys, optionItemIndices)
                val optionItemExisting = TableInfo.read(connection, "DatabaseOptionItem")
                if (!optionItemInfo.equals(optionItemExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseOptionItem(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem).\n Expected:\n"
                            + optionItemInfo + "\n Found:\n" + optionItemExisting)
                }
                val optionItemCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                optionItemCrossRefColumns.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, 1))
                optionItemCrossRefColumns.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, 1))
                val optionItemCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val optionItemCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                optionItemCrossRefIndices.add(TableInfo.Index("index_DatabaseOptionItemCrossRef_optionId", false,
                    listOf("optionId"), listOf("ASC")))
                val optionItemCrossRefInfo = TableInfo("DatabaseOptionItemCrossRef", optionItemCrossRefColumns,
                    optionItemCrossRefForeignKeys, optionItemCrossRefIndices)
                val optionItemCrossRefExisting = TableInfo.read(connection, "DatabaseOptionItemCrossRef")
                if (!optionItemCrossRefInfo.equals(optionItemCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef).\n Expected:\n"
                            + optionItemCrossRefInfo + "\n Found:\n" + optionItemCrossRefExisting)
                }
                val attachmentColumns = LinkedHashMap<String, TableInfo.Column>()
                attachmentColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                attachmentColumns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                attachmentColumns.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
                attachmentColumns.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                // parentEntryId is key position 2 after id, following PRIMARY KEY(`id`,
                // `parentEntryId`).
                attachmentColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 2, null, 1))
                val attachmentForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // The parent is DatabaseMessage, not DatabaseConversationEntry, matching the
                // CREATE statement.
                attachmentForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val attachmentIndices = LinkedHashSet<TableInfo.Index>()
                attachmentIndices.add(TableInfo.Index("index_DatabaseAttachment_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val attachmentInfo = TableInfo("DatabaseAttachment", attachmentColumns, attachmentForeignKeys, attachmentIndices)
                val attachmentExisting = TableInfo.read(connection, "DatabaseAttachment")
                if (!attachmentInfo.equals(attachmentExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseAttachment(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment).\n Expected:\n"
                            + attachmentInfo + "\n Found:\n" + attachmentExisting)
                }
                val richLinkColumns = LinkedHashMap<String, TableInfo.Column>()
                richLinkColumns.put("imageId", TableInfo.Column("imageId", "TEXT", true, 1, null, 1))
                richLinkColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                richLinkColumns.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                richLinkColumns.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", true, 0, null, 1))
                richLinkColumns.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
                richLinkColumns.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
                richLinkColumns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                richLinkColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                val richLinkForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                richLinkForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val richLinkIndices = LinkedHashSet<TableInfo.Index>()
                richLinkIndices.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                // The second index is unique over (parentEntryId, imageId), while the first is not
                // unique.
                richLinkIndices.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true,
                    listOf("parentEntryId", "imageId"), listOf("ASC", "ASC")))
                val richLinkInfo = TableInfo("DatabaseRichLink", richLinkColumns, richLinkForeignKeys, richLinkIndices)
                val richLinkExisting = TableInfo.read(connection, "DatabaseRichLink")
                if (!richLinkInfo.equals(richLinkExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseRichLink(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink).\n Expected:\n"
                            + richLinkInfo + "\n Found:\n" + richLinkExisting)
                }
                val webViewColumns = LinkedHashMap<String, TableInfo.Column>()
                webViewColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                webViewColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                webViewColumns.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                webViewColumns.put("queryParams", TableInfo.Column("queryParams", "TEXT", true, 0, null, 1))
                webViewColumns.put("pathParams", TableInfo.Column("pathParams", "TEXT", true, 0, null, 1))
                webViewColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                webViewColumns.put("formattedUrl", TableInfo.Column("formattedUrl", "TEXT", false, 0, null, 1))
                val webViewForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                webViewForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val webViewIndices = LinkedHashSet<TableInfo.Index>()
                webViewIndices.add(TableInfo.Index("index_DatabaseWebView_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                webViewIndices.add(TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true,
                    listOf("parentEntryId", "id"), listOf("ASC", "ASC")))
                val webViewInfo = TableInfo("DatabaseWebView", webViewColumns, webViewForeignKeys, webViewIndices)
                val webViewExisting = TableInfo.read(connection, "DatabaseWebView")
                if (!webViewInfo.equals(webViewExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseWebView(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView).\n Expected:\n"
                            + webViewInfo + "\n Found:\n" + webViewExisting)
                }
                val dorveNoFieldColumns = LinkedHashMap<String, TableInfo.Column>()
                dorveNoFieldColumns.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
                // The column name order is unquoted in this map; the quoting is needed only in SQL
                // text.
                dorveNoFieldColumns.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
                dorveNoFieldColumns.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                dorveNoFieldColumns.put("required", TableInfo.Column("required", "INTEGER", true, 0, null, 1))
                dorveNoFieldColumns.put("maxLength", TableInfo.Column("maxLength", "INTEGER", true, 0, null, 1))
                dorveNoFieldColumns.put("userInput", TableInfo.Column("userInput", "TEXT", true, 0, null, 1))
                dorveNoFieldColumns.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, 1))
                // The default text false matches DEFAULT false.
                dorveNoFieldColumns.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, "false", 1))
                // conversationId is key position 2 after name.
                dorveNoFieldColumns.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 2, null, 1))
                dorveNoFieldColumns.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", false, 0, null, 1))
                dorveNoFieldColumns.put("display", TableInfo.Column("display", "TEXT", true, 0, null, 1))
                val dorveNoFieldForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val dorveNoFieldIndices = LinkedHashSet<TableInfo.Index>()
                dorveNoFieldIndices.add(TableInfo.Index("index_DatabaseDorveNoField_conversationId", false,
                    listOf("conversationId"), listOf("ASC")))
                // This unique index is the parent key for DatabaseChoiceListCrossRef's
                // three-column foreign key.
                dorveNoFieldIndices.add(TableInfo.Index("index_DatabaseDorveNoField_name_conversationId_choiceListId", true,
                    listOf("name", "conversationId", "choiceListId"), listOf("ASC", "ASC", "ASC")))
                val dorveNoFieldInfo = TableInfo("DatabaseDorveNoField", dorveNoFieldColumns, dorveNoFieldForeignKeys, dorveNoFieldIndices)
                val dorveNoFieldExisting = TableInfo.read(connection, "DatabaseDorveNoField")
                if (!dorveNoFieldInfo.equals(dorveNoFieldExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseDorveNoField(com.salesforce.android.smi.database.room.model.dorveno.DatabaseDorveNoField).\n Expected:\n"
                            + dorveNoFieldInfo + "\n Found:\n" + dorveNoFieldExisting)
                }
                val choiceListValueColumns = LinkedHashMap<String, TableInfo.Column>()
                choiceListValueColumns.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
                choiceListValueColumns.put("choiceListValueName", TableInfo.Column("choiceListValueName", "TEXT", true, 0, null, 1))
                // choiceListValueId is key position 2 and conversationId position 1, following
                // PRIMARY KEY(`conversationId`, `choiceListValueId`) even though conversationId is
                // the last column.
                choiceListValueColumns.put("choiceListValueId", TableInfo.Column("choiceListValueId", "TEXT", true, 2, null, 1))
                choiceListValueColumns.put("isDefaultValue", TableInfo.Column("isDefaultValue", "INTEGER", true, 0, null, 1))
                choiceListValueColumns.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                choiceListValueColumns.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 0, null, 1))
                choiceListValueColumns.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 1, null, 1))
                val choiceListValueForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // Two columns paired by position with DatabaseChoiceListCrossRef's primary key
                // (choiceListId, conversationId).
                choiceListValueForeignKeys.add(TableInfo.ForeignKey("DatabaseChoiceListCrossRef", "CASCADE", "CASCADE",
                    listOf("choiceListId", "conversationId"),
                    listOf("choiceListId", "conversationId")))
                val choiceListValueIndices = LinkedHashSet<TableInfo.Index>()
                choiceListValueIndices.add(TableInfo.Index("index_DatabaseChoiceListValue_choiceListId_conversationId", false,
                    listOf("choiceListId", "conversationId"), listOf("ASC", "ASC")))
                val choiceListValueInfo = TableInfo("DatabaseChoiceListValue", choiceListValueColumns,
                    choiceListValueForeignKeys, choiceListValueIndices)
                val choiceListValueExisting = TableInfo.read(connection, "DatabaseChoiceListValue")
                if (!choiceListValueInfo.equals(choiceListValueExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseChoiceListValue(com.salesforce.android.smi.database.room.model.dorveno.choicelist.DatabaseChoiceListValue).\n Expected:\n"
                            + choiceListValueInfo + "\n Found:\n" + choiceListValueExisting)
                }
                val choiceListCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                choiceListCrossRefColumns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                // choiceListId is key position 1 and conversationId position 2; name sits outside
                // the key.
                choiceListCrossRefColumns.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 1, null, 1))
                choiceListCrossRefColumns.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 2, null, 1))
                val choiceListCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // Three columns paired by position with DatabaseDorveNoField's unique (name,
                // conversationId, choiceListId) index. Reordering either list without the CREATE
                // statement breaks validation.
                choiceListCrossRefForeignKeys.add(TableInfo.ForeignKey("DatabaseDorveNoField", "CASCADE", "CASCADE",
                    listOf("name", "conversationId", "choiceListId"),
                    listOf("name", "conversationId", "choiceListId")))
                val choiceListCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                choiceListCrossRefIndices.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_conversationId", false,
                    listOf("conversationId"), listOf("ASC")))
                // The unique triple index here mirrors the one in DatabaseDorveNoField.
                choiceListCrossRefIndices.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId", true,
                    listOf("name", "conversationId", "choiceListId"), listOf("ASC", "ASC", "ASC")))
                val choiceListCrossRefInfo = TableInfo("DatabaseChoiceListCrossRef", choiceListCrossRefColumns,
                    choiceListCrossRefForeignKeys, choiceListCrossRefIndices)
                val choiceListCrossRefExisting = TableInfo.read(connection, "DatabaseChoiceListCrossRef")
                if (!choiceListCrossRefInfo.equals(choiceListCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseChoiceListCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef).\n Expected:\n"
                            + choiceListCrossRefInfo + "\n Found:\n" + choiceListCrossRefExisting)
                }
                val unknownEntryColumns = LinkedHashMap<String, TableInfo.Column>()
                unknownEntryColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                unknownEntryColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                val unknownEntryForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                unknownEntryForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("entryId")))
                val unknownEntryIndices = LinkedHashSet<TableInfo.Index>()
                unknownEntryIndices.add(TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val unknownEntryInfo = TableInfo("DatabaseUnknownEntry", unknownEntryColumns, unknownEntryForeignKeys, unknownEntryIndices)
                val unknownEntryExisting = TableInfo.read(connection, "DatabaseUnknownEntry")
                if (!unknownEntryInfo.equals(unknownEntryExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseUnknownEntry(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry).\n Expected:\n"
                            + unknownEntryInfo + "\n Found:\n" + unknownEntryExisting)
                }
                val formInputsColumns = LinkedHashMap<String, TableInfo.Column>()
                formInputsColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
                formInputsColumns.put("formTitle", TableInfo.Column("formTitle", "TEXT", true, 0, null, 1))
                formInputsColumns.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
                val formInputsForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                formInputsForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val formInputsIndices = LinkedHashSet<TableInfo.Index>()
                val formInputsInfo = TableInfo("DatabaseFormInputs", formInputsColumns, formInputsForeignKeys, formInputsIndices)
                val formInputsExisting = TableInfo.read(connection, "DatabaseFormInputs")
                if (!formInputsInfo.equals(formInputsExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseFormInputs(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs).\n Expected:\n"
                            + formInputsInfo + "\n Found:\n" + formInputsExisting)
                }
                val singleInputSectionColumns = LinkedHashMap<String, TableInfo.Column>()
                singleInputSectionColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                singleInputSectionColumns.put("nextSectionInputId", TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, 1))
                singleInputSectionColumns.put("submitForm", TableInfo.Column("submitForm", "INTEGER", false, 0, null, 1))
                singleInputSectionColumns.put("sectionType", TableInfo.Column("sectionType", "TEXT", true, 0, null, 1))
                // id is key position 1 and the only key column.
                singleInputSectionColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val singleInputSectionForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                singleInputSectionForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val singleInputSectionIndices = LinkedHashSet<TableInfo.Index>()
                singleInputSectionIndices.add(TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val singleInputSectionInfo = TableInfo("DatabaseSingleInputSection", singleInputSectionColumns,
                    singleInputSectionForeignKeys, singleInputSectionIndices)
                val singleInputSectionExisting = TableInfo.read(connection, "DatabaseSingleInputSection")
                if (!singleInputSectionInfo.equals(singleInputSectionExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseSingleInputSection(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection).\n Expected:\n"
                            + singleInputSectionInfo + "\n Found:\n" + singleInputSectionExisting)
                }
                val selectInputColumns = LinkedHashMap<String, TableInfo.Column>()
                // parentSectionId is key position 2 and id position 1, following PRIMARY KEY(`id`,
                // `parentSectionId`).
                selectInputColumns.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, 1))
                selectInputColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                selectInputColumns.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                selectInputColumns.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, 1))
                selectInputColumns.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
                selectInputColumns.put("multipleSelection", TableInfo.Column("multipleSelection", "INTEGER", true, 0, null, 1))
                selectInputColumns.put("selectedOptionIndex", TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, 1))
                selectInputColumns.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
                val selectInputForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                selectInputForeignKeys.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE",
                    listOf("parentSectionId"), listOf("id")))
                val selectInputIndices = LinkedHashSet<TableInfo.Index>()
                // Marked unique, which limits a section to one select input and lets
                // DatabaseFormOptionItemCrossRef reference parentSectionId.
                selectInputIndices.add(TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true,
                    listOf("parentSectionId"), listOf("ASC")))
                val selectInputInfo = TableInfo("DatabaseSelectInput", selectInputColumns, selectInputForeignKeys, selectInputIndices)
                val selectInputExisting = TableInfo.read(connection, "DatabaseSelectInput")
                if (!selectInputInfo.equals(selectInputExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseSelectInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput).\n Expected:\n"
                            + selectInputInfo + "\n Found:\n" + selectInputExisting)
                }
                val datePickerInputColumns = LinkedHashMap<String, TableInfo.Column>()
                datePickerInputColumns.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, 1))
                datePickerInputColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                datePickerInputColumns.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                datePickerInputColumns.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, 1))
                datePickerInputColumns.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
                datePickerInputColumns.put("dateFormat", TableInfo.Column("dateFormat", "TEXT", false, 0, null, 1))
                datePickerInputColumns.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, 1))
                datePickerInputColumns.put("minimumDate", TableInfo.Column("minimumDate", "TEXT", false, 0, null, 1))
                datePickerInputColumns.put("maximumDate", TableInfo.Column("maximumDate", "TEXT", false, 0, null, 1))
                datePickerInputColumns.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
                val datePickerInputForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                datePickerInputForeignKeys.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE",
                    listOf("parentSectionId"), listOf("id")))
                val datePickerInputIndices = LinkedHashSet<TableInfo.Index>()
                // Not unique, so several date pickers may share a section.
                datePickerInputIndices.add(TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId", false,
                    listOf("parentSectionId"), listOf("ASC")))
                val datePickerInputInfo = TableInfo("DatabaseDatePickerInput", datePickerInputColumns,
                    datePickerInputForeignKeys, datePickerInputIndices)
                val datePickerInputExisting = TableInfo.read(connection, "DatabaseDatePickerInput")
                if (!datePickerInputInfo.equals(datePickerInputExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseDatePickerInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput).\n Expected:\n"
                            + datePickerInputInfo + "\n Found:\n" + datePickerInputExisting)
                }
                val textInputColumns = LinkedHashMap<String, TableInfo.Column>()
                textInputColumns.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, 1))
                textInputColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                textInputColumns.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                textInputColumns.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, 1))
                textInputColumns.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, 1))
                textInputColumns.put("textInputType", TableInfo.Column("textInputType", "TEXT", false, 0, null, 1))
                textInputColumns.put("placeholder", TableInfo.Column("placeholder", "TEXT", false, 0, null, 1))
                textInputColumns.put("prefixText", TableInfo.Column("prefixText", "TEXT", false, 0, null, 1))
                textInputColumns.put("maximumCharacterCount", TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, 1))
                textInputColumns.put("textContentType", TableInfo.Column("textContentType", "TEXT", false, 0, null, 1))
                textInputColumns.put("keyboardType", TableInfo.Column("keyboardType", "TEXT", false, 0, null, 1))
                textInputColumns.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
                val textInputForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                textInputForeignKeys.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE",
                    listOf("parentSectionId"), listOf("id")))
                val textInputIndices = LinkedHashSet<TableInfo.Index>()
                // Not unique, so several text inputs may share a section.
                textInputIndices.add(TableInfo.Index("index_DatabaseTextInput_parentSectionId", false,
                    listOf("parentSectionId"), listOf("ASC")))
                val textInputInfo = TableInfo("DatabaseTextInput", textInputColumns, textInputForeignKeys, textInputIndices)
                val textInputExisting = TableInfo.read(connection, "DatabaseTextInput")
                if (!textInputInfo.equals(textInputExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseTextInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput).\n Expected:\n"
                            + textInputInfo + "\n Found:\n" + textInputExisting)
                }
                val formOptionItemCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                formOptionItemCrossRefColumns.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, 1))
                formOptionItemCrossRefColumns.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, 1))
                val formOptionItemCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // The parent column is DatabaseSelectInput.parentSectionId, not its id.
                formOptionItemCrossRefForeignKeys.add(TableInfo.ForeignKey("DatabaseSelectInput", "CASCADE", "CASCADE",
                    listOf("parentSectionId"), listOf("parentSectionId")))
                val formOptionItemCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                formOptionItemCrossRefIndices.add(TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId", false,
                    listOf("parentId"), listOf("ASC")))
                val formOptionItemCrossRefInfo = TableInfo("DatabaseFormOptionItemCrossRef", formOptionItemCrossRefColumns,
                    formOptionItemCrossRefForeignKeys, formOptionItemCrossRefIndices)
                val formOptionItemCrossRefExisting = TableInfo.read(connection, "DatabaseFormOptionItemCrossRef")
                if (!formOptionItemCrossRefInfo.equals(formOptionItemCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseFormOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef).\n Expected:\n"
                            + formOptionItemCrossRefInfo + "\n Found:\n" + formOptionItemCrossRefExisting)
                }
                val formOptionItemSelectionCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                formOptionItemSelectionCrossRefColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                formOptionItemSelectionCrossRefColumns.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, 1))
                val formOptionItemSelectionCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // The child id pairs with DatabaseInputValue.id.
                formOptionItemSelectionCrossRefForeignKeys.add(TableInfo.ForeignKey("DatabaseInputValue", "CASCADE", "CASCADE", listOf("id"),
                    listOf("id")))
                val formOptionItemSelectionCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                formOptionItemSelectionCrossRefIndices.add(TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId", false,
                    listOf("optionId"), listOf("ASC")))
                val formOptionItemSelectionCrossRefInfo = TableInfo("DatabaseFormOptionItemSelectionCrossRef",
                    formOptionItemSelectionCrossRefColumns, formOptionItemSelectionCrossRefForeignKeys,
                    formOptionItemSelectionCrossRefIndices)
                val formOptionItemSelectionCrossRefExisting = TableInfo.read(connection, "DatabaseFormOptionItemSelectionCrossRef")
                if (!formOptionItemSelectionCrossRefInfo.equals(formOptionItemSelectionCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseFormOptionItemSelectionCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef).\n Expected:\n"
                            + formOptionItemSelectionCrossRefInfo + "\n Found:\n" + formOptionItemSelectionCrossRefExisting)
                }
                val formResponseColumns = LinkedHashMap<String, TableInfo.Column>()
                formResponseColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
                formResponseColumns.put("resultType", TableInfo.Column("resultType", "TEXT", true, 0, null, 1))
                formResponseColumns.put("formTitle", TableInfo.Column("formTitle", "TEXT", false, 0, null, 1))
                val formResponseForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                formResponseForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val formResponseIndices = LinkedHashSet<TableInfo.Index>()
                val formResponseInfo = TableInfo("DatabaseFormResponse", formResponseColumns, formResponseForeignKeys, formResponseIndices)
                val formResponseExisting = TableInfo.read(connection, "DatabaseFormResponse")
                if (!formResponseInfo.equals(formResponseExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseFormResponse(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse).\n Expected:\n"
                            + formResponseInfo + "\n Found:\n" + formResponseExisting)
                }
                val formErrorColumns = LinkedHashMap<String, TableInfo.Column>()
                formErrorColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
                formErrorColumns.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, 1))
                formErrorColumns.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", true, 0, null, 1))
                formErrorColumns.put("errorCode", TableInfo.Column("errorCode", "TEXT", false, 0, null, 1))
                val formErrorForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                formErrorForeignKeys.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("parentEntryId")))
                val formErrorIndices = LinkedHashSet<TableInfo.Index>()
                val formErrorInfo = TableInfo("DatabaseFormError", formErrorColumns, formErrorForeignKeys, formErrorIndices)
                val formErrorExisting = TableInfo.read(connection, "DatabaseFormError")
                if (!formErrorInfo.equals(formErrorExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseFormError(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError).\n Expected:\n"
                            + formErrorInfo + "\n Found:\n" + formErrorExisting)
                }
                val recordResultColumns = LinkedHashMap<String, TableInfo.Column>()
                recordResultColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
                recordResultColumns.put("recordReferenceId", TableInfo.Column("recordReferenceId", "TEXT", true, 0, null, 1))
                recordResultColumns.put("isCreated", TableInfo.Column("isCreated", "INTEGER", true, 0, null, 1))
                recordResultColumns.put("resultMessage", TableInfo.Column("resultMessage", "TEXT", false, 0, null, 1))
                val recordResultForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                recordResultForeignKeys.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("parentEntryId")))
                val recordResultIndices = LinkedHashSet<TableInfo.Index>()
                val recordResultInfo = TableInfo("DatabaseRecordResult", recordResultColumns, recordResultForeignKeys, recordResultIndices)
                val recordResultExisting = TableInfo.read(connection, "DatabaseRecordResult")
                if (!recordResultInfo.equals(recordResultExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseRecordResult(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult).\n Expected:\n"
                            + recordResultInfo + "\n Found:\n" + recordResultExisting)
                }
                val inputValueColumns = LinkedHashMap<String, TableInfo.Column>()
                inputValueColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                inputValueColumns.put("inputValueType", TableInfo.Column("inputValueType", "TEXT", true, 0, null, 1))
                inputValueColumns.put("inputValueId", TableInfo.Column("inputValueId", "TEXT", true, 0, null, 1))
                inputValueColumns.put("inputValueLabel", TableInfo.Column("inputValueLabel", "TEXT", false, 0, null, 1))
                inputValueColumns.put("valueType", TableInfo.Column("valueType", "TEXT", false, 0, null, 1))
                inputValueColumns.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
                // id is key position 1; the other columns are outside the key.
                inputValueColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val inputValueForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                inputValueForeignKeys.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("parentEntryId")))
                val inputValueIndices = LinkedHashSet<TableInfo.Index>()
                inputValueIndices.add(TableInfo.Index("index_DatabaseInputValue_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val inputValueInfo = TableInfo("DatabaseInputValue", inputValueColumns, inputValueForeignKeys, inputValueIndices)
                val inputValueExisting = TableInfo.read(connection, "DatabaseInputValue")
                if (!inputValueInfo.equals(inputValueExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseInputValue(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue).\n Expected:\n"
                            + inputValueInfo + "\n Found:\n" + inputValueExisting)
                }
                val carouselColumns = LinkedHashMap<String, TableInfo.Column>()
                carouselColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, 1))
                val carouselForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                carouselForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val carouselIndices = LinkedHashSet<TableInfo.Index>()
                val carouselInfo = TableInfo("DatabaseCarousel", carouselColumns, carouselForeignKeys, carouselIndices)
                val carouselExisting = TableInfo.read(connection, "DatabaseCarousel")
                if (!carouselInfo.equals(carouselExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseCarousel(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel).\n Expected:\n"
                            + carouselInfo + "\n Found:\n" + carouselExisting)
                }
                val itemWithInteractionsColumns = LinkedHashMap<String, TableInfo.Column>()
                itemWithInteractionsColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                itemWithInteractionsColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                itemWithInteractionsColumns.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, 1))
                itemWithInteractionsColumns.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, 1))
                // itemId is key position 1 and the only key column.
                itemWithInteractionsColumns.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, 1))
                val itemWithInteractionsForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                itemWithInteractionsForeignKeys.add(TableInfo.ForeignKey("DatabaseCarousel", "CASCADE", "CASCADE",
                    listOf("parentEntryId"), listOf("parentEntryId")))
                val itemWithInteractionsIndices = LinkedHashSet<TableInfo.Index>()
                itemWithInteractionsIndices.add(TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val itemWithInteractionsInfo = TableInfo("DatabaseItemWithInteractions", itemWithInteractionsColumns,
                    itemWithInteractionsForeignKeys, itemWithInteractionsIndices)
                val itemWithInteractionsExisting = TableInfo.read(connection, "DatabaseItemWithInteractions")
                if (!itemWithInteractionsInfo.equals(itemWithInteractionsExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseItemWithInteractions(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions).\n Expected:\n"
                            + itemWithInteractionsInfo + "\n Found:\n" + itemWithInteractionsExisting)
                }
                val itemWithInteractionsCrossRefColumns = LinkedHashMap<String, TableInfo.Column>()
                itemWithInteractionsCrossRefColumns.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, 1))
                itemWithInteractionsCrossRefColumns.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, 1))
                val itemWithInteractionsCrossRefForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                itemWithInteractionsCrossRefForeignKeys.add(TableInfo.ForeignKey("DatabaseItemWithInteractions", "CASCADE", "CASCADE",
                    listOf("itemId"), listOf("itemId")))
                val itemWithInteractionsCrossRefIndices = LinkedHashSet<TableInfo.Index>()
                itemWithInteractionsCrossRefIndices.add(TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId", false,
                    listOf("parentId"), listOf("ASC")))
                val itemWithInteractionsCrossRefInfo = TableInfo("DatabaseItemWithInteractionsCrossRef",
                    itemWithInteractionsCrossRefColumns, itemWithInteractionsCrossRefForeignKeys, itemWithInteractionsCrossRefIndices)
                val itemWithInteractionsCrossRefExisting = TableInfo.read(connection, "DatabaseItemWithInteractionsCrossRef")
                if (!itemWithInteractionsCrossRefInfo.equals(itemWithInteractionsCrossRefExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseItemWithInteractionsCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef).\n Expected:\n"
                            + itemWithInteractionsCrossRefInfo + "\n Found:\n" + itemWithInteractionsCrossRefExisting)
                }
                val valsaRexColumns = LinkedHashMap<String, TableInfo.Column>()
                valsaRexColumns.put("tokenType", TableInfo.Column("tokenType", "TEXT", true, 0, null, 1))
                // sequenceNumber is key position 2 and targetMessageIdentifier position 1,
                // following PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`).
                valsaRexColumns.put("sequenceNumber", TableInfo.Column("sequenceNumber", "INTEGER", true, 2, null, 1))
                valsaRexColumns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                valsaRexColumns.put("targetMessageIdentifier", TableInfo.Column("targetMessageIdentifier", "TEXT", true, 1, null, 1))
                valsaRexColumns.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
                valsaRexColumns.put("valid", TableInfo.Column("valid", "INTEGER", false, 0, null, 1))
                valsaRexColumns.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, 1))
                val valsaRexForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                // The child column targetMessageIdentifier pairs with
                // DatabaseConversationEntry.identifier, which the unique index there makes a valid
                // parent key.
                valsaRexForeignKeys.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE",
                    listOf("targetMessageIdentifier"), listOf("identifier")))
                // Stays empty: the primary key's automatic index is not listed by TableInfo, and
                // no other index exists on this table.
                val valsaRexIndices = LinkedHashSet<TableInfo.Index>()
                val valsaRexInfo = TableInfo("DatabaseValsaRex", valsaRexColumns,
                    valsaRexForeignKeys, valsaRexIndices)
                val valsaRexExisting = TableInfo.read(connection, "DatabaseValsaRex")
                if (!valsaRexInfo.equals(valsaRexExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseValsaRex(com.salesforce.android.smi.database.room.model.entryPayload.valsaRex.DatabaseValsaRex).\n Expected:\n"
                            + valsaRexInfo + "\n Found:\n" + valsaRexExisting)
                }
                val citationColumns = LinkedHashMap<String, TableInfo.Column>()
                citationColumns.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, 1))
                // id is key position 1; parentEntryId is outside the key but indexed.
                citationColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val citationForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                citationForeignKeys.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"),
                    listOf("entryId")))
                val citationIndices = LinkedHashSet<TableInfo.Index>()
                citationIndices.add(TableInfo.Index("index_DatabaseCitation_parentEntryId", false,
                    listOf("parentEntryId"), listOf("ASC")))
                val citationInfo = TableInfo("DatabaseCitation", citationColumns, citationForeignKeys, citationIndices)
                val citationExisting = TableInfo.read(connection, "DatabaseCitation")
                if (!citationInfo.equals(citationExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseCitation(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation).\n Expected:\n"
                            + citationInfo + "\n Found:\n" + citationExisting)
                }
                val citedReferenceColumns = LinkedHashMap<String, TableInfo.Column>()
                // parentId is both key and foreign key to DatabaseCitation.id.
                citedReferenceColumns.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null, 1))
                citedReferenceColumns.put("citedReferenceType", TableInfo.Column("citedReferenceType", "TEXT", true, 0, null, 1))
                citedReferenceColumns.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                citedReferenceColumns.put("recordId", TableInfo.Column("recordId", "TEXT", false, 0, null, 1))
                citedReferenceColumns.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
                val citedReferenceForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                citedReferenceForeignKeys.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE", "CASCADE", listOf("parentId"),
                    listOf("id")))
                val citedReferenceIndices = LinkedHashSet<TableInfo.Index>()
                val citedReferenceInfo = TableInfo("DatabaseCitedReference", citedReferenceColumns,
                    citedReferenceForeignKeys, citedReferenceIndices)
                val citedReferenceExisting = TableInfo.read(connection, "DatabaseCitedReference")
                if (!citedReferenceInfo.equals(citedReferenceExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseCitedReference(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference).\n Expected:\n"
                            + citedReferenceInfo + "\n Found:\n" + citedReferenceExisting)
                }
                val citedDetailsColumns = LinkedHashMap<String, TableInfo.Column>()
                // parentId is the key, and DatabaseCitedInlineMetadata references it.
                citedDetailsColumns.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null, 1))
                citedDetailsColumns.put("citedDetailsType", TableInfo.Column("citedDetailsType", "TEXT", true, 0, null, 1))
                val citedDetailsForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                citedDetailsForeignKeys.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE", "CASCADE", listOf("parentId"),
                    listOf("id")))
                val citedDetailsIndices = LinkedHashSet<TableInfo.Index>()
                val citedDetailsInfo = TableInfo("DatabaseCitedDetails", citedDetailsColumns, citedDetailsForeignKeys, citedDetailsIndices)
                val citedDetailsExisting = TableInfo.read(connection, "DatabaseCitedDetails")
                if (!citedDetailsInfo.equals(citedDetailsExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseCitedDetails(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails).\n Expected:\n"
                            + citedDetailsInfo + "\n Found:\n" + citedDetailsExisting)
                }
                val citedInlineMetadataColumns = LinkedHashMap<String, TableInfo.Column>()
                // parentId has key position 0, since the key here is id.
                citedInlineMetadataColumns.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0, null, 1))
                citedInlineMetadataColumns.put("citedLocationOffset", TableInfo.Column("citedLocationOffset", "INTEGER", true, 0, null, 1))
                citedInlineMetadataColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                citedInlineMetadataColumns.put("claimStartOffset", TableInfo.Column("claimStartOffset", "INTEGER", false, 0, null, 1))
                citedInlineMetadataColumns.put("claimEndOffset", TableInfo.Column("claimEndOffset", "INTEGER", false, 0, null, 1))
                val citedInlineMetadataForeignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                citedInlineMetadataForeignKeys.add(TableInfo.ForeignKey("DatabaseCitedDetails", "CASCADE", "CASCADE", listOf("parentId"),
                    listOf("parentId")))
                val citedInlineMetadataIndices = LinkedHashSet<TableInfo.Index>()
                citedInlineMetadataIndices.add(TableInfo.Index("index_DatabaseCitedInlineMetadata_parentId", false,
                    listOf("parentId"), listOf("ASC")))
                val citedInlineMetadataInfo = TableInfo("DatabaseCitedInlineMetadata", citedInlineMetadataColumns,
                    citedInlineMetadataForeignKeys, citedInlineMetadataIndices)
                val citedInlineMetadataExisting = TableInfo.read(connection, "DatabaseCitedInlineMetadata")
                if (!citedInlineMetadataInfo.equals(citedInlineMetadataExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseCitedInlineMetadata(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata).\n Expected:\n"
                            + citedInlineMetadataInfo + "\n Found:\n" + citedInlineMetadataExisting)
                }
                // ViewInfo compares the CREATE VIEW text stored in the file with this string,
                // whitespace and line breaks included, so it must equal the statement in
                // createAllTables exactly.
                val activeParticipantView = ViewInfo("DatabaseActiveParticipant",
                    "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
                val activeParticipantExisting = ViewInfo.read(connection, "DatabaseActiveParticipant")
                if (!activeParticipantView.equals(activeParticipantExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseActiveParticipant(com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant).\n Expected:\n"
                            + activeParticipantView + "\n Found:\n" + activeParticipantExisting)
                }
                // Same exact-text rule: editing the choices view means changing this string and
                // the CREATE VIEW statement together.
                val choicesResponseView = ViewInfo("DatabaseChoicesResponse",
                    "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
                val choicesResponseExisting = ViewInfo.read(connection, "DatabaseChoicesResponse")
                if (!choicesResponseView.equals(choicesResponseExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseChoicesResponse(com.salesforce.android.smi.database.room.model.views.DatabaseChoicesResponse).\n Expected:\n"
                            + choicesResponseView + "\n Found:\n" + choicesResponseExisting)
                }
                // The escaped double quotes must stay identical to those in the CREATE VIEW
                // statement, or the text comparison fails.
                val unreadEntriesView = ViewInfo("DatabaseUnreadMessageConversationEntries",
                    "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
                val unreadEntriesExisting = ViewInfo.read(connection, "DatabaseUnreadMessageConversationEntries")
                if (!unreadEntriesView.equals(unreadEntriesExisting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "DatabaseUnreadMessageConversationEntries(com.salesforce.android.smi.database.room.model.views.DatabaseUnreadMessageConversationEntries).\n Expected:\n"
                            + unreadEntriesView + "\n Found:\n" + unreadEntriesExisting)
                }
                // Reached only after every table and view matched; Room then treats the file as
                // this schema.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }
}
