package app.dranora.ui

import android.view.View
import app.ui.binding2.FloatingTutorialBinding

internal fun FloatingTutorialBinding.setCloseAction(closeAction: () -> Unit) {
    tutorialClose.setOnClickListener { closeAction() }
}

/**
 * The single-content and title-plus-content layouts exclusively share the panel. Each show call
 * hides the other's views.
 */
internal fun FloatingTutorialBinding.showSingleContent(singleContent: String) {
    mvtuTutorialSingleContent.text = singleContent
    mvtuTutorialSingleContent.visibility = View.VISIBLE
    mvtuTutorialTitle.visibility = View.GONE
    mvtuTutorialContent.visibility = View.GONE
}

internal fun FloatingTutorialBinding.showTitleAndContent(title: String, content: String) {
    mvtuTutorialTitle.text = title
    mvtuTutorialTitle.visibility = View.VISIBLE
    mvtuTutorialContent.text = content
    mvtuTutorialContent.visibility = View.VISIBLE
    mvtuTutorialSingleContent.visibility = View.GONE
}

/**
 * Uses GONE, so a hidden tutorial takes no layout space.
 */
internal fun FloatingTutorialBinding.setRootVisible(isVisible: Boolean) {
    root.visibility = if (isVisible) View.VISIBLE else View.GONE
}
