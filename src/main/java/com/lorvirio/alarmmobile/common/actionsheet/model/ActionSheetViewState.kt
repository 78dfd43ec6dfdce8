package com.lorvirio.alarmmobile.common.actionsheet.model

import app.adapter.delegate.AdapterDelegate
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel

/**
 * What an action sheet shows, read from its presenter each time the sheet is drawn: the
 * accessibility titles (sheet first, dialog second), the pages and the delegates that draw their
 * rows, the page to start on, the layout choices and the action that dismissing runs.
 */
data class ActionSheetViewState(
    val accessibilityTitles: Pair<Int?, Int?>?,
    val actionSheetModels: List<ActionSheetModel>,
    val defaultItems: List<AdapterDelegate<out Any, *>>,
    val initialPage: Int,
    val useCompactLayout: Boolean,
    val headerView: UiText?,
    val layoutConfig: Any?,
    val animationConfig: Any?,
    val isSwipeDismissEnabled: Boolean,
    val extraItems: List<AdapterDelegate<out Any, *>>,
    val isPortraitOnly: Boolean,
    val dismissAction: () -> Unit
)
