/*
 * Handles the preview screen's actions without a real command handler. Deleting only notifies the
 * given listener, and saving stores a one-item list of DocumentStorageImageFile under a state key.
 * Both end by telling the view through onDeletionComplete, which does nothing if no view is
 * attached.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.preview

import android.net.Uri
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.devicesettings.photos.DocumentPhotoListener
import app.devicesettings.items.DocumentStorageImageFile
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient as RequestProcessor

class JalreRexPreviewPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor
) : AlarmPresenterImpl<JalreRexPreviewView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
),
    JalreRexPreviewPresenter {

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun confirmDelete(imageDeletionCallback: DocumentPhotoListener?) {
        // A null listener is skipped, and the view is still told to finish.
        imageDeletionCallback?.onAddDocumentRequested()
        view?.onDeletionComplete()
    }

    override fun saveDocument(uri: Uri, filename: String) {
        createStateHandle(
            "DOCUMENT_STORAGE_SELECTED_IMAGES",
            arrayListOf(
                DocumentStorageImageFile(
                    uri = uri,
                    fileExtension = filename.substringAfterLast("."),
                    originalFileName = filename,
                    originalFileSize = 0
                )
            )
        )
        view?.onDeletionComplete()
    }
}
