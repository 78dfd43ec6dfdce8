/*
 * Contract for the caregiver feeling-history presenter, binding the base presenter to its view and
 * the fences and events model.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverFeelingHistoryView
import app.caregiver.FencesEventsContract
import app.mvp.BasePresenter

interface AmbientCareGiverFeelingHistoryPresenter : BasePresenter<AmbientCareGiverFeelingHistoryView, FencesEventsContract>
