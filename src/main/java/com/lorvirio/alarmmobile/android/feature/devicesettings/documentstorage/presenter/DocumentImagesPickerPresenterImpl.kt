/*
 * Keeps the document photos the user has selected and pushes them to a picker view. Paths passed
 * in become image records that go straight into the selection. Each change ends in refreshView,
 * which sorts the constructor-supplied localImages newest first, hands the view copies flagged by
 * id against the selection, and passes the selection itself. saveSelection writes the selection
 * and the photo setting id to state handles and tells the view.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter

import android.net.Uri
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPickerView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.devicesettings.items.DocumentStorageImageFile
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.resources2.StringResources
import java.io.File

class DocumentImagesPickerPresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val localImages: ArrayList<DocumentStorageImageFile> = ArrayList(),
    private val selectedImages: ArrayList<DocumentStorageImageFile> = ArrayList()
) : AlarmPresenterImpl<DocumentImagesPickerView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
), DocumentImagesPickerPresenter {

    companion object

    /**
     * Orders newest first because the arguments are swapped: dateAdded 5 sorts before dateAdded 3.
     */
    class ImageComparator : Comparator<DocumentStorageImageFile> {
        override fun compare(o1: DocumentStorageImageFile, o2: DocumentStorageImageFile): Int {
            return compareValues(o2.dateAdded, o1.dateAdded)
        }
    }

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * Matches by id rather than identity, because the list holds copies.
     */
    private fun markSelected(newLocalList: List<DocumentStorageImageFile>) {
        // make sure selected items properly selected in the new list
        newLocalList.forEachIndexed { index, item ->
            val selectedItem =
                selectedImages?.firstOrNull { it.id == newLocalList[index].id }
            // An item counts as selected when any selected image shares its id, even if that image
            // is a separate object.
            item.isSelected = selectedItem != null
        }
    }

    private fun refreshView() {
        getView()?.let { view ->
            if (localImages.size > 1) {
                // Sorting happens in place on the shared list, so the order persists between
                // refreshes.
                localImages.sortWith(ImageComparator())
            }

            // The view gets fresh copies, so setting isSelected on them leaves localImages
            // untouched.
            ArrayList<DocumentStorageImageFile>(localImages.size).also { newList ->
                localImages.forEach { image -> newList.add(image.copy()) }
                markSelected(newList)
                view.showImages(newList, selectedImages)
            }
        }
    }

    override fun addPhotosFromPaths(photosPath: List<String>) {
        val newList = ArrayList<DocumentStorageImageFile>(photosPath.size)
        photosPath.forEach { path ->
            val file = File(path)

            val uri = Uri.parse(path)
            val fileName = file.nameWithoutExtension
            val extension = file.extension
            // Size is in whole decimal megabytes, truncated: 2,500,000 bytes gives 2, anything
            // under 1,000,000 gives 0, and a missing file has length 0.
            val fileSize = (file.length() / 1000000).toInt()

            newList.add(
                DocumentStorageImageFile(
                    uri = uri,
                    originalFileName = fileName,
                    fileExtension = extension,
                    originalFileSize = fileSize
                )
            )
        }
        val view = getView()
        view?.showPhrase(
            hostResources.getString(StringResources.accessibility_document_images_selected)
        )
        // Added photos go only into the selection, with no check for duplicates.
        selectedImages.addAll(newList)
        refreshView()
    }

    override fun addPhoto(photoPath: String) {
        val file = File(photoPath)

        val uri = Uri.parse(photoPath)
        val fileName = file.nameWithoutExtension
        val extension = file.extension
        val fileSize = (file.length() / 1000000).toInt()

        selectedImages?.add(
            DocumentStorageImageFile(
                uri = uri,
                originalFileName = fileName,
                fileExtension = extension,
                originalFileSize = fileSize
            )
        )
        refreshView()
    }

    override fun saveSelection(photoSettingId: String) {
        // Both values are stored under fixed keys that whatever reads them back must use.
        createStateHandle("DOCUMENT_STORAGE_SELECTED_IMAGES", selectedImages)
        createStateHandle("DOCUMENT_STORAGE_PHOTO_SETTING_ID", photoSettingId)
        getView()?.onSelectionSaved(selectedImages)
    }

    override fun onResume6() {
        super.onResume6()
        refreshView()
    }

    override fun onImageCaptured(image: DocumentStorageImageFile) {
        val view = getView()
        view?.showPhrase(hostResources.getString(StringResources.accessibility_document_images_deselected))
        // Removes the first element equal to the image; when none matches, the list stays as it
        // was but the view still refreshes.
        selectedImages?.remove(image)
        refreshView()
    }
}
