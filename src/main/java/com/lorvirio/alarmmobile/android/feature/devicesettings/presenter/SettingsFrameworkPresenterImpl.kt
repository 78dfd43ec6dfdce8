/*
 * Presenter for a device or document settings screen. It turns a cached
 * GetBaseDeviceSettingsListResponse into a weight-sorted list of rows for the view, records edits,
 * and passes saves and photo changes to the model. onStart either requests data from the backend
 * or rebinds the cached response; for GET_DOCUMENT_SETTINGS with CarDocumentsPermission it fetches
 * car documents in parallel and merges them into the same response. Replies arrive in
 * showResultWithState, which sends each response type to a handler that usually clears the loaded
 * lists and calls bindSettings again. Edits are kept in changedSettings and written back onto the
 * rebuilt rows on every render, while photo state is shared through pendingPhotoFiles,
 * currentPhotoFiles and pendingDocumentIds.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import android.net.Uri
import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.devicesettings.AbstractSettingItem
import app.devicesettings.DatePickerRow
import app.devicesettings.DropdownSettingItem
import app.devicesettings.HeaderRow
import app.devicesettings.PhotoSettingRow
import app.devicesettings.PlainSettingItem
import app.devicesettings.ReadSettingItem
import app.devicesettings.BooleanSettingRow
import app.devicesettings.CategoryValueRow
import app.devicesettings.SettingGroupItem
import app.devicesettings.SettingItem
import app.devicesettings.SliderSettingItem
import app.devicesettings.TextSettingRow
import app.devicesettings.items.BottomGroupItem
import app.devicesettings.items.DocumentStorageImageFile
import app.http.HttpException2
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.security.WebRequest
import app.util2.DateFormatter
import app.util2.DateTimeUtils
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase

import cardocuments.CarDocumentsPermission

import coroutines.DispatcherProvider

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BottomSheetItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.SettingTemplateInfo
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonAction
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.settinggroup.SettingGroup
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextInputType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DownloadDocumentPhotosResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.GetAvailableDocumentSettingsResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.UpdateDocumentReminderResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexAddResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexDeleteResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexFilesDeleteResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexFilesResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexFilesUploadResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexReminderResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexTemplateResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkView
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.SendDeviceSettingResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.devicesettings.photos.DocumentPhotoListener
import app.devicesettings.photos.PhotoSettingPresentableModel
import app.devicesettings.photos.UploadDocumentSettingsPhotosRequestData

import documents.DocumentPhotoStore

import jalrerex.JalreRexClientImpl

import permissions6.AccessLevel

import reminder.ReminderOption

import settings.framework.SettingsFrameworkClient
import settings.framework.SettingsFrameworkClientImpl
import settings.framework.SettingsFrameworkSaveParams

import vehicle.document.DocumentType

import java.text.ParseException
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * selectedDocumentId of -1L makes a settings response bind directly; any other value shows the
 * group chain leading to the group with that backendReferenceId. shouldRequestDataFromBackend is
 * cleared after a GET_CAR_SETTINGS_V2 response, so a later onStart binds from cache.
 * dropDownSettingInitValue is applied once, to the first dropdown. externalFiles are appended
 * once, to the first photo row built.
 */
class SettingsFrameworkPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    coroutinesDispatchersProvider: DispatcherProvider,
    private val dateHelper: DateFormatter,
    private val currentSettingId: String,
    private val currentGroupId: String,
    private val requestTypeEnum: DeviceSettingType,
    private var shouldRequestDataFromBackend: Boolean,
    private val settingAutoSaveOnChange: Boolean,
    private val settingSaveSuccessMessage: String?,
    private val settingSaveFailureMessage: String?,
    private val returnToFeatureScreen: Boolean,
    private val isAddNewDocumentFlow: Boolean,
    private var selectedDocumentId: Long,
    private val groupIdsChain: ArrayList<String>?,
    private val infoGroupId: String?,
    private val infoBackendReferenceId: Long,
    private val locale: Locale,
    private val externalFiles: ArrayList<Uri>?,
    private val editScreenDocumentTitle: String?,
    private val dropDownSettingInitValue: String,
    private val originFragmentTag: String
) : AlarmPresenterImpl<SettingsFrameworkView, SettingsFrameworkClient>(
    application,
    msaManager,
    requestProcessor,
    coroutinesDispatchersProvider
), SettingsFrameworkPresenter {

    /**
     * Photos chosen in the current photo session. Entries with documentImageId -1L are not
     * uploaded yet and become the upload request in onSaveClicked and after JalreRexAddResponse.
     * addSelectedImages and openPhotoChooser replace this list with a new one.
     */
    private var pendingPhotoFiles = ArrayList<DocumentPhotoUriFile>()
    /**
     * Files shown by the last photo row built. They are handed to the photo screen and the viewer,
     * and addSelectedImages uses them to keep the ids of uris that are already known.
     */
    private var currentPhotoFiles = ArrayList<DocumentPhotoUriFile>()

    /**
     * Returns false while no rows are bound. Otherwise every available row counts as required, so
     * one available row with an empty currentValue makes this false. showValidationErrors flags
     * rows with the same test.
     */
    private fun areRequiredFieldsFilled(): Boolean {
        val items = rowItems ?: return false
        return items.none {
            it.isAvailable && it.currentValue.isEmpty()
        }
    }

    /**
     * Keyed by the row's description, and a second change to the same setting replaces the entry.
     * The Boolean is true for user edits and false for the programmatic dropDownSettingInitValue.
     * Only handleSendSettingResponse clears the map.
     */
    private val changedSettings = HashMap<String, Pair<SettingItem, Boolean>>()
    /**
     * Built from the application context when the presenter is constructed, so mAlarmApplication
     * must already be set by the superclass constructor.
     */
    private val documentPhotoStore = DocumentPhotoStore(mAlarmApplication.context)

    /**
     * Counts programmatic changes too, unlike hasUserChanges.
     */
    private fun hasChangedSettings(): Boolean = changedSettings.isNotEmpty()

    /**
     * Image ids removed from a photo setting. After an add or upload they are joined with ';' for
     * previewDocument. They are cleared only by JalreRexFilesDeleteResponse.
     */
    private val pendingDocumentIds = ArrayList<String>()

    /**
     * Only GET_DOCUMENT_SETTINGS installs JalreRexClientImpl here. createComponent below builds a
     * SettingsFrameworkClientImpl.
     */
    init {
        if (requestTypeEnum == DeviceSettingType.GET_DOCUMENT_SETTINGS) {
            setComponent(JalreRexClientImpl(mAlarmApplication, mRequestProcessor, this))
        }
    }

    /**
     * True only if at least one recorded change came from the user. A map holding only the initial
     * dropdown value gives false.
     */
    private fun hasUserChanges(): Boolean {
        if (changedSettings.isNotEmpty()) {
            for (entry in changedSettings) {
                if (entry.value.second) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ensures externalFiles are added to pendingPhotoFiles once, even though photo rows are
     * rebuilt on every bind.
     */
    private var uriFilesAdded = false
    private var title: String? = null
    /**
     * Ensures dropDownSettingInitValue is applied once across rebinds.
     */
    private var initialValueApplied = false
    /**
     * The following lists are filled by bindSettings through cachedOrNew and kept between binds.
     * onDoneClicked sets them to null so the next bind reads them again from the response.
     */
    private var currentGroup: SettingGroup? = null
    private var groups: ArrayList<SettingGroup>? = null
    private var dropdownSettings: ArrayList<DropdownSetting>? = null
    private var sliderSettings: ArrayList<SliderSetting>? = null
    private var toggleSettings: ArrayList<BaseSetting>? = null
    private var genericSettings: ArrayList<BaseSetting>? = null
    private var textSettings: ArrayList<TextSetting>? = null
    private var otherSettings: ArrayList<BaseSetting>? = null
    private var datePickerSettings: ArrayList<DatePickerSetting>? = null
    private var photoSettings: ArrayList<BaseSetting>? = null
    /**
     * While true, the toolbar is shown on rows, documents are hidden and bottom buttons are not
     * built.
     */
    private var refreshing: Boolean = false
    /**
     * The first setting found when binding by currentSettingId. Its deviceId is the fallback when
     * saving without a group.
     */
    private var activeSetting: BaseSetting? = null
    /**
     * The photo setting last opened. createPhotoRow uses the pending files instead of the store
     * only for this setting.
     */
    private var selectedPhotoSettingId: String? = null
    /**
     * The rows currently rendered. bindSettings rebuilds the list, and it is null before the first
     * bind.
     */
    private var rowItems: ArrayList<SettingItem>? = null
    private var editMode: Boolean = false

    /**
     * The warning is first set from recorded changes. With a group, it is set again and hidden
     * while documents are visible: a linked group that is not refreshing shows documents and no
     * warning, even with changes. The back button needs GET_DOCUMENT_SETTINGS, no add flow, a
     * backendReferenceId of -1L and an editable group.
     */
    private fun updateViews() {
        view?.setWarningVisible(hasChangedSettings())
        currentGroup?.let { group ->
            view?.setSaveButtonVisible(group.isUnlinked)

            val visible = group.isLinked && !refreshing
            view?.setDocumentsVisible(visible)

            view?.setWarningVisible(!visible && hasChangedSettings())
            view?.setBackButtonVisible(requestTypeEnum == DeviceSettingType.GET_DOCUMENT_SETTINGS && !isAddNewDocumentFlow && group.backendReferenceId == -1L && group.editable)
        }
    }

    /**
     * Returns true after handing the images to the store, so the check in handleDownloadedPhotos
     * depends only on the list size.
     */
    private fun savePhotoFiles(documentImages: ArrayList<DocumentPhotoFile>): Boolean {
        documentPhotoStore.saveImages(documentImages)
        return true
    }

    /**
     * Mutates each row in place, copying currentValue from the recorded change with the same
     * description, and returns a new list of the same objects. Rows rebuilt from the response
     * after onDoneClicked carry no edits, so every render goes through this.
     */
    private fun applyChangedValues(settings: ArrayList<SettingItem>): ArrayList<SettingItem> {
        val items = settings.map { setting ->
            if (changedSettings.containsKey(setting.description)) {
                changedSettings[setting.description]?.first?.let { change ->
                    setting.currentValue = change.currentValue
                }
            }
            setting
        }

        return ArrayList(items)
    }

    /**
     * Looks up uris in documentPhotoStore for the given image ids.
     */
    private fun loadPhotoFiles(documentImagesIds: List<Long>): ArrayList<DocumentPhotoUriFile> {
        return documentPhotoStore.findImageUris(documentImagesIds)
    }

    /**
     * currentValue is a ';'-separated list of image ids, so "12;40" gives [12, 40], and a null or
     * empty value gives an empty list. Each piece goes through toLong, so a non-numeric or empty
     * piece such as in "12;;40" throws NumberFormatException.
     */
    private fun parsePhotoIds(photoSetting: BaseSetting?): ArrayList<Long> {
        val documentPhotoIds = photoSetting?.currentValue
        return ArrayList<Long>().apply {
            if (documentPhotoIds?.length ?: 0 > 0) {
                photoSetting?.currentValue
                    ?.split(";")
                    ?.forEach {
                        add(it.toLong())
                    }
            }
        }
    }

    /**
     * Without access, the row gets an empty model and true as its last argument. Otherwise the ids
     * in the value are compared with the files: added ids are those with no file and not -1, and
     * removed ids are file ids missing from the value. For example, value "5;7;-1" with stored
     * files 5 and 9 gives added [7] and removed [9].
     */
    private fun createPhotoRow(
        photoSetting: BaseSetting,
        showStandAloneAsClickableRow: Boolean,
        isEditable: Boolean
    ): PhotoSettingRow {
        val noAccess = photoSetting.permissionValue == AccessLevel.NONE
        return if (noAccess) {
            PhotoSettingRow(
                photoSetting, PhotoSettingPresentableModel(
                    showStandAloneAsClickableRow,
                    ArrayList(),
                    isEditable,
                    editMode,
                    ArrayList(),
                    ArrayList(),
                    "",
                    requestTypeEnum = requestTypeEnum
                ),
                true
            )
        } else {
            // Copies a pending change onto the setting before its ids are parsed, so the row
            // reflects unsaved edits.
            val changed = applyPendingPhotoChanges(photoSetting)
            val photoIds = parsePhotoIds(changed)
            // For the photo setting being edited, the files chosen in the session are shown; every
            // other setting reads what is stored for its ids.
            val files = if (pendingPhotoFiles.isNotEmpty()
                && photoSetting.uniqueSettingId == selectedPhotoSettingId
            ) {
                ArrayList(pendingPhotoFiles)
            } else {
                loadPhotoFiles(photoIds)
            }
            val existingSavedPhotoIds = files.map { it.documentImageId }
            val addedPhotoIds =
                photoIds.filterNot { existingSavedPhotoIds.contains(it) || it == -1L }
            val removedPhotoIds =
                existingSavedPhotoIds.filterNot { it in photoIds }

            if (addedPhotoIds.isEmpty() && photoSetting.uniqueSettingId != selectedPhotoSettingId) {
                files.removeAll(
                    pendingPhotoFiles.filter { isNewPhotoFile(files, it) }
                )
            }

            // begin adding external files
            externalFiles?.toList()
                ?.forEach {
                    if (!uriFilesAdded) {
                        val file = DocumentPhotoUriFile(-1L, it).apply {
                            pendingPhotoFiles.add(this)
                        }
                        files.add(file)
                    }
                }
            // Set after the first photo row even when externalFiles is null, so later rows and
            // rebinds never add external files.
            if (!uriFilesAdded) {
                uriFilesAdded = true
            }
            // end adding external files

            currentPhotoFiles = files
            PhotoSettingRow(
                photoSetting, PhotoSettingPresentableModel(
                    showStandAloneAsClickableRow,
                    files,
                    isEditable,
                    editMode,
                    ArrayList(addedPhotoIds),
                    ArrayList(removedPhotoIds),
                    currentGroup?.groupDescription ?: "",
                    requestTypeEnum = requestTypeEnum
                ),
                false
            )
        }
    }

    /**
     * Matches the row by description, not by uniqueSettingId, and gives null when the match is not
     * a PhotoSettingRow.
     */
    private fun findItemById(photoSettingId: String?): PhotoSettingRow? =
        rowItems?.firstOrNull { it.description == photoSettingId } as? PhotoSettingRow

    /**
     * Walks upward from the selected group: each pass finds a group whose ';'-separated
     * categoryValue contains the current categoryHelpValue and moves to it. The parent is
     * prepended unless it has children on the same level, and the walk stops when no parent
     * matches. Example: selected "c", "b" lists "c", "a" lists "b" gives [c], then [b,c], then
     * [a,b,c], and removeAt(0) leaves [b,c].
     */
    private fun showGroupChain(response: GetBaseDeviceSettingsListResponse) {
        val selectedGroup = response.getSettingGroups().firstOrNull {
            it.backendReferenceId == selectedDocumentId
        }
        if (selectedGroup != null) {
            val chain = arrayListOf(selectedGroup.categoryHelpValue)
            var categoryHelpValue = selectedGroup.categoryHelpValue
            more@ while (true) {
                for (parentGroup in response.getSettingGroups()) {
                    if (parentGroup.categoryValue.orEmpty().split(";")
                            .contains(categoryHelpValue)
                    ) {
                        categoryHelpValue = parentGroup.categoryHelpValue
                        if (!parentGroup.hasChildrenOnSameLevel) {
                            chain.add(0, categoryHelpValue)
                        }
                        continue@more
                    }
                }
                break@more
            }
            // Drops the outermost entry; with no parents found, this removes the selected group
            // itself and an empty chain is shown.
            chain.removeAt(0)
            view?.showGroupsChain(
                chain.filterNotNull(),
                settingSaveSuccessMessage,
                settingSaveFailureMessage,
                returnToFeatureScreen,
                originFragmentTag
            )
        }
    }

    /**
     * The response is cached first so openGroup can bind from it. A single group opens directly;
     * otherwise the groups go to a bottom sheet sorted by name, which is empty when there are no
     * groups.
     */
    private fun showAvailableDocumentSettings(response: GetAvailableDocumentSettingsResponse) {
        mAlarmApplication.putResponse(response)
        if (response.getSettingGroups().size == 1) {
            openGroup(response.getSettingGroups().first().categoryHelpValue.orEmpty())
        } else {
            val items = response.getSettingGroups().map {
                BottomSheetItem(
                    groupName = it.groupDescription,
                    uniqueMobileGroupId = it.categoryHelpValue.orEmpty(),
                    weight = it.weight
                )
            }.sortedBy { it.groupName }
            view?.showBottomSheet(items)
        }
    }

    /**
     * Unpauses after the add and photo sequence. Outside the add flow, a group whose
     * backendReferenceId is still -1L only shows the success message. In the add flow with no
     * currentGroupId, it opens the literal group "4:127" with a backend request and the add flow
     * turned off.
     */
    private fun finishAfterAdd() {
        setPaused(false)
        if (!isAddNewDocumentFlow) {
            currentGroup?.apply {
                if (backendReferenceId == -1L) {
                    view?.showMessage2(settingSaveSuccessMessage)

                    view?.setReturnToFeature(returnToFeatureScreen)

                    return
                }
            }
        }

        view?.setReturnToFeature(returnToFeatureScreen)

        if (isAddNewDocumentFlow && currentGroupId.isEmpty()) {
            view?.showSettingsGroup(
                groupId = "4:127",
                settingsListRequestTypeEnum = requestTypeEnum,
                saveSuccessMessage = settingSaveSuccessMessage,
                saveFailureMessage = settingSaveFailureMessage,
                shouldRequestDataFromBackend = true,
                autoSaveOnChange = settingAutoSaveOnChange,
                isAddNewDocumentFlow = false
            )
        }
    }

    override fun onCaptureComplete() {
        view?.showSettingsList()
    }

    /**
     * Checked only when saving automatically or when no save is pending, since onSaveClicked
     * pauses. User changes show the save-success view and return true. With an origin tag, the
     * origin fragment is shown and returnToFeatureScreen is returned. Programmatic changes alone
     * fall through to these checks.
     */
    override fun hasUnsavedChanges(): Boolean {
        if (settingAutoSaveOnChange || !isPaused()) {
            if (hasUserChanges()) {
                view?.showSaveSuccess()
                return true
            }
            if (originFragmentTag.isNotEmpty()) {
                view?.showOriginFragment(originFragmentTag)
                return returnToFeatureScreen
            }
        }

        return false
    }

    override fun onBackPressed() {
        view?.showEmptyState()
    }

    /**
     * Passes true so the change counts as a user edit for hasUserChanges.
     */
    override fun selectSettingValue(settingId: String?, valueKey: String?) {
        setSettingValue(settingId, valueKey, true)
    }

    /**
     * Only the loaded lists are dropped. rowItems and changedSettings stay, so edits survive the
     * next bind through applyChangedValues.
     */
    override fun onDoneClicked() {
        currentGroup = null
        groups = null
        dropdownSettings = null
        sliderSettings = null
        toggleSettings = null
        genericSettings = null
        textSettings = null
        otherSettings = null
        datePickerSettings = null
        photoSettings = null
    }

    override fun onAddPhotoClicked(photoSettingId: String?) {
        showPhotos(photoSettingId)
    }

    /**
     * The selected id is recorded before opening the photo screen, so createPhotoRow prefers
     * pending files for it. The screen gets a copy of currentPhotoFiles, so changes to that list
     * object stay out of this field.
     */
    private fun showPhotos(photoSettingId: String?) {
        selectedPhotoSettingId = photoSettingId
        photoSettingId?.let {
            view?.showPhotoSettingImages(it, ArrayList(currentPhotoFiles))
        }
    }

    /**
     * Sends only the recorded changes, with the group's documentType as documentType and its
     * weight as groupId. Without a group, documentType and backendReferenceId stay -1. An
     * infoBackendReferenceId other than -1L is also written onto the group itself. The presenter
     * stays paused until a response or error calls setPaused(false).
     */
    override fun onSaveClicked() {
        view?.showProgress()
        if (areRequiredFieldsFilled()) {
            var level = -1
            var mobileGroupId = -1L
            currentGroup?.apply {
                level = this.documentType
                if (infoBackendReferenceId != -1L) {
                    backendReferenceId = infoBackendReferenceId
                }
                mobileGroupId = backendReferenceId
            }

            view?.hideProgress8()
            view?.hideLoading()

            // Null when no pending photo has documentImageId -1L.
            val images = buildNewPhotoUploadRequest(pendingPhotoFiles)
            val changed = changedSettings.values.map { it.first }.toList()
            getModel()?.saveSettings(
                SettingsFrameworkSaveParams(
                    customerId = mAlarmApplication.customerId,
                    settings = changed,
                    requestTypeEnum = requestTypeEnum,
                    documentType = level,
                    backendReferenceId = mobileGroupId,
                    photosRequestData = images,
                    groupId = currentGroup?.weight,
                    deviceId = currentGroup?.deviceId ?: activeSetting?.deviceId
                )
            )

            setPaused(true)
            view?.showPhrase(hostResources.getString(StringResources.accessibility_saved))
        } else {
            view?.showPhrase(hostResources.getString(StringResources.accessibility_incomplete_form))
            // Incomplete forms are not sent. The empty available rows are flagged and the list is
            // rendered again.
            showValidationErrors()
        }
    }

    /**
     * Only files with documentImageId -1L are sent: [5:uriA, -1:uriB] gives a request holding just
     * uriB. Returns null when there are none.
     */
    fun buildNewPhotoUploadRequest(selectedImages: List<DocumentPhotoUriFile>): UploadDocumentSettingsPhotosRequestData? {
        val newFiles = selectedImages
            .filter { it.documentImageId == -1L }

        return if (newFiles.isEmpty()) null else {
            UploadDocumentSettingsPhotosRequestData(
                ArrayList(newFiles),
                mAlarmApplication.context
            )
        }
    }

    /**
     * remove is a no-op when imageToDelete is null or not pending. The new id string then becomes
     * the setting value, and ids it no longer contains are queued in pendingDocumentIds.
     */
    override fun deleteDocumentImage(
        newDocumentImagesIds: String,
        photoSettingId: String,
        imageToDelete: DocumentPhotoUriFile?
    ) {
        pendingPhotoFiles.remove(imageToDelete)
        // Now that we've removed the selected image, update the photo setting
        updatePhotoSetting(photoSettingId, newDocumentImagesIds)
    }

    /**
     * Ids present in the old value and missing from the new one are queued for deletion: old
     * "5;7;9" with new "5;9" adds "7", and empty pieces are skipped. The row is mutated and
     * recorded as a user change. The warning is shown even when no row matches.
     */
    private fun updatePhotoSetting(photoSettingId: String?, newValue: String) {
        val photoSettingView = findItemById(photoSettingId)
        photoSettingView?.also { setting ->
            pendingDocumentIds.addAll(
                setting.currentValue.split(";")
                    .filter {
                        it !in newValue.split(";")
                    }
                    .filter {
                        it.isNotEmpty()
                    }
            )
            setting.currentValue = newValue
            changedSettings[setting.description] =
                Pair(setting, true)
        }
        view?.setWarningVisible(true)
    }

    /**
     * Uses the cached response and the current group's templateGroupId, or "" without a group. It
     * lists the template's child groups, falling back to the template group itself. One group
     * opens in add-flow mode with that group's option as its type; otherwise a bottom sheet sorted
     * by weight is shown, which is empty when nothing is cached.
     */
    override fun refreshSettings() {
        val response = mAlarmApplication.getCachedResponse(GetBaseDeviceSettingsListResponse::class.java)
        val templateGroupIds = currentGroup?.templateGroupId ?: ""
        val groupList = response?.getGroupSettingGroups(templateGroupIds)
            ?.takeIf {
                it.isNotEmpty()
            } ?: listOfNotNull(response?.getSettingGroup(templateGroupIds))
        val items = groupList.map {
            BottomSheetItem(
                groupName = it.groupDescription,
                uniqueMobileGroupId = it.categoryHelpValue.orEmpty(),
                weight = it.weight
            )
        }
        if (groupList.size == 1) {
            openSettingGroup(
                groupList.first().categoryHelpValue,
                true,
                groupList.first().option
            )
        } else {
            view?.showBottomSheet(items.sortedBy { it.weight })
        }
    }

    /**
     * The opened screen never requests from the backend, so it binds from the cached response. A
     * null type falls back to this presenter's type.
     */
    override fun openSettingGroup(groupId: String?, isAddNewDocumentFlow: Boolean, requestTypeEnum: DeviceSettingType?) {
        view?.showSettingsGroup(
            groupId = groupId,
            settingsListRequestTypeEnum = requestTypeEnum ?: this.requestTypeEnum,
            saveSuccessMessage = settingSaveSuccessMessage,
            saveFailureMessage = settingSaveFailureMessage,
            shouldRequestDataFromBackend = false,
            autoSaveOnChange = settingAutoSaveOnChange,
            isAddNewDocumentFlow = isAddNewDocumentFlow
        )
    }

    /**
     * With a template, opens the template screen in edit mode using the group's option or this
     * presenter's type, and the stored title. The loaded lists are cleared in every case.
     */
    override fun loadSettings() {
        currentGroup?.apply {
            templateGroupId?.let {
                view?.showSettingTemplate(
                    it,
                    SettingTemplateInfo(currentGroupId, backendReferenceId),
                    option ?: requestTypeEnum,
                    isAddNewDocumentFlow = false,
                    saveSuccessMessage = settingSaveSuccessMessage,
                    saveFailureMessage = settingSaveFailureMessage,
                    editScreenDocumentTitle = this@SettingsFrameworkPresenterImpl.title,
                    isEditMode = true
                )
                view?.setWarningVisible(hasChangedSettings())
            }
        }

        onDoneClicked()
    }

    override fun onRetake() {
        view?.showError()
    }

    /**
     * Empty ids are ignored. In the add flow without currentGroupId, it binds from the cached
     * GetAvailableDocumentSettingsResponse stored by showAvailableDocumentSettings. Otherwise it
     * opens the group screen.
     */
    override fun openGroup(uniqueMobileGroupId: String) {
        if (uniqueMobileGroupId.isNotEmpty()) {
            if (currentGroupId.isEmpty() && isAddNewDocumentFlow) {
                bindSettings(
                    mAlarmApplication.getCachedResponse(GetAvailableDocumentSettingsResponse::class.java),
                    uniqueMobileGroupId
                )
            } else {
                openSettingGroup(uniqueMobileGroupId, true, null)
                view?.showSaveFailure()
            }
        }
    }

    /**
     * Unpauses the pending save and resets the group's backendReferenceId to -1L, which shows the
     * toolbar and suppresses document views on the next bind.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
        view?.showLoading()
        view?.closeScreen()
        setPaused(false)
        currentGroup?.backendReferenceId = -1L
        showValidationErrors()
    }

    /**
     * Every row is reset: available rows with an empty value are flagged and the rest unflagged.
     * The list is then rendered again with edits applied.
     */
    private fun showValidationErrors() {
        rowItems?.apply {
            for (item in this) {
                item.setChanged(item.isAvailable && item.currentValue.isEmpty())
            }
        }
        rowItems?.also {
            view?.showSettings(applyChangedValues(it))
        }
    }

    override fun onPhotoSettingSelected(photoSettingId: String?) {
        // Stores the id under this key through createStateHandle before showing the content.
        createStateHandle("DOCUMENT_STORAGE_PHOTO_SETTING_ID", photoSettingId)

        view?.showContent()
    }

    override fun createComponent(): SettingsFrameworkClientImpl =
        SettingsFrameworkClientImpl(mAlarmApplication, mRequestProcessor, this)

    // Keeps an already loaded list, otherwise copies the cached one
    private fun <T : BaseSetting> cachedOrNew(memberList: ArrayList<T>?, cachedList: List<T>?): ArrayList<T> =
        memberList ?: ArrayList(cachedList ?: emptyList())

    /**
     * Binds by group when groupId is not empty, otherwise by currentSettingId. It builds every row
     * into rowItems, sorts the rows by weight, applies the initial dropdown value and renders the
     * result.
     */
    private fun bindSettings(response: GetBaseDeviceSettingsListResponse?, groupId: String) {
        var date: Date? = Date()
        val translationKey = infoGroupId ?: ""
        var title = ""
        var subtitle: String? = ""
        var errorText: String? = ""
        var success = false
        var warning = false

        if (groupId.isNotEmpty()) {
            // The current group is kept when it equals the response's group; otherwise it is
            // replaced, and it becomes null if the id is unknown.
            currentGroup = if (currentGroup != null && currentGroup == response?.getSettingGroup(groupId)) {
                currentGroup
            } else {
                response?.getSettingGroup(groupId)
            }
            groups = if (groups != null && groups == response?.getGroupSettingGroups(groupId)) {
                groups
            } else {
                ArrayList(response?.getGroupSettingGroups(groupId) ?: emptyList())
            }
            dropdownSettings =
                cachedOrNew(dropdownSettings, response?.getDropdownSettingsForGroup(groupId, translationKey))
            sliderSettings =
                cachedOrNew(sliderSettings, response?.getSliderSettingsForGroup(groupId, translationKey))
            // toggleSettings is read from the web-view lists and genericSettings from the toggle
            // lists. Their row types below follow these fields, not the getter names.
            toggleSettings =
                cachedOrNew(toggleSettings, response?.getWebViewSettingsForGroup(groupId, translationKey))
            genericSettings =
                cachedOrNew(genericSettings, response?.getToggleSettingsForGroup(groupId, translationKey))
            textSettings =
                cachedOrNew(textSettings, response?.getTextSettingsForGroup(groupId, translationKey))
            otherSettings =
                cachedOrNew(otherSettings, response?.getBaseSettingsForGroup(groupId, translationKey))
            datePickerSettings =
                cachedOrNew(datePickerSettings, response?.getDatePickerSettingsForGroup(groupId, translationKey))
            photoSettings =
                cachedOrNew(photoSettings, response?.getPhotoSettingsForGroup(groupId, translationKey))

            // Success means the group has an update time and still has backendReferenceId -1L.
            currentGroup?.apply {
                title = this.groupDescription
                errorText = this.groupName
                success = this.updatedAtUtc.isNotEmpty() && backendReferenceId == -1L
                date = this.updatedAtDate
            }

            updateViews()

        } else {
            // Binding by setting id never loads toggleSettings. Date picker and photo settings are
            // still read by currentGroupId.
            dropdownSettings =
                cachedOrNew(dropdownSettings, response?.getDropdownSettingsForSettingId(currentSettingId))
            sliderSettings =
                cachedOrNew(sliderSettings, response?.getSliderSettingsForSettingId(currentSettingId))
            genericSettings =
                cachedOrNew(genericSettings, response?.getWebViewSettingsForSettingId(currentSettingId))
            textSettings =
                cachedOrNew(textSettings, response?.getTextSettingsForSettingId(currentSettingId))
            otherSettings =
                cachedOrNew(otherSettings, response?.getBaseSettingsForSettingId(currentSettingId))
            datePickerSettings =
                cachedOrNew(datePickerSettings, response?.getDatePickerSettingsForGroup(currentGroupId, translationKey))
            photoSettings =
                cachedOrNew(photoSettings, response?.getPhotoSettingsForGroup(currentGroupId, translationKey))

            // The first setting by type priority, sliders first, is used for the title,
            // description, date and warning.
            activeSetting =
                sliderSettings?.firstOrNull()
                    ?: dropdownSettings?.firstOrNull()
                    ?: genericSettings?.firstOrNull()
                    ?: textSettings?.firstOrNull()
                    ?: otherSettings?.firstOrNull()
                    ?: datePickerSettings?.firstOrNull()
                    ?: photoSettings?.firstOrNull()

            activeSetting?.apply {
                title = this.settingTitle
                errorText = this.settingDescription
                success = this.updatedDateUtc.isNotEmpty()
                date = this.updatedDate
                // A warning is shown only when it is enabled and has a message, which also becomes
                // the subtitle.
                warning = shouldShowWarning && !warningMessage.isNullOrEmpty()
                subtitle = warningMessage
            }
        }

        val items = ArrayList<SettingItem>()
        // rowItems is assigned before filling, so the rows added below land in it directly.
        rowItems = items

        // A title passed in for the edit screen wins over the bound title, and it is also what
        // loadSettings passes on.
        this.title = editScreenDocumentTitle ?: title
        view?.setTitle(this.title)
        view?.setDescriptionVisible(!errorText.isNullOrEmpty(), errorText)

        view?.setTodayVisible(success, null)
        // Shows a formatted update time only for successful data with a date.
        if (success && date != null) {
            date?.also { updateReminderDate(it) }
        }
        view?.setWarningText(warning, subtitle)

        // A group with hasChildrenOnSameLevel expands into a header plus one row per child. Each
        // child's weight is overwritten on the response's group object. The header text is
        // blank for the EXPENSE type.
        groups?.let {
            for (groupItem: SettingGroup in it) {
                if (groupItem.hasChildrenOnSameLevel) {
                    val firstGroup = response?.getSettingGroup(groupItem.uniqueChildGroupIdList.firstOrNull())
                    val level = firstGroup?.let { nonNullGroup ->
                        DocumentType.fromValue(nonNullGroup.documentType)
                    } ?: DocumentType.UNSUPPORTED
                    items.add(
                        HeaderRow(
                            groupItem,
                            if (level == DocumentType.EXPENSE) "" else {
                                groupItem.documentTypeDescription ?: ""
                            }
                        )
                    )
                    groupItem.uniqueChildGroupIdList.forEach {
                        response?.getSettingGroup(it)?.apply {
                            weight = groupItem.weight
                            items.add(CategoryValueRow(mAlarmApplication.context, this))
                        }
                    }
                } else {
                    items.add(SettingGroupItem(groupItem))
                }
            }
        }

        val group = currentGroup
        // The toolbar is shown when there is no group, the group has backendReferenceId -1L, or
        // refreshing is true.
        val showToolbar = group == null || group.backendReferenceId == -1L || refreshing

        // With a group id this is true. Without one, a standalone active setting makes it false
        // only when dropdown, slider and other settings total exactly one: a lone slider gives
        // false, a slider plus a dropdown gives true.
        val isStandAlone =
            if (groupId.isEmpty() && activeSetting?.isStandAlone == true) {
                (dropdownSettings?.size ?: 0)
                    .plus(sliderSettings?.size ?: 0)
                    .plus(otherSettings?.size ?: 0) != 1
            } else true

        dropdownSettings?.let {
            for (item in it) {
                items.add(DropdownSettingItem(item, isStandAlone, showToolbar, editMode))
            }
        }

        sliderSettings?.let {
            for (item in it) {
                items.add(SliderSettingItem(item, isStandAlone, showToolbar))
            }
        }

        toggleSettings?.let {
            for (item in it) {
                items.add(ReadSettingItem(item, true))
            }
        }

        textSettings?.let {
            for (item in it) {
                items.add(
                    TextSettingRow(
                        item,
                        isStandAlone,
                        showToolbar,
                        editMode
                    )
                )
            }
        }

        genericSettings?.let {
            for (item in it) {
                items.add(PlainSettingItem(item, isStandAlone))
            }
        }

        otherSettings?.let {
            for (item in it) {
                items.add(BooleanSettingRow(item, isStandAlone, showToolbar))
            }
        }

        datePickerSettings?.let {
            for (item in it) {
                items.add(DatePickerRow(item, isStandAlone, showToolbar, editMode))
            }
        }

        photoSettings?.let { allSettings ->
            allSettings.forEach { photoSetting ->
                items.add(createPhotoRow(photoSetting, isStandAlone, showToolbar))
            }
        }

        // Bottom buttons need an editable group and no refresh; otherwise the bottom groups are
        // cleared.
        if (!refreshing && currentGroup?.isEditable == true) {
            addBottomButtons(response)
        } else {
            view?.showBottomGroups(emptyList())
        }

        // sortBy is stable, so rows of equal weight keep the order they were added in.
        rowItems?.sortBy { it.weight }

        view?.setWarningVisible(hasChangedSettings())

        currentGroup?.apply {
            view?.setSaveButtonVisible(isUnlinked)
        }

        // Set default value
        if (!initialValueApplied && dropDownSettingInitValue.isNotEmpty()) {
            val settingId = dropdownSettings?.firstOrNull()?.uniqueSettingId
            setSettingValue(settingId, dropDownSettingInitValue, false)
            initialValueApplied = true
        }

        // With no rows, the group name is shown as an error and the progress indicator is left as
        // it was.
        if (rowItems.isNullOrEmpty()) {
            view?.showErrorMessage(currentGroup?.groupName ?: "")
        } else {
            rowItems?.let { view?.showSettings(applyChangedValues(it)) }
            view?.setProgressVisible(false)
        }
    }

    /**
     * headerText is a ';'-separated list of group ids. Groups are sorted by name, and each named
     * group adds a header item with NOT_SET and no write permission. Each child setting then adds
     * a button that has write permission only for READ_WRITE. Nothing is sent to the view when the
     * list is empty.
     */
    private fun addBottomButtons(response: GetBaseDeviceSettingsListResponse?) {
        currentGroup?.apply {
            val bottomButtonList = ArrayList<BottomGroupItem>()

            val bottomButtonGroups =
                response?.getBottomButtonGroups(
                    headerText.orEmpty().split(";")
                )

            bottomButtonGroups?.sortedBy { it.groupName }
                ?.apply {
                    forEach { bottomButtonGroup ->
                        if (!bottomButtonGroup.groupName.isNullOrEmpty()) {
                            bottomButtonList.add(
                                BottomGroupItem(
                                    settingId = bottomButtonGroup.categoryHelpValue.orEmpty(),
                                    action = BottomButtonAction.NOT_SET,
                                    description = bottomButtonGroup.groupName.orEmpty(),
                                    hasWritePermission = false
                                )
                            )
                        }
                        bottomButtonGroup.uniqueChildSettingIdList.forEach {
                            response?.getBottomButtonSetting(it)?.also { bottomButton ->
                                bottomButtonList.add(
                                    BottomGroupItem(
                                        settingId = bottomButton.uniqueSettingId,
                                        action = bottomButton.bottomButtonAction,
                                        description = "",
                                        hasWritePermission = bottomButton.permissionValue == AccessLevel.READ_WRITE,
                                        targetDocumentId = bottomButton.bottomButtonTargetMobileGroupId
                                    )
                                )
                            }
                        }
                    }
                }

            if (bottomButtonList.isNotEmpty()) {
                view?.showBottomGroups(bottomButtonList)
            }
        }
    }

    /**
     * Today's dates show only the time; other dates show the time and a relative date, both
     * formatted with the view's context.
     */
    private fun updateReminderDate(date: Date) {
        val epochTime = date.time
        val timeLabel = dateHelper.formatTime(view?.getViewContext(), epochTime)
        if (dateHelper.isToday(epochTime)) {
            view?.setTodayVisible(true, timeLabel)
        } else {
            view?.setDateTimeVisible(
                true, timeLabel, dateHelper.formatRelativeDate(
                    view?.getViewContext(),
                    epochTime
                )
            )
        }
    }

    /**
     * Mutates the given setting in place and returns it.
     */
    private fun applyPendingPhotoChanges(photoSetting: BaseSetting): BaseSetting {
        if (changedSettings.containsKey(photoSetting.uniqueSettingId)) {
            val pending = changedSettings[photoSetting.uniqueSettingId]
            pending?.first?.also { setting ->
                photoSetting.currentValue = setting.currentValue
            }
        }

        return photoSetting
    }

    /**
     * True when no file in the list has the same uri.
     */
    private fun isNewPhotoFile(list: ArrayList<DocumentPhotoUriFile>, file: DocumentPhotoUriFile) =
        list.none { it.fileUri == file.fileUri }

    override fun removePhotoSetting(photoSettingId: String?) {
        showPhotos(photoSettingId)
    }

    override fun onCaptureError() {
        loadSettings()
    }

    /**
     * A null response is ignored. GET_CAR_SETTINGS_V2 turns off backend requests for later starts,
     * and selectedDocumentId decides between binding and showing the chain.
     */
    private fun handleSettingsResponse(response: GetBaseDeviceSettingsListResponse?) {
        response?.apply {
            mAlarmApplication.putResponse(this)

            if (requestTypeEnum == DeviceSettingType.GET_CAR_SETTINGS_V2) {
                shouldRequestDataFromBackend = false
            }
            if (selectedDocumentId == -1L) {
                refreshing = false
                bindSettings(this, currentGroupId)
            } else {
                showGroupChain(this)
            }
        }
    }

    private fun handleReminderFailure() {
        setPaused(false)

        view?.setReturnToFeature(false)
    }

    private fun handleDeleteGroupFailure() {
        setPaused(false)

        view?.setReturnToFeature(false)
    }

    /**
     * An empty list does nothing. Otherwise the files are stored and the lists are reloaded, so
     * photo rows read the new uris from the store.
     */
    private fun handleDownloadedPhotos(documentImages: ArrayList<DocumentPhotoFile>) {
        if (documentImages.size <= 0 || !savePhotoFiles(documentImages)) {
            return
        }

        onDoneClicked()
        refreshing = false
        bindSettings(
            mAlarmApplication.getCachedResponse(GetBaseDeviceSettingsListResponse::class.java),
            currentGroupId
        )
    }

    /**
     * Clears all recorded changes. The message is the success message, or the validation message
     * falling back to the failure message. Non-standalone settings in the add flow, without a
     * group, or with a saved group rebind without a message. Otherwise a missing message is logged
     * and nothing is rebound. Example: a standalone failure with validationMessage "x" closes the
     * screen and shows "x".
     */
    private fun handleSendSettingResponse(response: SendDeviceSettingResponse) {
        setPaused(false)
        changedSettings.clear()
        val message = when (response.commandWasSent) {
            true -> settingSaveSuccessMessage
            false -> if (response.validationMessage.isNullOrEmpty()) settingSaveFailureMessage
            else response.validationMessage
        }
        val group = currentGroup
        if (
            (isAddNewDocumentFlow || group == null || group.backendReferenceId != -1L) &&
            activeSetting?.isStandAlone != true
        ) {
            view?.setReturnToFeature(returnToFeatureScreen)
            onDoneClicked()
            refreshing = false
            bindSettings(
                mAlarmApplication.getCachedResponse(GetBaseDeviceSettingsListResponse::class.java),
                currentGroupId
            )
            return
        }
        if (message == null || message.isEmpty()) {
            Logger2.logError(
                String.format(
                    Locale.US,
                    "onUpdate() %s message not set for SettingListRequestTypeEnum: %s",
                    if (response.commandWasSent) "success" else "failure",
                    requestTypeEnum.toString()
                )
            )
            return
        }
        view?.closeScreen()
        view?.showLoading()
        view?.showMessage2(message)
        onDoneClicked()
        refreshing = false
        bindSettings(
            mAlarmApplication.getCachedResponse(GetBaseDeviceSettingsListResponse::class.java),
            currentGroupId
        )
    }

    /**
     * Mutates and returns the home response. ";22:0" is appended to the current group's
     * categoryValue, and car groups are tagged with GET_CAR_DOCUMENTS_SETTINGS so screens opened
     * from them use that type. Each car list is then passed to the home response's matching show
     * method.
     */
    private fun mergeCarDocuments(
        homeDocumentsResponse: GetBaseDeviceSettingsListResponse,
        carDocumentsResponse: GetBaseDeviceSettingsListResponse
    ): GetBaseDeviceSettingsListResponse {
        homeDocumentsResponse.getSettingGroup(currentGroupId)?.apply {
            categoryValue = categoryValue + ";22:0"
        }

        val settings: List<SettingGroup> = carDocumentsResponse.getSettingGroups().apply {
            forEach { it.option = DeviceSettingType.GET_CAR_DOCUMENTS_SETTINGS }
        }

        homeDocumentsResponse.showSettingGroups(ArrayList(settings))
        homeDocumentsResponse.showDropdowns(carDocumentsResponse.getDropdownSettingsList())
        homeDocumentsResponse.showSliders(carDocumentsResponse.getSliderSettingsList())
        homeDocumentsResponse.showWebViews(carDocumentsResponse.getWebViewSettingsList())
        homeDocumentsResponse.showInformativeTexts(carDocumentsResponse.getToggleSettingsList())
        homeDocumentsResponse.showTexts(carDocumentsResponse.getTextSettingsList())
        homeDocumentsResponse.showToggles(carDocumentsResponse.getBaseSettingsList())
        homeDocumentsResponse.showPhotos(carDocumentsResponse.getPhotoSettingsList())
        homeDocumentsResponse.showDatePickers(carDocumentsResponse.getDatePickerSettingsList())
        homeDocumentsResponse.showBottomButtonGroups(carDocumentsResponse.getInfoSettingGroups())
        homeDocumentsResponse.showBottomButtons(carDocumentsResponse.getBottomButtonSettingsList())

        return homeDocumentsResponse
    }

    /**
     * For GET_CAR_DOCUMENTS_SETTINGS, reminder, delete and send responses refetch car documents in
     * a coroutine instead of running their local handlers. JalreRex delete, reminder and template
     * responses are converted and passed to onResponse.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is UpdateDocumentReminderResponse -> {
                if (requestTypeEnum == DeviceSettingType.GET_CAR_DOCUMENTS_SETTINGS) {
                    presenterScope.launch {
                        getModel()?.doCarDocumentsRequest(mAlarmApplication.customerId)
                        view?.setReturnToFeature(false)
                    }

                    return
                }

                handleReminderFailure()
            }

            is DeleteGroupSettingResponse -> {
                if (requestTypeEnum == DeviceSettingType.GET_CAR_DOCUMENTS_SETTINGS) {
                    presenterScope.launch {
                        getModel()?.doCarDocumentsRequest(mAlarmApplication.customerId)
                        view?.setReturnToFeature(false)
                    }

                    return
                }

                handleDeleteGroupFailure()
            }
            is DownloadDocumentPhotosResponse -> {
                handleDownloadedPhotos(response.documentPhotoFiles)
            }
            is JalreRexFilesResponse -> {
                handleDownloadedPhotos(ArrayList(response.documentPhotoFiles))
            }
            is GetAvailableDocumentSettingsResponse -> {
                showAvailableDocumentSettings(response)
            }
            is SendDeviceSettingResponse -> {

                if (requestTypeEnum == DeviceSettingType.GET_CAR_DOCUMENTS_SETTINGS) {
                    presenterScope.launch {
                        getModel()?.doCarDocumentsRequest(
                            mAlarmApplication.customerId
                        )
                        view?.setReturnToFeature(isReturnToFeatureScreen())
                    }
                } else {
                    handleSendSettingResponse(response)
                }
            }

            is JalreRexAddResponse -> {
                // Upload new document photos
                buildNewPhotoUploadRequest(pendingPhotoFiles)?.apply {
                    getModel()?.attachImage(
                        response.document.documentId,
                        this
                    )
                } ?: if (pendingDocumentIds.isEmpty()) {
                    finishAfterAdd()
                } else {
                    getModel()?.previewDocument(pendingDocumentIds.joinToString(";"))
                }
            }

            is JalreRexFilesDeleteResponse -> {
                // Removals are done, so the queue is emptied before finishing.
                pendingDocumentIds.clear()

                finishAfterAdd()
            }

            is JalreRexFilesUploadResponse -> {
                if (pendingDocumentIds.isEmpty()) {
                    finishAfterAdd()
                } else {
                    getModel()?.previewDocument(pendingDocumentIds.joinToString(";"))
                }
            }

            is JalreRexDeleteResponse -> {
                onResponse(response.toDeleteGroupSettingResponse(), extraData)
            }

            is JalreRexReminderResponse -> {
                onResponse(response.toUpdateReminderResponse(), extraData)
            }

            is JalreRexTemplateResponse -> {
                onResponse(response.toAvailableDocumentSettingsResponse(), extraData)
            }
        }
    }

    override fun onDocumentSelected(targetDocumentId: String) {
        view?.openDocument(targetDocumentId)
    }

    /**
     * A null or empty date opens the picker at the current time. A parse failure is only logged,
     * and no picker is shown.
     */
    override fun onDateSelected(selectedDate: String?, settingId: String?) {
        try {
            val date = if (selectedDate.isNullOrEmpty()) Date()
            else DateTimeUtils.parseIsoUtcDate(selectedDate)

            view?.showDatePicker(date, settingId)
        } catch (e: ParseException) {
            Logger2.logDebugThrowable(e, e.message)
        }
    }

    override fun onCancel() {
        view?.setReturnToFeature(false)
    }

    fun getRequestType(): DeviceSettingType = requestTypeEnum

    fun isReturnToFeatureScreen(): Boolean = returnToFeatureScreen

    /**
     * Rebuilds the pending list in the order of the selection. Known uris keep their ids and new
     * uris get -1L. Example: current [5:uriA] with a selection of [uriA, uriB] gives pending
     * [5:uriA, -1:uriB] and value "5;-1". The pending and current lists are replaced even when no
     * matching row is found.
     */
    override fun addSelectedImages(
        selectedImages: List<DocumentStorageImageFile>,
        photoSettingId: String?
    ) {
        val newDocumentImageIds = ArrayList<Long>()
        pendingPhotoFiles = ArrayList()

        selectedImages.forEach { selected ->
            val file = currentPhotoFiles.firstOrNull { it.fileUri == selected.uri }
            // if it exists AND already added, we want to retain the same ID

            if (file != null) {
                pendingPhotoFiles.add(file)
                newDocumentImageIds.add(file.documentImageId)
            } else {
                DocumentPhotoUriFile(-1L, selected.uri).also {
                    pendingPhotoFiles.add(it)
                    // -1 marks a photo that has not been uploaded yet
                    newDocumentImageIds.add(it.documentImageId)
                }
            }
        }
        currentPhotoFiles = pendingPhotoFiles

        val photoSetting = findItemById(photoSettingId)

        photoSetting?.apply {
            updatePhotoSetting(photoSettingId, newDocumentImageIds.joinToString(";"))
        }
    }

    override fun openWebView(webViewItemId: Int, title: String?) {
        view?.openWebView(webViewItemId, title)
    }

    /**
     * Items that need a dialog open it; others set the value as a user edit. For
     * GET_CAR_SETTINGS_V2, any recorded dropdown change named "Country Code", not only this one,
     * scrolls to the first phone-number text row.
     */
    override fun onDropdownSettingSelected(
        setting: DropdownSettingItemRow?,
        settingId: String?
    ) {
        if (setting?.shouldShowDialogWhenSelected == true) {
            view?.showDropdownValue(setting, settingId, setting.key)
        } else {
            selectSettingValue(settingId, setting?.key)
            if (requestTypeEnum == DeviceSettingType.GET_CAR_SETTINGS_V2) {
                val carSettingsGeneralChange =
                    changedSettings.values.map { it.first }.filterIsInstance<DropdownSettingItem>()

                if (carSettingsGeneralChange.isEmpty()) return

                if (carSettingsGeneralChange.none { item -> item.name == "Country Code" }) {
                    return
                }

                rowItems?.apply {

                    val phoneNumberPosition = indexOfFirst {
                        if (it is TextSettingRow) {
                            it.getFormat() == TextInputType.PHONE_NUMBER
                        } else false
                    }
                    if (phoneNumberPosition >= 0) view?.scrollToPosition(phoneNumberPosition)
                }
            }
        }
    }

    /**
     * Clearing the value queues all old ids for deletion. The session's pending photos are then
     * discarded.
     */
    override fun openPhotoChooser(photoSettingId: String) {
        updatePhotoSetting(photoSettingId, "")
        // Reset the photos in progress
        pendingPhotoFiles = ArrayList()
    }

    override fun onSettingClicked(setting: DropdownSettingItem?) {
        setting?.also {
            view?.showSetting(it)
        }
    }

    /**
     * Refreshes the warning and button state only when changes are not saved automatically.
     */
    override fun dispose() {
        if (!settingAutoSaveOnChange) {
            updateViews()
        }
    }

    /**
     * Only AbstractSettingItem rows with the given description and a different value match.
     * Setting the same value again is logged as not found and records nothing. For example,
     * setting "2" on a row holding "1" records it, while setting "1" again does not. With
     * auto-save the change is saved immediately.
     */
    fun setSettingValue(settingId: String?, valueKey: String?, isChangedByUser: Boolean) {
        val setting = rowItems?.firstOrNull {
            if (it is AbstractSettingItem<*>)
                it.description == settingId && it.currentValue != valueKey
            else
                false
        }
        if (setting == null) {
            Logger2.logError(
                String.format(
                    Locale.US,
                    "settingValueChanged() called but setting was not found or the value was not different from its current value. " +
                            "SettingId: %s, valueKey: %s",
                    settingId,
                    valueKey
                )
            )
            return
        }
        setting.currentValue = valueKey
        changedSettings[setting.description] =
            Pair(setting, isChangedByUser)

        if (settingAutoSaveOnChange) {
            onSaveClicked()
        } else {
            view?.setWarningVisible(hasChangedSettings())
        }
    }

    override fun onStart() {
        super.onStart()
        // The add flow, except GET_CAR_SETTINGS_V2, asks for a device refresh with 0 as its second
        // argument. Every other type loads settings in a coroutine.
        if (shouldRequestDataFromBackend) {
            if (isAddNewDocumentFlow && requestTypeEnum != DeviceSettingType.GET_CAR_SETTINGS_V2) {
                getModel()?.requestDeviceRefresh(mAlarmApplication.customerId, 0)
            } else {
                presenterScope.launch {
                    val settingsCommandResponse = getModel() ?: return@launch

                    val homeDocumentsResponse =
                        async {
                            settingsCommandResponse.doGetSettingsRequest(mAlarmApplication.customerId, requestTypeEnum)
                        }

                    // Without GET_DOCUMENT_SETTINGS or the car documents permission, the settings
                    // response is used alone. Otherwise both requests run in parallel and are
                    // merged before handling.
                    if (requestTypeEnum != DeviceSettingType.GET_DOCUMENT_SETTINGS ||
                        !validate(CarDocumentsPermission())
                    ) {
                        handleSettingsResponse(homeDocumentsResponse.await())
                        return@launch
                    }

                    val carDocumentsResponse =
                        async {
                            settingsCommandResponse.doCarDocumentsRequest(
                                mAlarmApplication.customerId
                            )
                        }

                    handleSettingsResponse(
                        mergeCarDocuments(
                            homeDocumentsResponse.await(),
                            carDocumentsResponse.await()
                        )
                    )
                }
            }

            // Progress is shown as soon as the loads start, before any response arrives.
            view?.setProgressVisible(true)
        } else {
            // The first entry of a non-empty chain is dropped. If entries remain, the chain is
            // shown and then cleared, so a later start does not show it again.
            if (groupIdsChain != null && groupIdsChain.size > 0) {
                groupIdsChain.removeAt(0)
                if (groupIdsChain.size > 0) {
                    view?.showGroupsChain(
                        groupIdsChain,
                        settingSaveSuccessMessage,
                        settingSaveFailureMessage,
                        returnToFeatureScreen,
                        originFragmentTag
                    )
                    groupIdsChain.clear()
                }
            }

            // Binds only when a cached response exists.
            val response = mAlarmApplication.getCachedResponse(GetBaseDeviceSettingsListResponse::class.java)
            if (response != null)
                bindSettings(
                    response,
                    currentGroupId
                )
        }
    }

    /**
     * Deletes the images only while a group is bound.
     */
    override fun removeImages(imageIds: ArrayList<Long>) {
        if (currentGroup != null) {
            getModel()?.deleteImages(mAlarmApplication.customerId, imageIds)
        }
    }

    /**
     * True only when a dropdown named "Country Code" exists and holds "1".
     */
    override fun canSaveSettings(): Boolean {
        val items = rowItems ?: return false
        val countryCode = items.filterIsInstance<DropdownSettingItem>()
            .firstOrNull { it.name == "Country Code" }
        return countryCode != null && countryCode.currentValue == "1"
    }

    override fun onSettingSelected(settingId: String?) {
        view?.showSettingsEditor(
            settingId = settingId,
            settingsListRequestTypeEnum = requestTypeEnum,
            successMessageId = settingSaveSuccessMessage,
            failureMessageId = settingSaveFailureMessage,
            autoSaveOnChange = settingAutoSaveOnChange
        )
    }

    // Reminder
    override fun onPostponeReminderSelected(selectedPostponeReminderValue: ReminderOption) {
        // Without a group no request is made, but progress is still hidden and the presenter
        // paused.
        currentGroup?.also { group ->
            getModel()?.scheduleDocumentReminder(
                mAlarmApplication.customerId,
                group.deviceId,
                group.backendReferenceId,
                group.documentType,
                selectedPostponeReminderValue.value
            )
        }

        view?.hideProgress8()
        setPaused(true)
    }

    override fun onDiscardChanges() {

        // Reloads only groups already saved to the backend. Recorded changes are not cleared here.
        currentGroup?.also { group ->
            if (group.backendReferenceId != -1L) {
                getModel()?.requestSettingsList(
                    customerId = mAlarmApplication.customerId,
                    backendReferenceId = group.backendReferenceId,
                    groupId = group.weight,
                    settingsListType = requestTypeEnum
                )
            }
        }
    }

    override fun openPhotoViewer(
        selectedImageIndex: Int,
        isEditMode: Boolean,
        photoSettingId: String,
        callback: DocumentPhotoListener
    ) {
        // Passes the currentPhotoFiles list itself, not a copy as showPhotos does.
        view?.showPhotoViewer(
            currentPhotoFiles,
            selectedImageIndex,
            isEditMode, photoSettingId,
            currentGroup?.groupTitle
                .orEmpty(),
            callback
        )
    }

    companion object
}
