/*
 * Maps a sub-band power reading to a plot value clamped between 0 and 100.
 */
package ai.nami.android.protobuf

data class SubBandV1(
    val subBandPower: Int
) {

    /**
     * Power 260 gives (260 - 240) * 3.5 = 70; 240 or less gives 0, and 269 or more caps at 100.
     */
    val valueToPlot: Float = minOf(maxOf(subBandPower - 240.0F, 0.0F) * 3.5F, 100.0F)

}
