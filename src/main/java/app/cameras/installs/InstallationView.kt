package app.cameras.installs

/**
 * Implemented by screens that show text, an image loaded by URL, and a title.
 */
interface InstallationView {
    /**
     * Renders the given text.
     *
     * @param text The text to render.
     */
    fun showText(text: String)

    /**
     * Renders an image.
     *
     * @param imageUrl The URL of the image to render.
     */
    fun loadImage(imageUrl: String)

    /**
     * Sets the title.
     *
     * @param title The title to be set.
     */
    fun setTitle(title: String)
}
