package app.ambient6

/**
 * This data class defines the scale and bounds of a profile image.
 */

data class ProfileImageParams (
        val scaleX: Float,
        val scaleY: Float,
        val left: Int,
        val right: Int,
        val top: Int,
        val bottom: Int
)
