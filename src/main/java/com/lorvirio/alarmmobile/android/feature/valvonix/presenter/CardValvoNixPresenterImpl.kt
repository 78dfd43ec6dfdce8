/*
 * Runs a dashboard reminder card around one current reminder, taken from a
 * TransitionSystemReminderStateResponse and kept across responses by reminderId. Each response
 * passes through handleResponse, which shows, hides or removes the card and starts image loading;
 * refreshCard then maps the reminder's flags onto the view. Responses arrive through
 * showResultWithState, or through hasChangedResponse caching one that onReady later replays.
 * Button clicks either open a dialog or ask the model to transition the reminder.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.util.CollectionUtils
import com.lorvirio.alarmmobile.android.feature.valvonix.ui.view.CardValvoNixView
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract as AppContract
import app.util2.FeatureFlags
import app.http.HttpException2
import logging2.AppLogger
import app.ambient.data.SystemGroupStore
import reminder.model.SystemReminderItem
import remindermodel.CardValvoNixModel
import remindermodel.CardValvoNixModelImpl
import app.valvonix.SystemReminderStateRequest
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderCardStatusEnum as CardStatus
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderStateEnum
import app.torvavio.RequestClient
import dashboard5.DashboardTimer
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

class CardValvoNixPresenterImpl(
    application: AppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<CardValvoNixView, CardValvoNixModel>(
    application,
    msaManager,
    requestProcessor
), CardValvoNixPresenter {
    /**
     * Reminder on the card; while null, handleResponse adopts the next response's first item.
     */
    private var mCurrentItem: SystemReminderItem? = null
    /**
     * Set after a failed image load; keeps the card hidden and makes handleResponse retry the
     * image.
     */
    private var mImageLoadFailed = false
    /**
     * Response cached by hasChangedResponse and replayed by onReady.
     */
    private var mLastResponse: TransitionSystemReminderStateResponse? = null

    private fun onResponse(response: TransitionSystemReminderStateResponse, args: Bundle) {
        // With feature flag 28 on, the first reminder's pending command is acknowledged before the card is updated.
        if (FeatureFlags.isOptionEnabled(28)) {
            SystemReminderStateRequest.acknowledgeReminders(
                response.systemReminderItems,
                -1L
            )
        }
        handleResponse(response)
        view?.handleExtraData(args)
    }

    private fun loadImage() {
        val view = view ?: return
        val item = mCurrentItem ?: return
        val imageUrl = item.imageUrl
        // An empty URL counts as a successful load and clears the failure flag.
        if (imageUrl.isEmpty()) {
            onImageLoaded(true)
        } else {
            view.openUrl(imageUrl)
        }
    }

    private fun removeCurrentItem() {
        val view = view ?: return
        // Without a view attached nothing is cleared.
        mCurrentItem = null
        view.onDashboardHidden()
    }

    private fun refreshCard() {
        val view = view ?: return

        mCurrentItem?.let { item ->
            if (item.cardStatus === CardStatus.FAILED) {
                val isShowDismiss = item.shouldShowDissmissButton
                val isShowTransition = item.shouldShowTransitionButton
                val isEnabled = item.shouldEnableTransitionButton
                val isContactSupport = item.shouldShowContactSupportButtonOnFail
                val isAlternateLayout = item.reminderType == 1
                view.setCardLayout(
                    isShowDismiss, isShowTransition, isEnabled,
                    isContactSupport, isAlternateLayout
                )
            } else {
                view.setCardLayout(
                    item.shouldShowDissmissButton,
                    item.shouldShowTransitionButton,
                    item.shouldEnableTransitionButton
                )
            }

            // Visual update.
            view.setText(item)
        }
    }

    private fun handleResponse(response: TransitionSystemReminderStateResponse?) {
        val view = view ?: return
        // A missing response or an empty item list removes the card.
        if (response == null) {
            removeCurrentItem()
            return
        }

        val items = response.systemReminderItems
        if (CollectionUtils.isNullOrEmpty(items)) {
            removeCurrentItem()
            return
        }

        // Shown, then hidden at once when the last image load failed.
        view.onDashboardShown()
        if (mImageLoadFailed) {
            view.onDashboardHidden()
        }

        when {
            mCurrentItem == null -> {
                mCurrentItem = items[0]
                loadImage()
            }
            else -> {
                // Keep showing the same reminder if it is still in the response
                var found = false
                // The matching reminderId swaps in the fresh copy: current id 7 with response ids
                // [3, 7] takes the new id-7 item; with [3] only, the card is removed and 3 waits
                // for the next response.
                for (i in items) {
                    if (mCurrentItem?.reminderId != i.reminderId) {
                        continue
                    }
                    mCurrentItem = i
                    found = true
                    break
                }
                if (!found) {
                    removeCurrentItem()
                    return
                }

                // Only a previous failure triggers a reload.
                if (mImageLoadFailed) {
                    loadImage()
                }
            }
        }
        refreshCard()
    }

    override fun createComponent(): CardValvoNixModelImpl {
        return CardValvoNixModelImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onActionClicked() {
        val view = view ?: return
        val item = mCurrentItem ?: return
        // DIRTY reminders postpone at once; others confirm in a dialog when confirmation text
        // exists, else start the action.
        if (item.cardStatus === CardStatus.DIRTY) {
            performTransition(SystemReminderStateEnum.POSTPONE)
        } else {
            val confirmationBody = item.confirmationBodyText
            if (confirmationBody.isNotEmpty()) {
                view.showReminderDialog(item)
            } else {
                performTransition(SystemReminderStateEnum.START_ACTION)
            }
        }
    }

    override fun detach() {
        super.detach()
        // A reattached presenter picks its reminder afresh; mLastResponse is kept.
        mCurrentItem = null
        mImageLoadFailed = false
    }

    override fun performTransition(systemReminderStateEnum: SystemReminderStateEnum) {
        val model = model ?: return
        val item = mCurrentItem ?: return
        // Only a NullPointerException is caught and logged; other exceptions reach the caller.
        try {
            model.transition(
                mAlarmApplication.customerId,
                item.reminderId,
                systemReminderStateEnum
            )
        } catch (e: NullPointerException) {
            AppLogger.logDebugThrowable(
                e, "Null item unexpectedly found in System"
                        + " Reminders for transition type: " + systemReminderStateEnum
            )
        }
    }

    override fun onDismissClicked() {
        val item = mCurrentItem ?: return
        val view = view ?: return
        // With the modal flag, UNKNOWN status opens details and any other status the transition
        // dialog; otherwise the reminder is dismissed directly.
        if (item.shouldShowDismissalModal) {
            if (item.cardStatus === CardStatus.UNKNOWN) {
                view.showReminderDetails(item)
            } else {
                view.showTransitionReminder(item)
            }
        } else {
            performTransition(SystemReminderStateEnum.DISMISS)
        }
    }

    override fun onImageLoaded(imageLoadedSuccessfully: Boolean) {
        val view = view ?: return
        // Success clears the flag but does not reshow the card; the next handleResponse does.
        mImageLoadFailed = !imageLoadedSuccessfully

        if (!imageLoadedSuccessfully) {
            view.onDashboardHidden()
        }
    }

    override fun onCardViewed() {
        val view = view ?: return
        view.hideCard2()
    }

    override fun <T : WebRequest<*>?> onRequestError(request: T, httpException: HttpException2?) {
        // Hides the card but keeps mCurrentItem, so a later response can show the same reminder.
        view?.onDashboardHidden()
    }

    override fun hasChangedResponse(): Boolean {
        val response = mAlarmApplication.getResponse(
            TransitionSystemReminderStateResponse::class.java
        ) ?: return false

        // The first response after a reset counts as changed; later ones are compared by equals
        // and cached either way, and a null response returns false without touching the cache.
        return if (mLastResponse == null) {
            mLastResponse = response
            true
        } else {
            val hasChanged = mLastResponse != response
            mLastResponse = response
            hasChanged
        }
    }

    override fun onResume6() {
        super.onResume6()
        // The next hasChangedResponse call then returns true even for an equal response.
        mLastResponse = null
    }

    override fun <T : ResponseBase> showResultWithState(response: T, args: Bundle) {
        if (response is TransitionSystemReminderStateResponse) {
            onResponse(response, args)

            // With flag 28 on, the timestamp is recorded here while attached; onReady records it
            // only with the flag off.
            if (FeatureFlags.isOptionEnabled(28)) {
                if (isAttached) {
                    DashboardTimer.recordTimestamp()
                }
            }
        }
    }

    override fun handleServerError(
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean, bundle: Bundle
    ) {
        model?.handleServerError(suppressServerErrorMessage, forceServerError, bundle)
    }

    override fun onReady() {
        // With nothing cached, the null path removes the card.
        handleResponse(mLastResponse)

        if (FeatureFlags.isOptionEnabled(28)) {
            return
        }
        DashboardTimer.recordTimestamp()
    }
}
