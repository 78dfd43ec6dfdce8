/*
 * Binding extensions that attach a click action to back or close buttons, making each button
 * visible as it is bound.
 */
package app.ui.binding4

import android.view.View
import app.ui.binding2.ToolbarBinding
import app.ui.binding2.NotesBinding
import app.ui.binding2.WelbenorHeaderBinding

fun ToolbarBinding.bindWelbenorBackButton(buttonAction: () -> Unit) {
    welbenorBackButton.bindClickAction(buttonAction)
}

fun NotesBinding.bindNotesBackButton(buttonAction: () -> Unit) {
    backButton.bindClickAction(buttonAction)
}

fun ToolbarBinding.bindWelbenorCloseButton(buttonAction: () -> Unit) {
    welbenorCloseButton.bindClickAction(buttonAction)
}

fun WelbenorHeaderBinding.bindWelbenorCloseButton(buttonAction: () -> Unit) {
    closeButton.bindClickAction(buttonAction)
}

/**
 * Visibility is set before the listener so a button hidden in the layout appears once bound, and
 * the lambda runs on each click.
 */
private fun View.bindClickAction(buttonAction: () -> Unit) {
    visibility = View.VISIBLE
    setOnClickListener { buttonAction.invoke() }
}
