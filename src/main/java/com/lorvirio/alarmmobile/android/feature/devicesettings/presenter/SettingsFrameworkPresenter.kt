/*
 * Declares what a presenter for SettingsFrameworkView must offer: loading and saving settings,
 * reacting to clicks and picker results, managing document photos, and moving between setting
 * groups. It joins BasePresenter, typed to SettingsFrameworkView and SettingsFrameworkClient, with
 * DocumentCaptureListener, so an implementation also receives capture callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import app.mvp.BasePresenter
import app.capture.DocumentCaptureListener
import app.devicesettings.DropdownSettingItem
import app.devicesettings.items.DocumentStorageImageFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkView
import reminder.ReminderOption
import settings.framework.SettingsFrameworkClient
import app.devicesettings.photos.DocumentPhotoListener

interface SettingsFrameworkPresenter : BasePresenter<SettingsFrameworkView, SettingsFrameworkClient>, DocumentCaptureListener {
    /**
     * Most of these handlers that take arguments take nullable ones, so implementations must cope
     * with a missing setting or id; onPostponeReminderSelected is the exception.
     */
    fun loadSettings()
    fun onSettingClicked(setting: DropdownSettingItem?)
    fun onSettingSelected(settingId: String?)
    fun onDateSelected(selectedDate: String?, settingId: String?)
    fun onPhotoSettingSelected(photoSettingId: String?)
    fun onDropdownSettingSelected(setting: DropdownSettingItemRow?, settingId: String?)
    fun onPostponeReminderSelected(selectedPostponeReminderValue: ReminderOption)
    fun onSaveClicked()
    fun onDiscardChanges()
    fun onDoneClicked()

    fun selectSettingValue(settingId: String?, valueKey: String?)
    fun openGroup(uniqueMobileGroupId: String)

    fun removePhotoSetting(photoSettingId: String?)
    fun openPhotoChooser(photoSettingId: String)
    fun openPhotoViewer(selectedImageIndex: Int, isEditMode: Boolean, photoSettingId: String, callback: DocumentPhotoListener)
    /**
     * Image ids come as an ArrayList of Long here, while deleteDocumentImage below takes the new
     * id set as a single String.
     */
    fun removeImages(imageIds: ArrayList<Long>)
    fun addSelectedImages(selectedImages: List<DocumentStorageImageFile>, photoSettingId: String?)
    fun deleteDocumentImage(newDocumentImagesIds: String, photoSettingId: String, imageToDelete: DocumentPhotoUriFile?)
    fun onAddPhotoClicked(photoSettingId: String?)
    fun hasUnsavedChanges(): Boolean
    fun canSaveSettings(): Boolean

    fun onCancel()
    fun onBackPressed()

    /**
     * groupId and requestTypeEnum are nullable, so an implementation must handle a call with no
     * group or no request type.
     */
    fun openSettingGroup(groupId: String?, isAddNewDocumentFlow: Boolean, requestTypeEnum: DeviceSettingType?)
    fun refreshSettings()

    fun openWebView(webViewItemId: Int, title: String?)
    fun dispose()
}
