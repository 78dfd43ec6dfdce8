package app.jallenix.wizard

/**
 * Content for a post-installation step that shows one image with a title and a text.
 */
data class PostInstallationStepSimpleTextImageConfig(
    val imageLocation: String,
    val text: String,
    val title: String
)
