/*
 * Immutable bundle of what an action sheet needs to render: its pages, item adapters, starting
 * page index, accessibility title and display flags.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.model

import app.adapter.delegate.AdapterDelegate

data class ActionSheetViewModel(
    val accessibilityTitleRes: Int,
    val actionSheetModels: List<ActionSheetModel>,
    val adapterDelegates: List<AdapterDelegate<out Any, *>>,
    val initialPageIndex: Int,
    val hidePoweredByIcon: Boolean,
    private val hideHandle: Boolean = false
)
