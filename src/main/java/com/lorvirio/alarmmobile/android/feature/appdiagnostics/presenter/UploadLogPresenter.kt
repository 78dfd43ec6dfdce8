package com.lorvirio.alarmmobile.android.feature.appdiagnostics.presenter

import com.lorvirio.alarmmobile.android.feature.appdiagnostics.ui.view.UploadLogView

import app.mvp.BasePresenter

import app.session2.SessionActions

/**
 * Presenter for the log upload screen, driven through session actions.
 */
interface UploadLogPresenter : BasePresenter<UploadLogView, SessionActions> {
  /**
   * Uploads the logs for the current transfer id.
   */
  fun startUpload()
}
