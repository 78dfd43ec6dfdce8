/*
 * Holds the content of a step that shows a title, two texts and an image, plus link text that
 * opens a given web view.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum

data class PostInstallationStepSimpleTextImageWithLinkConfig(
    val title: String,
    val text: String,
    val secondaryText: String,
    val imageLocation: String,
    val linkText: String,
    val webViewForLink: WebViewItemEnum
)
