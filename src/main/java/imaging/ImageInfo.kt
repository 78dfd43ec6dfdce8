package imaging

/**
 * An image of a list: where it loads from and the text that describes it.
 */
interface ImageInfo {
    val imageUrl: String
    val imageDescription: String
}
