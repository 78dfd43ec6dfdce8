package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.preview

import app.capability.MvpView

/**
 * Implemented by JalreRexPreviewFragment; the presenter calls back through this interface.
 */
interface JalreRexPreviewView : MvpView<JalreRexPreviewPresenter> {

    /**
     * called when document has been deleted or saved
     */
    fun onDeletionComplete()
}
