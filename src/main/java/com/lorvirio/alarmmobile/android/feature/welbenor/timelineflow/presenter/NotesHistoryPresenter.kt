/*
 * Declares the notes history presenter contract, combining the base presenter over
 * NotesHistoryView and WelbenorClient with item-selection callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.NotesHistoryView
import app.itemselection.ItemSelectionListener
import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient

interface NotesHistoryPresenter : BasePresenter<NotesHistoryView, WelbenorClient>,
    ItemSelectionListener
