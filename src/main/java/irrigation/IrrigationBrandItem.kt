/*
 * Pairs an irrigation brand with its Android string and drawable resource IDs.
 */
package irrigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IrrigationBrandItem (
    @field:StringRes val nameResource: Int,
    @field:DrawableRes val iconResource: Int,
    val setupEnum: IrrigationBrand
)
