package app.util2

import app.screen2.ScreenId

/**
 * The support screen that the support cards and the feedback screen open in the web view, the
 * one the menu's support item opens.
 */
fun getSupportType(): ScreenId = ScreenId.SUPPORT

fun getSupportUrl(): ScreenId = getSupportType()
