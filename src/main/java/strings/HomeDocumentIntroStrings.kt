package strings

/**
 * The home document intro screen's button labels: the one shown when the screen opens from the
 * card and the one shown when it opens for an upload.
 */
class HomeDocumentIntroStrings(private val cardButton: String, private val uploadButton: String) {
    fun cardButtonText(): String = cardButton

    fun uploadButtonText(): String = uploadButton
}
