/*
 * Declares what the settings screen exposes to its presenter: loading and progress indicators,
 * settings lists, pickers, photo galleries, navigation to groups and editors, and messages.
 * Methods with an empty default body are optional hooks, while the rest must be implemented by
 * every view. Both styles cover similar ground, for example setWarningVisibility with a default
 * and setWarningVisible or setWarningText without, so a change must check which variant the
 * presenter calls.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.view

import app.capability.MvpView
import app.devicesettings.DropdownSettingItem
import app.devicesettings.SettingItem
import app.devicesettings.items.BottomGroupItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BottomSheetItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.SettingTemplateInfo
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import app.devicesettings.photos.DocumentPhotoListener
import java.util.Date

/**
 * The MvpView type argument ties each view to a SettingsFrameworkPresenter.
 */
interface SettingsFrameworkView : MvpView<SettingsFrameworkPresenter> {
    /**
     * showLoading, hideLoading, showProgress and showEmptyState have no body, so every
     * implementation must supply them.
     */
    fun showLoading()

    fun hideLoading()

    fun showProgress()

    fun showEmptyState()

    /**
     * From here, members with braces do nothing by default; calling one on a view that does not
     * override it has no effect.
     */
    fun loadingSettingsGroups() {}
    fun settingsGroupsLoaded() {}
    fun settingsGroupsLoadFailure(errorText: String) {}
    fun settingsListEmpty() {}
    fun setProgressVisible(shouldShowProgressBar: Boolean) {}
    fun setBackButtonVisibility(isVisible: Boolean) {}
    fun setTitle(title: String?)
    /**
     * Carries the full context for opening the template editor; all strings here are non-null,
     * unlike in showSettingTemplate below.
     */
    fun showSettingsTemplateEditor(groupId: String, settingTemplateInfo: SettingTemplateInfo, settingsListRequestTypeEnum: DeviceSettingType, isAddNewDocumentFlow: Boolean, saveSuccessMessage: String, saveFailureMessage: String, editScreenDocumentTitle: String, isEditMode: Boolean) {}
    fun settingsSaved() {}
    fun reloadSettingsList() {}
    fun settingsSaveFailure() {}
    fun closeScreen(returnToFeatureScreen: Boolean) {}
    /**
     * Unlike showSettingsEditor below, settingId and both messages here must be non-null.
     */
    fun showSettingScreen(settingId: String, settingsListRequestTypeEnum: DeviceSettingType, saveSuccessMessage: String, saveFailureMessage: String, autoSaveOnChange: Boolean) {}
    fun scrollToOpenedDocument(targetDocumentId: String) {}
    fun documentsOpened() {}
    fun errorOpeningDocuments() {}
    fun setReminderVisibility(isVisible: Boolean) {}
    fun setDescriptionVisibility(isVisible: Boolean, descriptionText: String) {}
    fun setWarningVisibility(isVisible: Boolean, warningText: String) {}
    fun setTimeVisibility(isVisible: Boolean, todayTime: String) {}
    fun setDateTimeVisibility(isVisible: Boolean, time: String, date: String) {}
    /**
     * showDatePicker has no default, so every view must implement it; it takes a java.util.Date to
     * preselect and a setting id that may be null.
     */
    fun showDatePicker(selectedDate: Date, settingId: String?)
    fun setVisibilityButtonSave(isVisible: Boolean) {}
    fun setReminderDialogVisibility(isVisible: Boolean) {}
    fun setGroupItems(bottomGroupItems: List<BottomGroupItem>) {}
    fun setListItems(bottomSheetItemList: List<BottomSheetItem>) {}
    fun updateDropdownSettingOnCallBack(dropdownSettingItemRow: DropdownSettingItemRow, settingId: String, value: String) {}
    fun showSettingsList(settingsList: ArrayList<SettingItem>) {}
    /**
     * showSetting is required, unlike the defaulted list methods around it.
     */
    fun showSetting(setting: DropdownSettingItem)
    fun showLoadedPhotos(photoSettingId: String, photoSettingImages: ArrayList<DocumentPhotoUriFile>) {}
    fun showGroupSetting(groupId: String, settingsListRequestTypeEnum: DeviceSettingType, saveSuccessMessage: String, saveFailureMessage: String, shouldRequestDataFromBackend: Boolean, autoSaveOnChange: Boolean, isAddNewDocumentFlow: Boolean) {}
    fun showDocumentGallery(photoSettingImages: List<DocumentPhotoUriFile>, selectedImageIndex: Int, isEditMode: Boolean, photoSettingId: String, fragmentTitle: String, callback: DocumentPhotoListener) {}
    /**
     * showPhrase, showMessage and openWebView are required; openWebView has the same signature as
     * the presenter's method.
     */
    fun showPhrase(phrase: String)
    fun showMessage(message: String)
    fun openWebView(webViewItemId: Int, title: String?)
    fun scrollToPosition(position: Int) {}
    fun returnToOrigin(originFragment: String) {}
    fun reminderLoadFailure() {}
    fun destroy() {}
    fun openChain(groupsChain: List<String>, saveSuccessMessage: String, saveFailureMessage: String, returnToFeatureScreen: Boolean, originFragmentTag: String) {}
    fun settingsReturnFailure() {}
    /**
     * Everything from here to the end is abstract, so an implementing class must provide all of
     * it; many of these take nullable strings where the defaulted versions above take non-null
     * ones.
     */
    fun showMessage2(message: String?)
    fun hideProgress8()
    fun showError()
    fun showSettings(settingsList: ArrayList<SettingItem>)
    fun showErrorMessage(errorText: String?)
    fun refreshSettingAt(position: Int)
    fun showSaveSuccess()
    fun showSettingsList()
    fun closeScreen()
    fun setDescriptionVisible(isVisible: Boolean, descriptionText: String?)
    /**
     * setWarningVisible takes only a flag, while setWarningText takes the flag and nullable text.
     */
    fun setWarningVisible(isVisible: Boolean)
    fun setWarningText(isVisible: Boolean, warningText: String?)
    fun setSaveButtonVisible(isVisible: Boolean)
    fun setBackButtonVisible(isVisible: Boolean)
    fun setDocumentsVisible(isVisible: Boolean)
    fun setTodayVisible(isVisible: Boolean, todayTime: String?)
    fun setDateTimeVisible(isVisible: Boolean, time: String?, date: String?)
    fun setReturnToFeature(returnToFeatureScreen: Boolean)
    fun showOriginFragment(originFragment: String)
    fun showBottomGroups(bottomGroupItems: List<BottomGroupItem>)
    /**
     * showSettingsEditor, showSettingsGroup, showSettingTemplate and showGroupsChain take the same
     * arguments as showSettingScreen, showGroupSetting, showSettingsTemplateEditor and openChain
     * above, but with some strings nullable.
     */
    fun showSettingsEditor(settingId: String?, settingsListRequestTypeEnum: DeviceSettingType, successMessageId: String?, failureMessageId: String?, autoSaveOnChange: Boolean)
    fun showSettingsGroup(groupId: String?, settingsListRequestTypeEnum: DeviceSettingType, saveSuccessMessage: String?, saveFailureMessage: String?, shouldRequestDataFromBackend: Boolean, autoSaveOnChange: Boolean, isAddNewDocumentFlow: Boolean)
    fun showSettingTemplate(groupId: String, settingTemplateInfo: SettingTemplateInfo, settingsListRequestTypeEnum: DeviceSettingType, isAddNewDocumentFlow: Boolean, saveSuccessMessage: String?, saveFailureMessage: String?, editScreenDocumentTitle: String?, isEditMode: Boolean)
    fun showDropdownValue(dropdownSettingItemRow: DropdownSettingItemRow, settingId: String?, dropdownSettingItemRowKey: String?)
    fun showGroupsChain(groupsChain: List<String>, saveSuccessMessage: String?, saveFailureMessage: String?, returnToFeatureScreen: Boolean, originFragmentTag: String?)
    fun showBottomSheet(bottomSheetItems: List<BottomSheetItem>)
    fun showSaveFailure()
    fun showContent()
    fun openDocument(targetDocumentId: String)
    /**
     * showPhotoViewer matches showDocumentGallery's parameters and showPhotoSettingImages matches
     * showLoadedPhotos, both without a default body.
     */
    fun showPhotoViewer(photoSettingImages: List<DocumentPhotoUriFile>, selectedImageIndex: Int, isEditMode: Boolean, photoSettingId: String, fragmentTitle: String, callback: DocumentPhotoListener)
    fun showPhotoSettingImages(photoSettingId: String, photoSettingImages: ArrayList<DocumentPhotoUriFile>)
}
