package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import app.accesscontrol.polling.AdtReaderPollingRequest
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.VimdIntercomView

/**
 * Intercom screen presenter for Vimd readers.
 */
interface VimdIntercomPresenter : IntercomPresenter<VimdIntercomView, VimdIntercomPresenter, AdtReaderPollingRequest>
