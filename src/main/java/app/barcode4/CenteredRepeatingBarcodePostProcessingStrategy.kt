package app.barcode4

/**
 * The scan zone of the camera scanner: a rectangle centred on the preview.
 */
class CenteredRepeatingBarcodePostProcessingStrategy {

    /** Guideline positions of the zone's edges, as fractions of the preview's size. */
    data class OverlayGuidelinePercentages(
        val top: Float,
        val bottom: Float,
        val left: Float,
        val right: Float
    )

    companion object {
        /**
         * The edges of a centred zone [x] of the preview's width wide and [y] of its height high.
         */
        fun calculateGuidelinePercentages(x: Float, y: Float): OverlayGuidelinePercentages =
            OverlayGuidelinePercentages(
                top = (1f - y) / 2f,
                bottom = (1f + y) / 2f,
                left = (1f - x) / 2f,
                right = (1f + x) / 2f
            )
    }
}
