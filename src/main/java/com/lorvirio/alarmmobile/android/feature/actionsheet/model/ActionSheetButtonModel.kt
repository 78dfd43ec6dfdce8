package com.lorvirio.alarmmobile.android.feature.actionsheet.model

/**
 * The older action sheet pages' name for a sheet button: the pages' button delegate draws the
 * buttons that the presenters build.
 */
typealias ActionSheetButtonModel = ActionSheetButton
