/*
 * Configuration for a post-installation step with two texts, an image and a link whose target is
 * given as a ScreenId.
 */
package app.jallenix.wizard

import app.screen2.ScreenId

data class PostInstallationStepSimpleTextImageWithLinkConfig(
    val title: String,
    val text: String,
    val secondaryText: String,
    val imageLocation: String,
    val linkText: String,
    val webViewForLink: ScreenId
)
