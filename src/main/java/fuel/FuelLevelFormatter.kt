package fuel

import android.content.Context
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarFuel
import java.util.Locale

/**
 * The car fuel gauge's texts, as [CarFuel] and the older fuel view give them: the reported level
 * bucketed into eighths of a tank, the tank text for that many parts, and the description that
 * joins the fuel level label with that text.
 */
object FuelLevelFormatter {

    @JvmStatic
    fun filledParts(level: Int): Int = CarFuel().getFilledParts(level)

    @JvmStatic
    fun formatSubtitle(context: Context, filledParts: Int): String = CarFuel().getFuelLevelText(context, filledParts)

    @JvmStatic
    fun formatAccessibilityDescription(context: Context, filledParts: Int): String =
        String.format(
            Locale.getDefault(),
            "%1s %2s",
            context.getString(StringResources.car_detail_fuel_level),
            formatSubtitle(context, filledParts)
        )
}
