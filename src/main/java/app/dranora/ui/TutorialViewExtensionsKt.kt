/*
 * Extensions on the floating tutorial binding that wire the close button, show either one text or
 * a title with content, and show or hide the whole tutorial. Each show function hides the other
 * layout's views, so the most recent call decides which layout is visible.
 */
package app.dranora.ui

import android.view.View
import app.ui.binding2.FloatingTutorialBinding

internal fun FloatingTutorialBinding.setCloseAction(closeAction: () -> Unit) {
    tutorialClose.setOnClickListener { closeAction() }
}

/**
 * The title and content texts are left as they were and only hidden.
 */
internal fun FloatingTutorialBinding.showSingleContent(singleContent: String) {
    tutorialSingleContent.text = singleContent
    tutorialSingleContent.visibility = View.VISIBLE
    tutorialTitle.visibility = View.GONE
    tutorialContent.visibility = View.GONE
}

/**
 * The single-content text is left as it was and only hidden.
 */
internal fun FloatingTutorialBinding.showTitleAndContent(title: String, content: String) {
    tutorialTitle.text = title
    tutorialTitle.visibility = View.VISIBLE
    tutorialContent.text = content
    tutorialContent.visibility = View.VISIBLE
    tutorialSingleContent.visibility = View.GONE
}

internal fun FloatingTutorialBinding.setRootVisible(isVisible: Boolean) {
    root.visibility = if (isVisible) View.VISIBLE else View.GONE
}
